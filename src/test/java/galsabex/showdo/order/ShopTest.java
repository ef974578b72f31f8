package galsabex.showdo.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import galsabex.showdo.AppTest;
import galsabex.showdo.main.MainActivity;

/** Base of the order / address / payment tests: a signed-in user and the screens' hand-backs. */
public abstract class ShopTest extends AppTest {
    /** Starts the app and signs in the seed user 1 (小明) from the my tab. */
    protected static MainActivity signedIn() {
        return signedIn("13800000001");
    }

    /** Taps the view and lets the main looper run (a ButterKnife click blocks clicks until then). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at position, as the list shows it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Hands the result of the finished activity back to the one that started it. */
    protected static void giveBack(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
