/*
 * Requests the forward ranking once in onCreate and fills the list from the reply delivered to the
 * handler. Message 0 carries the raw reply text, which ShowParser2_3 parses; message 100 carries
 * an error text that is shown as a toast.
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
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.tool.ShowParser2_3;
import galsabex.showdo.my.adapter.CommissionRankingAdapter;
import galsabex.showdo.my.bean.CommissionRankingModel;
import galsabex.showdo.my.bean.CommissionRankingMsg;

/**
 * The commission ranking: users by what their forwards earned, the highest first.
 */
public class CommissionRankingActivity extends ShowBaseActivity {
    private CommissionRankingAdapter adapter;

    /**
     * Created while the activity is built on the main thread, so its messages are handled there
     * and can update the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    CommissionRankingMsg rankingMsg = ShowParser2_3.getInstance().forward_ranking_list(msg.obj.toString());
                    // Code 0 means success; any other code shows the server's message and leaves
                    // the list as it was.
                    if (rankingMsg.getCode() == 0) {
                        adapter.setDatas(rankingMsg.getModels());
                    } else {
                        ShowDoTools.showTextToast(CommissionRankingActivity.this, rankingMsg.getMessage());
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(CommissionRankingActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        ((TextView) findViewById(R.id.user_list_title)).setText(R.string.commission_ranking_title);
        adapter = new CommissionRankingAdapter(this, new ArrayList<CommissionRankingModel>(), handler);
        ((ListView) findViewById(R.id.user_list)).setAdapter(adapter);
        // This is the only request this screen makes; the list is not reloaded later.
        ShowHttpHelper2_3.getInstance().forward_ranking_list(handler, 1, 20, 0);
    }
}
