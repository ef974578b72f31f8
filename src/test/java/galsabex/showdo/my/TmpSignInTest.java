package galsabex.showdo.my;

import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.main.MainActivity;

public class TmpSignInTest extends AppTest {
    @Test
    public void signIn() {
        launch(MainActivity.class);
        Constants.loginMsg = null;
        MyLoginRegActivity a = Robolectric.buildActivity(MyLoginRegActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.my_login_phone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.my_login_password)).setText("bad");
        a.findViewById(R.id.my_login_submit).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Constants.loginMsg);
        ((EditText) a.findViewById(R.id.my_login_password)).setText("123456");
        a.findViewById(R.id.my_login_submit).performClick();
        waitFor(() -> Constants.loginMsg != null);
        assertEquals("小明", Constants.loginMsg.getNick_name());
        assertEquals("13800000001", ShowDoApplication.getPreferences().getStringValue("user_name", ""));
        assertTrue(a.isFinishing());
    }
}
