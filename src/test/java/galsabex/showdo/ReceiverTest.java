/*
 * Checks the app's connectivity broadcast handling. Each step fakes an active network of a given
 * type and then broadcasts the change, so the test sees that only a non-wifi network makes the app
 * show a toast.
 */
package galsabex.showdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.main.MainActivity;

public class ReceiverTest extends AppTest {
    /**
     * Sets the shadow ConnectivityManager's active network first, so the app's receiver reads the
     * new type when the broadcast arrives.
     */
    private static void network(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        Shadows.shadowOf(manager).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // A condition that is already true makes waitFor idle the main looper once and return,
        // which delivers the broadcast before the caller asserts.
        waitFor(() -> true);
    }

    @Test
    public void networkChangeToMobileIsNoticedButWifiIsNot() {
        MainActivity main = launch(MainActivity.class);
        network(main, ConnectivityManager.TYPE_WIFI);
        // Null means no toast at all was shown on wifi, not just a different text.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The same activity then gets a mobile network, and this broadcast must produce the toast.
        network(main, ConnectivityManager.TYPE_MOBILE);
        assertEquals("您的网络发生变化，当前非wifi网络环境", ShadowToast.getTextOfLatestToast());
    }
}
