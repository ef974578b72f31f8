package galsabex.showdo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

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
        Constants.UP_FILE = null;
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
        signIn(openSignIn(main), phone);
        return main;
    }

    /** Opens the sign-in screen from the my tab's sign-in button. */
    protected static MyLoginRegActivity openSignIn(MainActivity main) {
        main.findViewById(R.id.main_tab_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_galsabex_login) != null);
        main.findViewById(R.id.my_galsabex_login).performClick();
        return next(main, MyLoginRegActivity.class);
    }

    /** Fills in and submits the sign-in screen with a seeded user's phone, and waits until signed in. */
    protected static void signIn(MyLoginRegActivity login, String phone) {
        ((EditText) login.findViewById(R.id.my_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.my_login_password)).setText("123456");
        login.findViewById(R.id.my_login_submit).performClick();
        waitFor(() -> Constants.loginMsg != null);
    }

    /** Hands the result of the started activity, once it finishes, back to the one that started it. */
    protected static void giveBack(Activity caller, Activity started) {
        waitFor(started::isFinishing);
        Shadows.shadowOf(caller).receiveResult(started.getIntent(), Shadows.shadowOf(started).getResultCode(),
                Shadows.shadowOf(started).getResultIntent());
    }

    /** Taps the view and lets the main looper run (a ButterKnife click blocks clicks until then). */
    protected static void tap(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The device's media store: every query answers the one row. */
    protected static void mediaStoreHolds(Object... row) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(row);
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** Runs the main looper's clock forward (timers, the pages' delayed loads). */
    protected static void pass(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Like waitFor, but lets the app's delayed messages (timers, 500 ms loads) come due too. */
    protected static void settle(Condition condition) {
        waitFor(() -> {
            pass(100);
            return condition.holds();
        });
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
