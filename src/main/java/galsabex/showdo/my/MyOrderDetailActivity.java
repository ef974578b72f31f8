/*
 * Shows one order and lets an unpaid one be cancelled. onCreate binds the views and asks for the
 * detail by order_id with the signed-in user's token. The case 0 reply fills the status, address,
 * totals and product rows, and shows cancel only for status 1. A successful cancel reply, the back
 * button and the back key all go through onBackPressed, which sets result 3 with fragment_status
 * before finishing.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.adapter.MyOrderDetailAdapter;
import galsabex.showdo.my.bean.MyOrderDetailMsg;

/**
 * One of the buyer's orders: its address, product rows and totals; an unpaid order can be
 * cancelled. Extras: order_id (String), status, fragment_status (the tab that opened it), flag.
 * Leaving hands back result 3 with fragment_status, so the tab that opened it shows again and
 * reloads.
 */
public class MyOrderDetailActivity extends ShowBaseActivity implements View.OnClickListener {
    private String order_id;
    private int fragment_status;
    /**
     * Kept after a successful parse; the cancel button's visibility depends on its status.
     */
    private MyOrderDetailMsg detailMsg;
    private TextView status, name, phone, address, total;
    private View cancel;
    private ListView products;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        order_id = getIntent().getStringExtra("order_id");
        // 100 is used when the extra is missing and is handed back unchanged.
        fragment_status = getIntent().getIntExtra("fragment_status", 100);
        status = (TextView) findViewById(R.id.my_order_detail_status);
        name = (TextView) findViewById(R.id.my_order_detail_name);
        phone = (TextView) findViewById(R.id.my_order_detail_phone);
        address = (TextView) findViewById(R.id.my_order_detail_address);
        total = (TextView) findViewById(R.id.my_order_detail_total);
        products = (ListView) findViewById(R.id.my_order_detail_products);
        cancel = findViewById(R.id.my_order_detail_cancel);
        cancel.setOnClickListener(this);
        findViewById(R.id.my_order_detail_back).setOnClickListener(this);
        // The handler field is declared below, but field initializers run before onCreate, so it
        // is already set here. Constants.loginMsg must be non-null to read the token.
        ShowHttpHelper2_0.getInstance().get_order_detail(this, handler, Constants.loginMsg.getAuth_token(), order_id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_order_detail_cancel) {
            // The trailing 1 is the reply code, matched by case 1 in the handler.
            ShowHttpHelper2_0.getInstance().cancel_order(handler, Constants.loginMsg.getAuth_token(), order_id, 1);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Every way out of this screen passes through here, so the caller always gets result 3
        // with the tab that opened it.
        setResult(3, new Intent().putExtra("fragment_status", fragment_status));
        finish();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    detailMsg = ShowParser.getInstance().parseMyOrderDetailMsg(msg.obj.toString());
                    // A nonzero code toasts the message and leaves the views unfilled.
                    if (detailMsg.getCode() != 0) {
                        ShowDoTools.showTextToast(MyOrderDetailActivity.this, detailMsg.getMessage());
                        break;
                    }
                    status.setText(statusText(detailMsg.getOrder_status()));
                    name.setText(detailMsg.getName());
                    phone.setText(detailMsg.getPhone_number());
                    address.setText(detailMsg.getAddress());
                    // The price is appended exactly as returned, with no formatting.
                    total.setText("总价：￥" + detailMsg.getTotal_price());
                    products.setAdapter(new MyOrderDetailAdapter(MyOrderDetailActivity.this, detailMsg.getMyOrderDetaillist()));
                    // Cancel is shown only for status 1, the status statusText labels as unpaid.
                    cancel.setVisibility(detailMsg.getOrder_status() == 1 ? View.VISIBLE : View.GONE);
                    break;
                case 1:
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if (result.getCode() == 0) {
                        // A successful cancel closes the screen with the result, so the opening
                        // tab reloads. A failure toasts and keeps the order shown.
                        onBackPressed();
                    } else {
                        ShowDoTools.showTextToast(MyOrderDetailActivity.this, result.getMessage());
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(MyOrderDetailActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    /** The order list's labels for the order's status. */
    private static String statusText(int order_status) {
        // Maps 1 to unpaid, 2 to awaiting shipment, 3 to awaiting receipt, 4 to completed, 5 to
        // paying and 10 to cancelled. Any other number, such as 0 or 6, falls through to closed.
        switch (order_status) {
            case 1:
                return "未付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "已完成";
            case 5:
                return "支付中";
            case 10:
                return "已取消";
            default:
                return "已关闭";
        }
    }
}
