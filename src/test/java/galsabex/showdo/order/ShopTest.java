package galsabex.showdo.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyLoginRegActivity;

/** Base of the order / address / payment tests: a signed-in user and the screens' hand-backs. */
public abstract class ShopTest extends AppTest {
    /**
     * ButterKnife's click listeners take no click until a runnable they post has run; a test that
     * ended right after a click dropped it with its looper, so clicks are let through again here.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Starts the app and signs in the seed user 1 (小明) from the my tab. */
    protected static MainActivity signedIn() {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.main_tab_my));
        waitFor(() -> main.findViewById(R.id.my_galsabex_login) != null);
        tap(main.findViewById(R.id.my_galsabex_login));
        MyLoginRegActivity login = next(main, MyLoginRegActivity.class);
        ((EditText) login.findViewById(R.id.my_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.my_login_password)).setText("123456");
        tap(login.findViewById(R.id.my_login_submit));
        waitFor(() -> Constants.loginMsg != null);
        return main;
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
