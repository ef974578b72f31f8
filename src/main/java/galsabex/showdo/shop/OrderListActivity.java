/*
 * Lists the seller's orders in a ListView. The adapter is built once over an empty list and
 * refreshed through updateList when a reply arrives. onCreate wires the back, product-management
 * and product-group buttons, then, only if someone is logged in, sends a single order_list request
 * filtered by into_flag. Row taps look the order up in orderListMsg, which the handler replaces
 * with each parsed reply.
 */
package galsabex.showdo.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.shop.adapter.OrderListAdatper;
import galsabex.showdo.shop.bean.OrderListMsg;

/**
 * The seller's orders. The int extra into_flag picks the orders shown: 0 all (default), 1 waiting
 * to ship, 3 received. A row opens its detail; from here the seller opens the product management and the product groups.
 */
public class OrderListActivity extends ShowBaseActivity {
    /**
     * Replaced whole on each reply; the item-click listener reads this field, so tapped positions
     * index the most recently parsed list.
     */
    private OrderListMsg orderListMsg = new OrderListMsg();
    private OrderListAdatper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_list);
        // Starts with the empty list of a fresh OrderListMsg, and is given the handler as well.
        adapter = new OrderListAdatper(this, orderListMsg.getList(), handler);
        ListView list = (ListView) findViewById(R.id.shop_order_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes orderListMsg's current list, the same list last passed to
                // updateList, so row and order match.
                startActivity(new Intent(OrderListActivity.this, OrderDetailActivity.class)
                        .putExtra("order_id", orderListMsg.getList().get(position).getOrder_id()));
            }
        });
        findViewById(R.id.shop_order_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.shop_product_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderListActivity.this, ProductManageActivity.class));
            }
        });
        findViewById(R.id.shop_product_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderListActivity.this, ProductGroupActivity.class));
            }
        });
        // Without a login no request is made and the list stays empty.
        if (Constants.loginMsg != null) {
            // Fixed values 1 and 100 follow the token, then into_flag (0 when the extra is
            // absent), then 0.
            ShowHttpHelperNew.getInstance().order_list(handler, Constants.loginMsg.getAuth_token(), 1, 100,
                    getIntent().getIntExtra("into_flag", 0), 0);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    orderListMsg = ShowParserNew.getInstance().order_list(msg.obj.toString());
                    // A non-zero code toasts the server message, but the adapter is still updated
                    // with whatever list was parsed.
                    if (orderListMsg.getCode() != 0) {
                        ShowDoTools.showTextToast(OrderListActivity.this, orderListMsg.getMessage());
                    }
                    adapter.updateList(orderListMsg.getList());
                    break;
                case 100:
                    // Text in msg.obj is toasted as given, and the list keeps its previous
                    // contents.
                    ShowDoTools.showTextToast(OrderListActivity.this, msg.obj.toString());
                    break;
            }
        }
    };
}
