package io.rong.imkit;

import io.rong.imlib.RongIMClient;

/**
 * Stand-in for RongCloud's client wrapper (the IM SDK is not served by any registry): the
 * connection status listener, told of each change of the client's connection.
 */
public class RongIMClientWrapper extends RongIMClient {

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener l) {
        RongIMClient.setStatusListener(l);
    }
}
