/*
 * Binds a phone number to the logged-in account in two steps. bind_phone_next checks the typed
 * number and asks for an SMS code. A successful reply swaps the first panel for the second,
 * showing the number, the code and password fields and the submit button, and it starts the resend
 * countdown. bind_phone_submit checks the code and a password of at least six characters, then
 * sends the bind request with the auth token. A successful bind returns the number to the caller
 * with result code 1 and finishes the activity.
 */
package galsabex.showdo.my.person_info_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowCountDownTimer;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowParser;

public class MyPersonInfoBindPhoneActivity extends ShowBaseActivity {
    @InjectView(R.id.bind_phone_step1)
    LinearLayout bind_phone_step1;
    @InjectView(R.id.bind_phone_step2)
    LinearLayout bind_phone_step2;
    @InjectView(R.id.bind_phone_edit_phone)
    EditText bind_phone_edit_phone;
    @InjectView(R.id.bind_phone_text_phone)
    TextView bind_phone_text_phone;
    @InjectView(R.id.bind_phone_edit_code)
    EditText bind_phone_edit_code;
    @InjectView(R.id.bind_phone_get_code)
    TextView bind_phone_get_code;
    @InjectView(R.id.bind_phone_submit)
    TextView bind_phone_submit;
    @InjectView(R.id.bind_phone_edit_password)
    EditText phone_edit_password;
    /**
     * Created in prepareContent, started only after a code has been sent, and cancelled in
     * onDestroy.
     */
    private ShowCountDownTimer timer;
    /**
     * Saved from the first step; getCode and both bind calls use this value, not the live edit
     * field.
     */
    private String phonenum;
    private String phonePassword;
    /**
     * Case 1 is the SMS reply and case 3 the bind reply; case 2 sends the bind request when its
     * code check returns 0.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    ReturnMsgModel sms_result= ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (sms_result.getCode()){
                        case 0:
                            ShowDoTools.showTextToast(getContext(),"短信验证码发送成功");
                            Log.i("MyPersonInfoBindPhoneActivity", bind_phone_edit_phone.getText().toString().trim() + "");
                            bind_phone_text_phone.setText(bind_phone_edit_phone.getText().toString().trim());
                            // Step 1 plays the exit animation as it hides, while step 2 and the
                            // submit button play enter as they appear.
                            bind_phone_step1.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.exit));
                            bind_phone_step1.setVisibility(View.GONE);
                            bind_phone_step2.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.enter));
                            bind_phone_step2.setVisibility(View.VISIBLE);
                            bind_phone_submit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.enter));
                            bind_phone_submit.setVisibility(View.VISIBLE);
                            // 60 s countdown with 1 s ticks, as set in prepareContent.
                            timer.start();
                            break;
                        default:
                            ShowDoTools.showTextToast(getContext(),sms_result.getMessage());
                            break;
                    }
                    break;
                case 2:
                    ReturnMsgModel check_result=ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (check_result.getCode()){
                        case 0:
                            // Relies on phonenum and phonePassword already being set by the
                            // earlier steps.
                            ShowHttpHelper2_0.getInstance().bind_phone_number(handler,Constants.loginMsg.getAuth_token(),phonenum,phonePassword,bind_phone_edit_code.getText().toString().trim(),3);
                            break;
                        default:
                            ShowDoTools.showTextToast(getContext(),check_result.getMessage());
                            break;
                    }
                    break;
                case 3:
                    ReturnMsgModel bind_result=ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (bind_result.getCode()){
                        case 0:
                            ShowDoTools.showTextToast(getContext(),bind_result.getMessage());
                            Intent intent=new Intent();
                            intent.putExtra("phone",phonenum);
                            // Result code 1 and the phone extra tell the caller which number is
                            // now bound.
                            setResult(1,intent);
                            finish();
                            break;
                        default:
                            ShowDoTools.showTextToast(getContext(),bind_result.getMessage());
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.inject(this);
        prepareContent();
    }

    @Override
    protected void onDestroy() {
        // timer is always created in onCreate, so it is non-null here.
        timer.cancel();
        super.onDestroy();
    }

    private void prepareContent(){
        timer=new ShowCountDownTimer(60000,1000,bind_phone_get_code,"获取验证码");
    }
    @OnClick(R.id.bind_phone_get_code)
    void getCode(){
        // Resends to the saved number; its reply takes the case 1 path again, redoing the panel
        // swap and restarting the timer.
        ShowHttpHelper1_9.getInstance().registSend(getContext(),handler,phonenum,1);
    }


    @OnClick(R.id.bind_phone_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.bind_phone_next)
    void bind_phone_next(){
        phonenum= bind_phone_edit_phone.getText().toString().trim();
        // Empty input is rejected before the format check, and only numbers that pass
        // ShowDoTools.isTelTrue trigger an SMS request.
        if (phonenum.isEmpty()) {
            ShowDoTools.showTextToast(getContext(),"手机号不能为空");
        }else if(ShowDoTools.isTelTrue(phonenum)){
            ShowHttpHelper1_9.getInstance().registSend(getContext(),handler,phonenum,1);
        }else {
            ShowDoTools.showTextToast(getContext(),"手机号格式不正确");
        }
    }

    @OnClick(R.id.bind_phone_submit)
    void bind_phone_submit(){
        String codenum=bind_phone_edit_code.getText().toString().trim();
        if(codenum.isEmpty()){
            ShowDoTools.showTextToast(getContext(),"请输入验证码");
        }else {
            phonePassword=phone_edit_password.getText().toString().trim();
            // The trimmed password needs at least six characters: "12345" is refused, while
            // "123456" is accepted.
            if(phonePassword==null||"".equals(phonePassword)||phonePassword.length()<6){
                ShowDoTools.showTextToast(getContext(),"密码长度不能为空且长度不能少于6位");
            }else {
                ShowHttpHelper2_0.getInstance().bind_phone_number(handler, Constants.loginMsg.getAuth_token(), phonenum, phonePassword,codenum,3);
            }
        }
    }

    /**
     * Inside the anonymous Handler, this refers to the handler, so the activity is reached through
     * this helper.
     */
    private Context getContext(){
        return MyPersonInfoBindPhoneActivity.this;
    }
}
