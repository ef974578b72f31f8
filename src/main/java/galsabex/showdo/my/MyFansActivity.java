/*
 * Lists a user's fans. onCreate reads the extras, gives FansListAdapter this screen's handler, and
 * calls load. load sends the other-user request by numeric user_id when flag is 1, or the own
 * request by token otherwise. The handler parses with whichever parser matches that request and
 * updates the adapter. Replies 7 and 8 toast and reload, and 4 and 100 toast their text.
 */
package galsabex.showdo.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.adapter.FansListAdapter;
import galsabex.showdo.my.bean.Fans;
import galsabex.showdo.my.bean.FansMsg;

/**
 * A user's fans (extras int flag 0 own / 1 other, String user_id); each row opens that user's page
 * and follows or unfollows them.
 */
public class MyFansActivity extends ShowBaseActivity {
    private int flag;
    private String user_id;
    /**
     * Starts empty and is filled only by successful case 0 replies.
     */
    private FansListAdapter adapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The parser choice mirrors load's: flag 1 uses the other-user parser, any
                    // other value the own-list parser.
                    FansMsg fansMsg = flag == 1 ? ShowParserNew.getInstance().parseOtherFanUsers(msg.obj.toString())
                            : ShowParser.getInstance().parseFansMsg(msg.obj.toString());
                    if (fansMsg.getCode() == 0) {
                        adapter.updateData(fansMsg.getList());
                    } else {
                        // A nonzero code toasts the message and leaves the list as it is.
                        ShowDoTools.showTextToast(MyFansActivity.this, fansMsg.getMsg());
                    }
                    break;
                case 7:
                // load's requests carry 0, while the adapter also holds this handler. These
                // replies are toasted and followed by a fresh load, so the list reflects the
                // change.
                case 8:
                    ShowDoTools.showTextToast(MyFansActivity.this, ShowParser.getInstance().getReturnMsg(msg.obj.toString()).getMessage());
                    load();
                    break;
                case 4:
                case 100:
                    ShowDoTools.showTextToast(MyFansActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        ((TextView) findViewById(R.id.user_list_title)).setText(R.string.fans_title);
        flag = getIntent().getIntExtra("flag", 1);
        user_id = getIntent().getStringExtra("user_id");
        // The handler is handed to each row through the adapter, so row actions report back into
        // the switch above.
        adapter = new FansListAdapter(this, new ArrayList<Fans>(), handler);
        ((ListView) findViewById(R.id.user_list)).setAdapter(adapter);
        load();
    }

    private void load() {
        String auth_token = Constants.loginMsg == null ? "" : Constants.loginMsg.getAuth_token();
        if (flag == 1) {
            // user_id must be a numeric string here. Both branches ask for page 1 of size 20 only,
            // so at most the first 20 fans are listed.
            ShowHttpHelperNew.getInstance().otherFanUsers(handler, auth_token, Integer.parseInt(user_id), 1, 20, 0);
        } else {
            ShowHttpHelper.getInstance().fanUsers(handler, auth_token, 1, 20, 0);
        }
    }
}
