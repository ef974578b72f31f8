package galsabex.kfbrvk.kwl;

import android.content.Context;

/**
 * Stand-in for the ad SDK's Lt that Launcher calls. The SDK is not served by any registry and
 * shows no ads here: each call only counts that it was made.
 */
public class Lt {
    public static int calls;

    public static void recycle(Context context) {
        calls++;
    }
}
