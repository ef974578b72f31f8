package galsabex.kfbrvk.w;

import android.content.Context;

/**
 * Stand-in for the ad SDK's Airifp that Launcher calls. The SDK is not served by any registry and
 * shows no ads here: each call does nothing.
 */
public class Airifp {
    public static void create(Context context) {
    }
}
