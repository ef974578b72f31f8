package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's IM client (the IM SDK is not served by any registry): the connection
 * of this device's user to the IM service ({@link RongCloudService}, in memory), sending and
 * reading one-to-one messages, the unread count, and the connection status listener.
 */
public class RongIMClient {
    private static ConnectionStatusListener statusListener;
    private String userId;

    /** Connects as the user the token was issued for; an unknown token is refused as incorrect. */
    public void connect(String token, ConnectCallback callback) {
        String user = RongCloudService.userOf(token);
        if (user == null) {
            callback.onTokenIncorrect();
            return;
        }
        userId = user;
        changed(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(user);
    }

    /** Ends the connection. */
    public void disconnect() {
        if (userId != null) {
            userId = null;
            changed(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    /** The connected user's unread messages of all conversations; 0 when not connected. */
    public int getTotalUnreadCount() {
        return userId == null ? 0 : RongCloudService.unread(userId);
    }

    /** Sends to targetId; not connected, it fails with NOT_CONNECTED. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, SendMessageCallback callback) {
        if (userId == null) {
            callback.onError(-1, ErrorCode.NOT_CONNECTED);
            return;
        }
        callback.onSuccess(RongCloudService.store(userId, targetId, content).getMessageId());
    }

    /** The last count messages with targetId, oldest first; null when not connected. */
    public List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        if (userId == null) {
            return null;
        }
        List<Message> all = RongCloudService.between(userId, targetId);
        return all.subList(Math.max(0, all.size() - count), all.size());
    }

    /** Marks the messages from targetId read. */
    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (userId == null) {
            return false;
        }
        for (Message m : RongCloudService.between(userId, targetId)) {
            if (m.getTargetId().equals(userId)) {
                m.setRead(true);
            }
        }
        return true;
    }

    /** The service signs the user out here because it signed in on another device. */
    public void kickedOffByOtherClient() {
        userId = null;
        changed(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    protected static void setStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    private static void changed(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendMessageCallback {
        public abstract void onError(Integer messageId, ErrorCode errorCode);

        public abstract void onSuccess(Integer messageId);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public enum ErrorCode {
        NOT_CONNECTED(30001);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
