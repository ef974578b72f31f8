/*
 * Switches one ListView between two adapters and reloads the chosen list from the server on every
 * tab tap. Replies come back to the handler with what equal to the list type. Both adapters also
 * get the handler, and message 200 from them opens ShareActivity.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.adapter.share.IWantShareHighAdapter;
import galsabex.showdo.my.adapter.share.IWantShareHotAdapter;
import galsabex.showdo.my.bean.IWantShareModel;
import galsabex.showdo.my.bean.IWantShareMsg;
import galsabex.showdo.normal.listener.ShareActivity;

/**
 * "I want to share": products to share, by highest commission (list type 1) or most shared (list
 * type 2). A row's share button hands the product on to the share sheet.
 */
public class IWantShareActivity extends ShowBaseActivity implements View.OnClickListener {
    private ListView i_want_share_list;
    private IWantShareHighAdapter highAdapter;
    private IWantShareHotAdapter hotAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                // Both list types share one parser; msg.what alone decides which adapter receives
                // the models.
                case 2:
                    IWantShareMsg shareMsg = ShowParserNew.getInstance().share_hot_list(msg.obj.toString());
                    // A non-zero code shows the server's text and leaves both adapters as they
                    // were.
                    if (shareMsg.getCode() != 0) {
                        ShowDoTools.showTextToast(IWantShareActivity.this, shareMsg.getMsg());
                    } else if (msg.what == 1) {
                        highAdapter.updateData(shareMsg.getiWantShareModelList());
                    } else {
                        hotAdapter.updateData(shareMsg.getiWantShareModelList());
                    }
                    break;
                case 200:
                    Intent intent = new Intent(IWantShareActivity.this, ShareActivity.class);
                    // The product id is read from the static field, not from the message, so
                    // whatever sends message 200 must set it first.
                    intent.putExtra("product_id", Constants.Forward_Product_id);
                    intent.putExtra("share_type", "2");
                    startActivity(intent);
                    break;
                case 100:
                    ShowDoTools.showTextToast(IWantShareActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_want_share);
        i_want_share_list = (ListView) findViewById(R.id.i_want_share_list);
        highAdapter = new IWantShareHighAdapter(new ArrayList<IWantShareModel>(), this, handler);
        hotAdapter = new IWantShareHotAdapter(this, new ArrayList<IWantShareModel>(), handler, 2);
        findViewById(R.id.i_want_share_tab_high).setOnClickListener(this);
        findViewById(R.id.i_want_share_tab_hot).setOnClickListener(this);
        // Opens on the highest-commission tab by passing that tab's view to onClick, which sets
        // the adapter and sends the first request.
        onClick(findViewById(R.id.i_want_share_tab_high));
    }

    @Override
    public void onClick(View v) {
        // Any view other than the high tab, which in practice is the hot tab, gives type 2.
        int type = v.getId() == R.id.i_want_share_tab_high ? 1 : 2;
        i_want_share_list.setAdapter(type == 1 ? highAdapter : hotAdapter);
        // The type is passed twice, and each tap sends a new request even when that tab is already
        // shown; the reply goes to that type's adapter through updateData.
        ShowHttpHelperNew.getInstance().share_hot_list(handler, this, 1, 20, type, type);
    }
}
