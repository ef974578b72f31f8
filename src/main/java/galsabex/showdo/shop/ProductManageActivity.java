/*
 * Lists the seller's products for the tab held in class_type, and reloads whenever the tab changes
 * or an action finishes. load sends the request; the reply arrives under what 0 and replaces
 * productManageMsg. A message with what 6 carries a row index in arg1. On the on-sale tab it
 * becomes a delete request; on the other tab it becomes a republish request. A delete reply under
 * what 5 is toasted before reloading, and what 7 reloads directly.
 */
package galsabex.showdo.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.shop.adapter.ProductManageAdatper;
import galsabex.showdo.shop.bean.DeleteMsg;
import galsabex.showdo.shop.bean.ProductManageMsg;

/**
 * The seller's products: on sale (class_type 1) or off the shelf (2). A row's edit button takes a
 * product on sale off the shelf and puts one off the shelf back on sale; the list then reloads.
 */
public class ProductManageActivity extends ShowBaseActivity implements View.OnClickListener {
    /**
     * Read by load and by the what 6 branch, so it decides both which list is fetched and which
     * action a row button triggers.
     */
    private int class_type = 1;
    /**
     * Replaced whole by each list reply; the what 6 branch reads product ids from it by row index.
     */
    private ProductManageMsg productManageMsg = new ProductManageMsg();
    private ProductManageAdatper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage);
        // The adapter receives class_type by value only here, so it keeps the starting value 1
        // even after the tab changes.
        adapter = new ProductManageAdatper(this, productManageMsg.getList(), handler, class_type);
        ((ListView) findViewById(R.id.product_manage_list)).setAdapter(adapter);
        findViewById(R.id.product_manage_back).setOnClickListener(this);
        findViewById(R.id.product_manage_on_sale).setOnClickListener(this);
        findViewById(R.id.product_manage_off_shelf).setOnClickListener(this);
        load();
    }

    @Override
    public void onClick(View v) {
        // Only the two tab ids are matched; any other view routed here, including the back button,
        // finishes the activity.
        switch (v.getId()) {
            case R.id.product_manage_on_sale:
                class_type = 1;
                load();
                break;
            case R.id.product_manage_off_shelf:
                class_type = 2;
                load();
                break;
            default:
                finish();
                break;
        }
    }

    private void load() {
        // Reads the token from Constants.loginMsg on every call; besides class_type, the remaining
        // arguments are fixed at 0, 1, 100 and 0.
        ShowHttpHelperNew.getInstance().ProductManage(this, handler, Constants.loginMsg.getAuth_token(), class_type, 0, 1, 100, 0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    productManageMsg = ShowParser.getInstance().parseProductManageMsg(msg.obj.toString());
                    adapter.updateList(productManageMsg.getList());
                    break;
                case 6:
                    // arg1 indexes the list from the most recent what 0 reply.
                    int product_id = productManageMsg.getList().get(msg.arg1).getProduct_id();
                    if (class_type == 1) {
                        ShowHttpHelper.getInstance().DelProduct(handler, Constants.loginMsg.getAuth_token(), product_id);
                    } else {
                        // The final 7 is the same value that the case 7 branch below handles by
                        // reloading.
                        ShowHttpHelperNew.getInstance().republish(handler, ProductManageActivity.this, Constants.loginMsg.getAuth_token(), product_id, 7);
                    }
                    break;
                case 5:
                    DeleteMsg deleteMsg = ShowParser.getInstance().parseDeleteMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(ProductManageActivity.this, deleteMsg.getMsg());
                    // Reloads the current tab rather than removing the product locally.
                    load();
                    break;
                case 7:
                    load();
                    break;
                case 100:
                    ShowDoTools.showTextToast(ProductManageActivity.this, msg.obj.toString());
                    break;
            }
        }
    };
}
