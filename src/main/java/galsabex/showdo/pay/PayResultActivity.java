/*
 * Builds the whole screen once in onCreate from the starting intent and keeps no state of its own.
 * One int extra chooses the success or failure title and background. The four string extras fill
 * the order fields, and the back control finishes the activity.
 */
package galsabex.showdo.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * 支付结果: extra flag 0 paid, 1 not paid, with the order's recipients, phone_number, address and
 * total_price.
 */
public class PayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // The default of 1 means a missing "flag" shows the failure state. Only an exact 0 counts
        // as success, so any other value, such as 2, also shows failure.
        int flag = getIntent().getIntExtra("flag", 1);
        TextView pay_result_title = (TextView) findViewById(R.id.pay_result_title);
        if (flag == 0) {
            pay_result_title.setText(R.string.pay_result_success);
            pay_result_title.setBackgroundResource(R.drawable.pay_result_success);
        } else {
            pay_result_title.setText(R.string.pay_result_fail);
            pay_result_title.setBackgroundResource(R.drawable.pay_result_fail);
        }
        ((TextView) findViewById(R.id.pay_result_recipients)).setText(getIntent().getStringExtra("recipients"));
        ((TextView) findViewById(R.id.pay_result_phone_number)).setText(getIntent().getStringExtra("phone_number"));
        ((TextView) findViewById(R.id.pay_result_address)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.pay_result_total_price)).setText(getIntent().getStringExtra("total_price"));
        // The order values go into the views exactly as passed, with no formatting, so total_price
        // must already be display text.
        findViewById(R.id.pay_result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
