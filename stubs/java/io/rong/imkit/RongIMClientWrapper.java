package io.rong.imkit;

import io.rong.imlib.RongIMClient;

/**
 * Stand-in for RongCloud's client wrapper (the IM SDK is not served by any registry): the
 * connection status listener. The stand-in's connection never changes, so it is only kept.
 */
public class RongIMClientWrapper {
    private static RongIMClient.ConnectionStatusListener listener;

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener l) {
        listener = l;
    }
}
