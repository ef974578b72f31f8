package io.rong.imlib;

/**
 * Stand-in for RongCloud's IM client (the IM SDK is not served by any registry): the callback
 * types and the calls LoginUtil uses. No IM server is reached; a connection is always idle.
 */
public class RongIMClient {

    /** Disconnects; the stand-in holds no connection. */
    public void disconnect() {
    }

    /** The unread messages of all conversations; the stand-in holds none. */
    public int getTotalUnreadCount() {
        return 0;
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public enum ErrorCode {
        UNKNOWN(-1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
