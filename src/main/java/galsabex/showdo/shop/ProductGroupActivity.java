/*
 * Shows the seller's product groups and handles deletion as a round trip on one handler. A message
 * with what 12 carries the group list reply, which is parsed and given to the adapter. A message
 * with what 13 carries a row index in arg1 and triggers a delete request for that group. A message
 * with what 14 carries the delete reply: its message is toasted and the list is requested again.
 * Group ids come from groupMsg, which each list reply replaces.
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
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.shop.adapter.GetUserProductGroupAdatper;
import galsabex.showdo.shop.bean.DeleteMsg;
import galsabex.showdo.shop.bean.GetUserProductGroupMsg;

/** The seller's product groups; swiping a row reveals its delete button. */
public class ProductGroupActivity extends ShowBaseActivity {
    /**
     * Replaced whole by each list reply; case 13 reads group ids from it by row index.
     */
    private GetUserProductGroupMsg groupMsg = new GetUserProductGroupMsg();
    private GetUserProductGroupAdatper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_group);
        // Built over the initial empty list and given the handler, so the adapter can post row
        // actions back to it.
        adapter = new GetUserProductGroupAdatper(this, groupMsg.getList(), handler);
        ((ListView) findViewById(R.id.product_group_list)).setAdapter(adapter);
        findViewById(R.id.product_group_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads the token from Constants.loginMsg without a null check, so a login must exist
        // before this screen opens.
        ShowHttpHelper.getInstance().GetUserProductGroup(handler, Constants.loginMsg.getAuth_token());
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 12:
                    groupMsg = ShowParser.getInstance().parseGetUserProductGroupMsg(msg.obj.toString());
                    adapter.updateList(groupMsg.getList());
                    break;
                case 13:
                    // arg1 must index the list last parsed into groupMsg; the delete reply is then
                    // handled under what 14.
                    ShowHttpHelper.getInstance().DelUserProductGroup(handler, Constants.loginMsg.getAuth_token(),
                            groupMsg.getList().get(msg.arg1).getGroup_id());
                    break;
                case 14:
                    DeleteMsg deleteMsg = ShowParser.getInstance().parseDeleteGroupMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(ProductGroupActivity.this, deleteMsg.getMsg());
                    // Reloads from the server instead of removing the row locally, so the list
                    // shown always matches the server.
                    ShowHttpHelper.getInstance().GetUserProductGroup(handler, Constants.loginMsg.getAuth_token());
                    break;
                case 100:
                    ShowDoTools.showTextToast(ProductGroupActivity.this, msg.obj.toString());
                    break;
            }
        }
    };
}
