package galsabex.showdo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import galsabex.kfbrvk.yeonxhr.LauncherActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.server.StandInServer;
import galsabex.showdo.server.State;

/**
 * Base of the app's tests: the backend stand-in runs on this machine, and each test starts the
 * app from its launcher as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    @Before
    public void startBackend() throws ReflectiveOperationException {
        StandInServer.start(8765);
        State.reset();
        Constants.loginMsg = null;
        // ButterKnife turns clicks back on from a posted task, which a test that ends right after
        // a tap never runs.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Starts the launcher and returns the activity it hands over to. */
    protected static <T extends Activity> T launch(Class<T> expected) {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return next(launcher, expected);
    }

    /** Builds the activity that `from` has just started, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts the app and signs in from the my tab (every seeded user's password is 123456). */
    protected static MainActivity signedIn(String phone) {
        MainActivity main = launch(MainActivity.class);
        signIn(main, phone);
        return main;
    }

    /** Signs in through the my tab's sign-in screen. */
    protected static void signIn(MainActivity main, String phone) {
        main.findViewById(R.id.main_tab_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_galsabex_login) != null);
        main.findViewById(R.id.my_galsabex_login).performClick();
        MyLoginRegActivity login = next(main, MyLoginRegActivity.class);
        ((EditText) login.findViewById(R.id.my_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.my_login_password)).setText("123456");
        login.findViewById(R.id.my_login_submit).performClick();
        waitFor(() -> Constants.loginMsg != null);
    }

    /** Runs the main looper until the condition holds (replies from the backend arrive on it). */
    protected static void waitFor(Condition condition) {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    protected interface Condition {
        boolean holds();
    }
}
