package galsabex.kfbrvk.gdonye;

import android.content.Context;

/**
 * Stand-in for the ad SDK's Kbghwl that Launcher calls. The SDK is not served by any registry and
 * shows no ads here: each call does nothing.
 */
public class Kbghwl {
    public static void show(Context context) {
    }
}
