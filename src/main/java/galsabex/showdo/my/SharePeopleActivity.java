/*
 * Requests one list of sharers when the screen is created and shows the reply in a ListView
 * through SharePeopleAdapter. The adapter is built over an empty list and attached before the
 * request starts, so it is in place by the time a reply reaches the handler. A reply with code 0
 * replaces the rows, and any other code shows the server's message as a toast.
 */
package galsabex.showdo.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.adapter.share.SharePeopleAdapter;
import galsabex.showdo.my.bean.SharePeopleModel;
import galsabex.showdo.my.bean.SharePeopleMsg;

/**
 * The users who share products, with what their shares earned; a tap on an avatar opens that
 * user's page.
 */
public class SharePeopleActivity extends ShowBaseActivity {
    private SharePeopleAdapter adapter;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there and may touch the adapter and views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    SharePeopleMsg peopleMsg = ShowParserNew.getInstance().share_people_list(msg.obj.toString());
                    // Code 0 means success; any other code leaves the current rows as they are and
                    // only shows the server's message.
                    if (peopleMsg.getCode() == 0) {
                        adapter.updateData(peopleMsg.getSharePeopleModelList());
                    } else {
                        ShowDoTools.showTextToast(SharePeopleActivity.this, peopleMsg.getMessage());
                    }
                    break;
                // A message with what 100 carries display text in obj, which is toasted unchanged;
                // any other what value is ignored.
                case 100:
                    ShowDoTools.showTextToast(SharePeopleActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        ((TextView) findViewById(R.id.user_list_title)).setText(R.string.share_people_title);
        adapter = new SharePeopleAdapter(new ArrayList<SharePeopleModel>(), this);
        ((ListView) findViewById(R.id.user_list)).setAdapter(adapter);
        // This must stay after setAdapter, because the handler calls adapter.updateData as soon as
        // a reply with what 0 arrives.
        ShowHttpHelperNew.getInstance().share_people_list(handler, this, 1, 20, 1, 0);
    }
}
