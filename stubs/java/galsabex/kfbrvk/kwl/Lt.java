package galsabex.kfbrvk.kwl;

import android.content.Context;

/**
 * Stand-in for the ad SDK's Lt that Launcher calls. The SDK is not served by any registry and
 * shows no ads here: each call does nothing.
 */
public class Lt {
    public static void recycle(Context context) {
    }
}
