package galsabex.showdo.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import galsabex.showdo.AppTest;
import galsabex.showdo.common.Constants;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.server.State;

/** Base of the order / address / payment tests: a signed-in user and the screens' hand-backs. */
public abstract class ShopTest extends AppTest {
    /** Signs in the seed user 1 with a token the backend stand-in issued. */
    protected static void signIn() {
        MyLoginMsg login = new MyLoginMsg();
        login.setUser_id("1");
        login.setAuth_token(State.issueToken(State.find("users", "user_id", "1")));
        Constants.loginMsg = login;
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
