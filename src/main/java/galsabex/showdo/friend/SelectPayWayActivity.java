package galsabex.showdo.friend;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import galsabex.showdo.R;

/**
 * 选择支付方式: answers its caller with the chosen way as the result code: 0 WeChat, 1 Alipay,
 * 2 UnionPay; leaving without a choice answers 3, as the callers take 0 (RESULT_CANCELED) for WeChat.
 */
public class SelectPayWayActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_way);
        setResult(3);
        findViewById(R.id.pay_way_wechat).setOnClickListener(this);
        findViewById(R.id.pay_way_zhifubao).setOnClickListener(this);
        findViewById(R.id.pay_way_yinlian).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_way_wechat:
                setResult(0);
                break;
            case R.id.pay_way_zhifubao:
                setResult(1);
                break;
            case R.id.pay_way_yinlian:
                setResult(2);
                break;
        }
        finish();
    }
}
