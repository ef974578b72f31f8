package galsabex.showdo.my;

import android.widget.EditText;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.main.MainActivity;

/** Tests that start on the my tab, signed in through its sign-in screen. */
abstract class MyTabTest extends AppTest {
    static MainActivity signedIn(String phone) {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.main_tab_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_galsabex_login) != null);
        main.findViewById(R.id.my_galsabex_login).performClick();
        MyLoginRegActivity login = next(main, MyLoginRegActivity.class);
        ((EditText) login.findViewById(R.id.my_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.my_login_password)).setText("123456");
        login.findViewById(R.id.my_login_submit).performClick();
        waitFor(() -> Constants.loginMsg != null);
        return main;
    }

    /** Taps an entry of the my tab and follows the screen it opens. */
    static <T extends android.app.Activity> T open(MainActivity main, int entry, Class<T> screen) {
        main.findViewById(R.id.main_tab_square).performClick();
        main.findViewById(R.id.main_tab_my).performClick();
        waitFor(() -> main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        return next(main, screen);
    }
}
