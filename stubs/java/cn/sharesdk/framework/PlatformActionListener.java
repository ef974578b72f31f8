// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (the SDK is not served here).
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how a platform action (share, user lookup) ended. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
