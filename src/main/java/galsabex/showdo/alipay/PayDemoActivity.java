/*
 * Reads the order details from the starting intent and shows the name and price. A tap on the pay
 * button builds an order string and passes it to the Alipay PayTask on a new thread. The raw
 * result string comes back to the main thread through mHandler, which extracts resultStatus and
 * goes to PayUtils.paySuccess or payFail.
 */
package galsabex.showdo.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.pay.common.PayUtils;

/**
 * 支付宝支付: shows the order (extras trade_id, product_name, total_price) and pays it through the
 * Alipay SDK; the answer ends on the pay result screen.
 */
public class PayDemoActivity extends Activity {
    /**
     * The what value that marks the pay result message; mHandler ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private String trade_id;
    private String product_name;
    private String total_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_demo);
        trade_id = getIntent().getStringExtra("trade_id");
        product_name = getIntent().getStringExtra("product_name");
        // get returns the extra whatever its type, and String.valueOf turns a number such as 9.9
        // into "9.9"; if the extra is absent, the result is the text "null".
        total_price = String.valueOf(getIntent().getExtras().get("total_price"));
        ((TextView) findViewById(R.id.pay_demo_product_name)).setText(product_name);
        ((TextView) findViewById(R.id.pay_demo_total_price)).setText(total_price);
        findViewById(R.id.pay_demo_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /** The SDK call blocks, so it runs off the main thread; its answer comes back through mHandler. */
    private void pay() {
        // Each value is wrapped in double quotes and the pairs are joined by &. For example,
        // trade_id T1, product Tea and price 9.9 give
        // out_trade_no="T1"&subject="Tea"&total_fee="9.9".
        final String orderInfo = "out_trade_no=\"" + trade_id + "\"&subject=\"" + product_name
                + "\"&total_fee=\"" + total_price + "\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(PayDemoActivity.this).pay(orderInfo, true);
                // The message goes to mHandler, which is bound to the main thread because the
                // field is created there with the activity, so the toasts and screen changes run
                // on the UI thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // resultStatus 9000 is paid; any other answer (6001 cancelled, 4000 failed) is not.
                    String result = (String) msg.obj;
                    // 14 is the length of "resultStatus={", so the slice starts just after the
                    // brace and ends before "};memo". For example, resultStatus={9000};memo={}
                    // gives 9000. This relies on the result containing both markers in that order.
                    String resultStatus = result.substring(result.indexOf("resultStatus={") + 14, result.indexOf("};memo"));
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowDoTools.showTextToast(PayDemoActivity.this, "支付成功");
                        PayUtils.paySuccess(PayDemoActivity.this);
                    } else {
                        ShowDoTools.showTextToast(PayDemoActivity.this, "支付失败");
                        PayUtils.payFail(PayDemoActivity.this);
                    }
                    break;
            }
        }
    };
}
