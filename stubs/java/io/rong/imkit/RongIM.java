package io.rong.imkit;

import io.rong.imlib.RongIMClient;

/**
 * Stand-in for RongCloud's IM kit entry (the IM SDK is not served by any registry): connecting
 * with a chat token, and the client. A non-empty token connects (onSuccess with the token, as no
 * IM server is reached); an empty one is refused as incorrect.
 */
public class RongIM {
    private static final RongIM instance = new RongIM();
    private final RongIMClient client = new RongIMClient();

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token);
        }
    }

    public RongIMClient getRongIMClient() {
        return client;
    }
}
