/*
 * Lets the user edit one profile item (nickname, gender or signature), chosen by the "flag" string
 * extra, and sends the edited value back to the caller. onCreate injects the views and calls
 * initView. initView reveals only the widgets for that item, fills them from the same-named extra
 * and records a mode number in intflag: 0 for nickname, 1 for gender, 3 for signature. Leaving
 * through the back control or the hardware back key runs quitOption. quitOption reads the widget
 * for that mode, puts its text under "result" with result code 0, and finishes.
 */
package galsabex.showdo.my.person_info_center;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;

public class MyPersonInfoModifyActivity extends ShowBaseActivity {

    @InjectView(R.id.title_tx)
    TextView title_tx;
    @InjectView(R.id.nick_name_et)
    EditText nick_name_et;
    @InjectView(R.id.radio_group)
    RadioGroup radio_group;
    @InjectView(R.id.male)
    RadioButton male;
    @InjectView(R.id.female)
    RadioButton female;
    @InjectView(R.id.sign_et)
    EditText sign_et;
    @InjectView(R.id.sign_modify_num)
    TextView sign_modify_num;

    // 接收过来的点击了哪个标签
    private String flag = "";
    // 传回标识
    private int intflag;
    /**
     * Shared by both text watchers; the number shown is this limit minus the current text length.
     */
    private int num_sign_limit;
    private String genderString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo_modify);
        // Must run after setContentView so the ids exist in the inflated layout, and before
        // initView, which uses the injected fields.
        ButterKnife.inject(this);
        initView();
    }

    // body元素数据初始化
    public void initView() {
        // 接收Intent
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras assumes the starting Intent carries extras. A missing or unknown flag leaves
        // every optional widget as the layout defines it and intflag at its default of 0.
        flag = bundle.getString("flag");
        if (flag != null) {
            if (flag.equals("nickname")) {
                intflag = 0;
                //标题
                title_tx.setText(getString(R.string.my_galsabex_personinfo_nickname_text));
                //显示昵称
                showNickName();
                //显示需要修改昵称的内容
                nick_name_et.setText(bundle.getString("nickname"));
                //要显示的数字
                num_sign_limit = 30;
                //显示的数字的内容
                sign_modify_num.setText("" + (num_sign_limit - nick_name_et.getText().length()));
                //剩余字数随输入减少
                nick_name_et.addTextChangedListener(new TextWatcher() {

                    private CharSequence temp;// 当前文本
                    private int selectionStart;// 光标开始位置
                    private int selectionEnd;// 光标结束位置

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        temp = s;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Recomputed after every edit, so typing or deleting updates the counter
                        // at once; for example, 25 characters show 5.
                        int number = num_sign_limit - s.length();
                        sign_modify_num.setText("" + number);
                    }
                });
            } else if (flag.equals("gender")) {
                genderString = bundle.getString("gender");
                intflag = 1;
                //性别
                title_tx.setText(getString(R.string.my_galsabex_personinfo_gender_text));
                radio_group.setVisibility(View.VISIBLE);
                // Only the exact string 女 selects female; null or any other value falls back to
                // male.
                if (genderString != null && genderString.equals("女")) {
                    female.setChecked(true);
                } else {
                    male.setChecked(true);
                }
            } else if (flag.equals("sign")) {
                intflag = 3;
                //个性签名
                title_tx.setText(getString(R.string.my_galsabex_personinfo_sign_text));
                showSign();
                sign_et.setText(bundle.getString("sign"));
                // As in the nickname branch, the counter starts at the limit minus the current length.
                num_sign_limit = 30;
                sign_modify_num.setText("" + (num_sign_limit - sign_et.getText().length()));
                sign_et.addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;// 当前文本
                    private int selectionStart;// 光标开始位置
                    private int selectionEnd;// 光标结束位置

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        temp = s;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int number = num_sign_limit - s.length();
                        sign_modify_num.setText("" + number);
                    }
                });
            }
        }
    }

    @OnClick(R.id.modify_back)
    void clickModifyBack() {
        // Passes the current mode so quitOption knows which widget to read.
        quitOption(intflag);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held back key run quitOption once rather than on every
        // auto-repeat. The event still goes to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //物理back键
            quitOption(intflag);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void quitOption(int intflag) {
        Intent intent = new Intent();
        switch (intflag) {
            case 0:// 从“昵称”进入
                // The text passes through Utils.getStringWithoutN before it is returned.
                intent.putExtra("result", Utils.getStringWithoutN(nick_name_et.getText().toString()));
                setResult(0, intent);
                break;
            case 1:// 从“性别”进入
                if (male.isChecked()) {
                    // The checked button's label is returned rather than a code, so the caller
                    // gets the same text the radio buttons show.
                    intent.putExtra("result", male.getText());
                } else {
                    intent.putExtra("result", female.getText());
                }
                setResult(0, intent);
                break;
            case 3://个性签名
                intent.putExtra("result", Utils.getStringWithoutN(sign_et.getText().toString()));
                setResult(0, intent);
                break;
            default:
                break;
        }
        // Runs for every mode, including unmatched ones, and always after any setResult, so the
        // result is already set when the screen closes.
        finish();
    }

    void showSign() {
        sign_modify_num.setVisibility(View.VISIBLE);
        sign_et.setVisibility(View.VISIBLE);
    }

    void showNickName() {
        nick_name_et.setVisibility(View.VISIBLE);
        sign_modify_num.setVisibility(View.VISIBLE);
    }
}
