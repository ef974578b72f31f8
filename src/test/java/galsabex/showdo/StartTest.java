/*
 * Smoke tests of startup: the launcher must reach MainActivity, and the lost-page activity must
 * show its text and close from its back view.
 */
package galsabex.showdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import galsabex.showdo.main.MainActivity;

public class StartTest extends AppTest {
    @Test
    public void launcherHandsOverToMainActivity() {
        // The tab label is read only after launch has already checked that MainActivity was the
        // activity started.
        MainActivity main = launch(MainActivity.class);
        assertEquals("广场", ((TextView) main.findViewById(R.id.main_tab_square)).getText().toString());
    }

    @Test
    public void lostActivityBackViewClosesIt() {
        // Built directly rather than through the launcher, so this test covers only LostActivity's
        // own layout and click handling.
        LostActivity lost = Robolectric.buildActivity(LostActivity.class).setup().get();
        assertTrue(((TextView) lost.findViewById(R.id.lost_word)).getText().length() > 0);
        View back = lost.findViewById(R.id.lost_back);
        // A plain performClick is enough here because the test only checks isFinishing right after
        // the click.
        back.performClick();
        assertTrue(lost.isFinishing());
    }
}
