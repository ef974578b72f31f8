// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), the share/sign-in SDK that is not
// served here. Plain: nothing leaves the machine.
package cn.sharesdk.framework;

import android.content.Context;

/** Entry of the share SDK: hands out one Platform per platform name. */
public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
