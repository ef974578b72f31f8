package galsabex.kfbrvk.puja;

import android.content.Context;

/**
 * Stand-in for the ad SDK's Zfd that Launcher calls. The SDK is not served by any registry and
 * shows no ads here: each call does nothing.
 */
public class Zfd {
    public static void setID(Context context, String appId) {
    }

    public static void initPop(Context context) {
    }
}
