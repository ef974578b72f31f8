/*
 * Exercises accounts from the my tab: password sign-in, registration by SMS code, sign-out and
 * sign-in again, refusal of a phone number already taken, and silent re-login when the app starts.
 * The static `Constants.loginMsg` holds the signed-in user, so tests wait on it becoming non-null
 * or null. Server state is read directly, for example to fetch the SMS code sent or to see the
 * device registered. After each sign-in, `showsProfile` switches tabs so the my tab reloads before
 * its nickname is read.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.im.SystemMsgActivity;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.server.State;

/** Sign-in, registration and silent re-login, from the my tab. */
public class AccountTest extends MyTabTest {

    /**
     * Fills both fields and submits. It differs from the inherited two-argument `signIn` only in
     * taking the password explicitly, which the wrong-password case needs.
     */
    private static void signIn(MyLoginRegActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.my_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.my_login_password)).setText(password);
        login.findViewById(R.id.my_login_submit).performClick();
    }

    /** Back on the my tab (after switching tabs), waits for the nick name it shows. */
    private static void showsProfile(MainActivity main, String nickName) {
        // Switching away and back makes the my tab load afresh, so the nickname read next comes
        // from the current login.
        showMyTab(main, R.id.my_galsabex_nickname);
        waitFor(() -> nickName.equals(text(main, R.id.my_galsabex_nickname)));
    }

    @Test
    public void signInRefusesWrongPasswordAndShowsProfile() {
        MainActivity main = launch(MainActivity.class);
        MyLoginRegActivity login = openSignIn(main);
        signIn(login, "13800000001", "654321");
        // A wrong password shows only the error toast and leaves no login state.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Constants.loginMsg);

        // The inherited two-argument form signs in with that account's working password, which
        // finishes the sign-in screen.
        signIn(login, "13800000001");
        assertTrue(login.isFinishing());
        showsProfile(main, "小明");
        // user 1 is a personal VIP: the avatar gets its border
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_galsabex_avatar_border).getVisibility());
        // the order counts (all, unpaid, paying, done) of the user's one unpaid and one done order
        waitFor(() -> !"0".equals(text(main, R.id.my_galsabex_all_count)));
        // One unpaid order and one done order give all=2, unpaid=1, paying=0, done=1.
        assertEquals("2 1 0 1", text(main, R.id.my_galsabex_all_count) + " " + text(main, R.id.my_galsabex_unpay_count)
                + " " + text(main, R.id.my_galsabex_paying_count) + " " + text(main, R.id.my_galsabex_done_count));
    }

    @Test
    public void registerSignOutAndSignInAgain() {
        MainActivity main = launch(MainActivity.class);
        MyLoginRegActivity login = openSignIn(main);
        login.findViewById(R.id.my_login_to_register).performClick();
        // The register form's views exist only after the switch, so the test waits for them before
        // typing.
        waitFor(() -> login.findViewById(R.id.register_phone) != null);
        ((EditText) login.findViewById(R.id.register_phone)).setText("13900000009");
        login.findViewById(R.id.register_get_code).performClick();
        waitFor(() -> login.findViewById(R.id.register_code) != null);
        // The code is read from server state, where asking for a code stored it under the phone
        // number.
        String code = State.find("sms_codes", "mobile", "13900000009").getString("code");

        ((EditText) login.findViewById(R.id.register_code)).setText(code + "1");
        ((EditText) login.findViewById(R.id.register_password)).setText("abcdef");
        login.findViewById(R.id.register_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.register_code)).setText(code);
        login.findViewById(R.id.register_submit).performClick();
        ListView followed = (ListView) login.findViewById(R.id.register_follow_list);
        // After a successful registration, the form lists one suggested user to follow. Pressing
        // done follows that user and signs in.
        waitFor(() -> followed.isShown() && followed.getCount() == 1);
        login.findViewById(R.id.register_done).performClick();
        waitFor(() -> Constants.loginMsg != null);
        // The default nickname ends in the phone's last four digits, 0009 here.
        showsProfile(main, "秀逗0009");

        main.findViewById(R.id.my_galsabex_sign_out).performClick();
        // Waits both for the login state to clear and for the sign-in button to show, so the tab
        // has redrawn as signed out.
        waitFor(() -> Constants.loginMsg == null && main.findViewById(R.id.my_galsabex_login).isShown());
        signIn(openSignIn(main), "13900000009", "abcdef");
        waitFor(() -> Constants.loginMsg != null);
        showsProfile(main, "秀逗0009");

        // the celebrity followed at sign-up has the follow as her newest message
        main.findViewById(R.id.my_galsabex_sign_out).performClick();
        waitFor(() -> Constants.loginMsg == null && main.findViewById(R.id.my_galsabex_login).isShown());
        // Signs in as user 2, who received the follow made at registration.
        signIn(openSignIn(main), "13800000002", "123456");
        waitFor(() -> Constants.loginMsg != null);
        main.findViewById(R.id.my_galsabex_message).performClick();
        ListView messages = (ListView) next(main, SystemMsgActivity.class).findViewById(R.id.system_msg_list);
        waitFor(() -> messages.getCount() == 6); // four messages between header and footer
        // Position 1 is the first message after the header, the newest one, which is the follow
        // just made and is dated as just now.
        View follow = messages.getAdapter().getView(1, null, messages);
        assertEquals("秀逗0009", text(follow, R.id.system_msg_nickname));
        assertEquals("刚刚", text(follow, R.id.system_msg_date));
    }

    /**
     * Asking for a code works for a phone that is already registered; only the submit refuses it,
     * and no login state results.
     */
    @Test
    public void registerRefusesTakenPhone() {
        MainActivity main = launch(MainActivity.class);
        MyLoginRegActivity login = openSignIn(main);
        login.findViewById(R.id.my_login_to_register).performClick();
        waitFor(() -> login.findViewById(R.id.register_phone) != null);
        ((EditText) login.findViewById(R.id.register_phone)).setText("13800000002");
        login.findViewById(R.id.register_get_code).performClick();
        waitFor(() -> login.findViewById(R.id.register_code) != null);
        String code = State.find("sms_codes", "mobile", "13800000002").getString("code");
        ((EditText) login.findViewById(R.id.register_code)).setText(code);
        ((EditText) login.findViewById(R.id.register_password)).setText("abcdef");
        login.findViewById(R.id.register_submit).performClick();
        waitFor(() -> "手机号已经注册过！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Constants.loginMsg);
    }

    @Test
    public void startSignsInAgainAfterRestore() {
        MainActivity main = launch(MainActivity.class);
        signIn(openSignIn(main), "13800000003", "123456");
        waitFor(() -> Constants.loginMsg != null);

        // the process is restored: the static sign-in state is gone, the preferences stay
        Constants.loginMsg = null;
        // The new MainActivity signs in again from the saved preferences, without using the
        // sign-in screen.
        launch(MainActivity.class);
        waitFor(() -> Constants.loginMsg != null);
        // The restored login belongs to user 3, the account signed in before the static state was
        // cleared.
        assertEquals("3", Constants.loginMsg.getUser_id());
        // the post-login setup registers the device with the new token
        waitFor(() -> State.find("users", "user_id", "3").containsKey("device_id"));
    }
}
