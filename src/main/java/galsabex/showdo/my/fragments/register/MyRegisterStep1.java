/*
 * Sends the SMS code to the number typed in register_phone and, when the server accepts, hands the
 * number to the MyRegisterFragment parent and asks it for step 2. A tap checks the trimmed number
 * locally, then calls registSend with what code 1; the reply arrives in the handler, where code 0
 * moves on and any other code shows the server's message.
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

import galsabex.showdo.R;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.fragments.MyRegisterFragment;

/**
 * 注册第一步: the phone number. Once the server has sent the SMS code to it, the number goes to
 * MyRegisterFragment and the second step is shown.
 */
public class MyRegisterStep1 extends Fragment implements View.OnClickListener {
    /**
     * The fragment must be hosted as a child of MyRegisterFragment, because the cast in
     * onCreateView fails otherwise.
     */
    private MyRegisterFragment parent;
    private EditText register_phone;
    /**
     * The number captured at the last tap; the reply passes on this value, not the field's current
     * text, so an edit made while waiting does not change what reaches step 2.
     */
    private String phonenum;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ReturnMsgModel sms_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (sms_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(getActivity(), "短信验证码发送成功");
                            // Set before toStep2 because step 2 reads it through
                            // parent.getPhonenum() when it builds its view.
                            parent.setPhonenum(phonenum);
                            parent.toStep2();
                            break;
                        default:
                            ShowDoTools.showTextToast(getActivity(), sms_result.getMessage());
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
        View view = inflater.inflate(R.layout.fragment_my_register_step1, container, false);
        parent = (MyRegisterFragment) getParentFragment();
        register_phone = (EditText) view.findViewById(R.id.register_phone);
        view.findViewById(R.id.register_get_code).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        phonenum = register_phone.getText().toString().trim();
        // Checked in this order so that an empty or all-space entry gets its own message rather
        // than a format error; for example, "   " trims to "" and takes this branch.
        if (phonenum.isEmpty()) {
            ShowDoTools.showTextToast(getActivity(), "手机号不能为空");
        } else if (ShowDoTools.isTelTrue(phonenum)) {
            ShowHttpHelper1_9.getInstance().registSend(getActivity(), handler, phonenum, 1);
        } else {
            ShowDoTools.showTextToast(getActivity(), "手机号格式不正确");
        }
    }
}
