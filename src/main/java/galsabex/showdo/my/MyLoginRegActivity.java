/*
 * Signs a user in or shows registration. onClick checks that both fields are non-empty after
 * trimming, then calls signIn, which remembers the credentials and sends the request. On a case 0
 * reply with code 0, it sets the global login, stores the account, runs LoginUtil.afterLogin and
 * finishes. toRegister adds MyRegisterFragment once and swaps the two containers' visibility;
 * onBackPressed swaps them back before ever closing.
 */
package galsabex.showdo.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.LoginUtil;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.my.fragments.MyRegisterFragment;

/**
 * 登录注册页: signs in with phone number and password, or shows the two registration steps
 * (MyRegisterFragment). A successful sign-in sets Constants.loginMsg, keeps the account in the
 * preferences LoginUtil reads for its silent re-login, and closes the screen.
 */
public class MyLoginRegActivity extends ShowBaseActivity implements View.OnClickListener {
    private EditText my_login_phone;
    private EditText my_login_password;
    private View my_login_layout;
    private View my_login_register_content;
    private MyRegisterFragment registerFragment;
    /**
     * account and password are written by signIn and read when the reply arrives, since the reply
     * itself does not carry them.
     */
    private String account;
    private String password;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    MyLoginMsg result = ShowParser.getInstance().parseLogin(msg.obj.toString());
                    // Only code 0 counts as success; any other code toasts getMsg and keeps the
                    // form open for another try.
                    switch (result.getCode()) {
                        case 0:
                            // Set before finish, so a screen that resumes after this one, such as
                            // MainPageActivity in onStart, finds the signed-in user.
                            Constants.loginMsg = result;
                            //存储登录方式和账号密码，供LoginUtil重新登录
                            ShowDoApplication.getPreferences().setIntValue("user_login_type", -1);
                            ShowDoApplication.getPreferences().setStringValue("user_name", account);
                            ShowDoApplication.getPreferences().setStringValue("password", password);
                            new LoginUtil(MyLoginRegActivity.this).afterLogin();
                            ShowDoTools.showTextToast(MyLoginRegActivity.this, "登录成功");
                            finish();
                            break;
                        default:
                            ShowDoTools.showTextToast(MyLoginRegActivity.this, result.getMsg());
                            break;
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(MyLoginRegActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_reg);
        my_login_phone = (EditText) findViewById(R.id.my_login_phone);
        my_login_password = (EditText) findViewById(R.id.my_login_password);
        my_login_layout = findViewById(R.id.my_login_layout);
        my_login_register_content = findViewById(R.id.my_login_register_content);
        // The on-screen back button goes through onBackPressed, so it leaves registration the same
        // way the back key does.
        findViewById(R.id.my_login_back).setOnClickListener(this);
        findViewById(R.id.my_login_submit).setOnClickListener(this);
        findViewById(R.id.my_login_to_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_login_back:
                onBackPressed();
                break;
            case R.id.my_login_submit:
                // Both values are trimmed, so whitespace-only input counts as empty, and the
                // trimmed text is what gets sent and stored.
                String phone = my_login_phone.getText().toString().trim();
                String pwd = my_login_password.getText().toString().trim();
                if (phone.isEmpty() || pwd.isEmpty()) {
                    ShowDoTools.showTextToast(this, "请输入手机号和密码");
                } else {
                    signIn(phone, pwd);
                }
                break;
            case R.id.my_login_to_register:
                toRegister();
                break;
        }
    }

    /** 用手机号和密码登录；注册完成后也由这里登录 */
    public void signIn(String account, String password) {
        // Each call overwrites the fields, so a success stores the credentials of the latest
        // attempt.
        this.account = account;
        this.password = password;
        ShowHttpHelper.getInstance().userSignIn(this, handler, account, password);
    }

    private void toRegister() {
        // The fragment is created and added once. Later visits only change visibility, so the
        // registration steps keep their state.
        if (registerFragment == null) {
            registerFragment = new MyRegisterFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.my_login_register_content, registerFragment).commit();
        }
        my_login_layout.setVisibility(View.GONE);
        my_login_register_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // From the registration steps back goes to the sign-in form.
        if (my_login_register_content.getVisibility() == View.VISIBLE) {
            my_login_register_content.setVisibility(View.GONE);
            my_login_layout.setVisibility(View.VISIBLE);
        } else {
            // finish is called directly instead of super.onBackPressed.
            finish();
        }
    }
}
