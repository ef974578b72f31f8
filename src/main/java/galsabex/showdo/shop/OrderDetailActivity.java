/*
 * Requests one order through ShowHttpHelper2_0 as soon as the screen is created, and fills the
 * view when the reply reaches the handler. A message with what 0 carries the raw reply text;
 * ShowParser turns it into an OrderDetailMsg that fills the name-and-phone line, address, total
 * and product list. A message with what 100 carries text that is shown as a toast. Until a reply
 * arrives the fields stay as the layout defines them.
 */
package galsabex.showdo.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.shop.adapter.OrderDetilAdatper;
import galsabex.showdo.shop.bean.OrderDetailMsg;

/** One of the seller's orders (extra order_id): the buyer, the address, the lines and the total. */
public class OrderDetailActivity extends ShowBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detail);
        findViewById(R.id.shop_order_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads the auth token from Constants.loginMsg, so a login is required before this screen
        // starts. The order_id extra goes to the request as it is.
        ShowHttpHelper2_0.getInstance().get_order_detail(this, handler, Constants.loginMsg.getAuth_token(),
                getIntent().getStringExtra("order_id"));
    }

    /**
     * Created by the no-argument constructor while the activity is constructed on the main thread,
     * so it runs on the main looper and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj is converted with toString before parsing, so a success message must
                    // carry a non-null reply. The parsed detail then feeds every view below in one
                    // pass.
                    OrderDetailMsg detail = ShowParser.getInstance().parseOrderDetailMsg(msg.obj.toString());
                    ((TextView) findViewById(R.id.shop_order_detail_name)).setText(detail.getName() + "  " + detail.getPhone_number());
                    ((TextView) findViewById(R.id.shop_order_detail_address)).setText(detail.getAddress());
                    ((TextView) findViewById(R.id.shop_order_detail_total)).setText("总价：￥" + detail.getTotal_price());
                    ((ListView) findViewById(R.id.shop_order_detail_products)).setAdapter(
                            new OrderDetilAdatper(OrderDetailActivity.this, detail.getList()));
                    break;
                case 100:
                    // The text in msg.obj is shown as given.
                    ShowDoTools.showTextToast(OrderDetailActivity.this, msg.obj.toString());
                    break;
            }
        }
    };
}
