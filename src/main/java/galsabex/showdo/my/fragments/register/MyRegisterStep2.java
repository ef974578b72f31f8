/*
 * Finishes sign-up for the number chosen in step 1, which it reads from its MyRegisterFragment
 * parent. A submit tap validates the code and password, then calls sign_up with what code 0; on a
 * code 0 reply the handler parses the same body a second time for the list of followed users,
 * hides the form and shows the list. The done tap then passes the number and the submitted
 * password to the parent's parent to sign in.
 */
package galsabex.showdo.my.fragments.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_0;
import galsabex.showdo.my.adapter.MyFollowInterestAdapter;
import galsabex.showdo.my.bean.MyRegisterMsg;
import galsabex.showdo.my.bean.MySignUpInfo;
import galsabex.showdo.my.bean.MySignUpUser;
import galsabex.showdo.my.fragments.MyRegisterFragment;

/**
 * 注册第二步: the SMS code and a password sign the user up; then the users the new account
 * follows are listed, and "完成" signs in with the new account.
 */
public class MyRegisterStep2 extends Fragment implements View.OnClickListener {
    private MyRegisterFragment parent;
    private TextView register_phone_text;
    private EditText register_code;
    private EditText register_password;
    private View register_form;
    private View register_follow_layout;
    private MyFollowInterestAdapter adapter;
    /**
     * The trimmed password from the last submit tap; it stays null until then, and done passes
     * whatever it holds.
     */
    private String password;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The reply is read twice: once for the result code and message, and, on
                    // success, again as MySignUpInfo for the user list.
                    MyRegisterMsg result = ShowParser.getInstance().parseRegister(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            //注册成功，显示已关注的用户
                            MySignUpInfo info = ShowParser2_0.getInstance().parseMySignUpInfo(msg.obj.toString());
                            adapter.setDatas(info.getUsers());
                            // The form is hidden and the follow list shown only on success; on
                            // failure the form stays up for another try.
                            register_form.setVisibility(View.GONE);
                            register_follow_layout.setVisibility(View.VISIBLE);
                            break;
                        default:
                            ShowDoTools.showTextToast(getActivity(), result.getMsg());
                            break;
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(getActivity(), msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_register_step2, container, false);
        parent = (MyRegisterFragment) getParentFragment();
        register_phone_text = (TextView) view.findViewById(R.id.register_phone_text);
        register_code = (EditText) view.findViewById(R.id.register_code);
        register_password = (EditText) view.findViewById(R.id.register_password);
        register_form = view.findViewById(R.id.register_form);
        register_follow_layout = view.findViewById(R.id.register_follow_layout);
        // The adapter starts on an empty list, so the ListView can be attached now and filled by
        // setDatas when the reply comes.
        adapter = new MyFollowInterestAdapter(getActivity(), new ArrayList<MySignUpUser>());
        ((ListView) view.findViewById(R.id.register_follow_list)).setAdapter(adapter);
        view.findViewById(R.id.register_submit).setOnClickListener(this);
        view.findViewById(R.id.register_done).setOnClickListener(this);
        // The number must already be set on the parent, as step 1 does before calling toStep2.
        register_phone_text.setText(parent.getPhonenum());
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_submit:
                String code = register_code.getText().toString().trim();
                password = register_password.getText().toString().trim();
                // The code is only checked for being non-empty; the server decides whether it
                // matches. Passwords shorter than 6 characters after trimming are refused: "12345"
                // stops here, "123456" goes on, and " 12345 " trims to 5 characters and stops too.
                if (code.isEmpty()) {
                    ShowDoTools.showTextToast(getActivity(), "请输入验证码");
                } else if (password.length() < 6) {
                    ShowDoTools.showTextToast(getActivity(), "密码至少6位");
                } else {
                    ShowHttpHelper2_0.getInstance().sign_up(handler, parent.getPhonenum(), password, code, 0);
                }
                break;
            case R.id.register_done:
                parent.getParent().signIn(parent.getPhonenum(), password);
                break;
        }
    }
}
