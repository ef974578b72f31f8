// Stand-in for ShareSDK's com.mob.tools.utils.UIHandler (the SDK is not served here).
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs a callback's handleMessage on the main thread. */
public class UIHandler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean sendEmptyMessage(int what, final Handler.Callback callback) {
        final Message msg = Message.obtain();
        msg.what = what;
        return handler.post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(msg);
            }
        });
    }
}
