/*
 * Loads the followed users' feed into an XListView through FriendAdapter, sending page requests
 * with the signed-in user's auth token and handling the answers in one Handler keyed by message
 * what. onRefresh asks for page 1 and onLoadMore for the next page. current_page and loadingMore
 * track which page is in flight, so a failed load can step the page back. The footer is enabled
 * only when the latest page came back full, and a confirmed unfollow reloads the list from page 1.
 */
package galsabex.showdo.friend;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.IntervalDialogClick;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.friend.adapter.FriendAdapter;
import galsabex.showdo.friend.bean.FollowListMsg;

/**
 * 关注动态: the products and videos of the users the signed-in user follows, newest first, a page
 * at a time (FriendAdapter). A row's more button offers to stop following its user.
 */
public class FriendActivity extends ShowBaseActivity implements XListView.IXListViewListener, FriendAdapter.CancelGuanZhu {
    /**
     * Page size sent with each request; a page with fewer items than this is taken as the last
     * one.
     */
    private static final int ITEM_COUNT = 10;
    private XListView listView;
    private FriendAdapter adapter;
    /**
     * Starts empty; its model list is what the adapter is created with before the first page
     * arrives.
     */
    private FollowListMsg followListMsg = new FollowListMsg();
    /**
     * 1-based number of the latest page asked for; onLoadMore raises it before sending and
     * failures lower it back.
     */
    private int current_page = 1;
    /**
     * True only while a next-page request is out, so the shared error case knows whether to undo
     * the page step.
     */
    private boolean loadingMore = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    listView.stopRefresh();
                    // A fresh parse replaces the whole holder, dropping any pages loaded before
                    // it.
                    followListMsg = ShowParser1_9.getInstance().parseFollowList(msg.obj.toString());
                    if (followListMsg.getCode() == 0) {
                        adapter.updateData(followListMsg.getModels());
                        // Ten items back enables the footer; seven means no more pages, so it is
                        // hidden.
                        listView.setPullLoadEnable(followListMsg.getModels().size() >= ITEM_COUNT);
                    } else {
                        ShowDoTools.showTextToast(FriendActivity.this, followListMsg.getMessage());
                    }
                    break;
                case 1:
                    listView.stopLoadMore();
                    loadingMore = false;
                    // Read before parsing, because the next page is parsed into the same holder
                    // and its count is compared afterwards.
                    int before = followListMsg.getModels().size();
                    ShowParser1_9.getInstance().parseFollowListMore(followListMsg, msg.obj.toString());
                    if (followListMsg.getCode() == 0) {
                        adapter.updateData(followListMsg.getModels());
                        // With 10 items before and 20 after, 20 - 10 = 10 keeps the footer; 13
                        // after gives 3 and hides it.
                        listView.setPullLoadEnable(followListMsg.getModels().size() - before >= ITEM_COUNT);
                    } else {
                        // Undoes onLoadMore's increment so the next load asks for the same page
                        // again.
                        current_page--;
                        ShowDoTools.showTextToast(FriendActivity.this, followListMsg.getMessage());
                    }
                    break;
                case 8://取消关注
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(FriendActivity.this, result.getMessage());
                    if (result.getCode() == 0) {
                        // On success the list reloads from page 1.
                        onRefresh();
                    }
                    break;
                // Error case shared by both requests, so both list states are ended, since either
                // could be pending.
                case 100:
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    // Only a pending next-page request moved current_page, so only then is it
                    // lowered.
                    if (loadingMore) {
                        loadingMore = false;
                        current_page--;
                    }
                    ShowDoTools.showTextToast(FriendActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        findViewById(R.id.friend_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (XListView) findViewById(R.id.friend_list);
        adapter = new FriendAdapter(followListMsg.getModels(), this);
        adapter.setCancel(this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        // Kept off until the first page shows whether more exist.
        listView.setPullLoadEnable(false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        // Clears a pending load-more flag so a later error does not lower the page that was just
        // reset to 1.
        loadingMore = false;
        ShowHttpHelper1_9.getInstance().follow_list(handler, Constants.loginMsg.getAuth_token(), current_page, ITEM_COUNT, 0);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; cases 1 and 100 lower it again on failure.
        current_page++;
        loadingMore = true;
        ShowHttpHelper1_9.getInstance().follow_list(handler, Constants.loginMsg.getAuth_token(), current_page, ITEM_COUNT, 1);
    }

    @Override
    public void clickCancel(final String user_id) {
        // The unfollow request goes out only after the user confirms; the negative button does
        // nothing.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.wenxintishi))
                .setMessage(getString(R.string.follow_feed_cancel) + "?")
                .setPositiveButton(getString(R.string.sure), new IntervalDialogClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShowHttpHelper.getInstance().delFellowSeller(FriendActivity.this, handler, Constants.loginMsg.getAuth_token(), user_id);
                    }
                }))
                .setNegativeButton(getString(R.string.cancel), null)
                .create().show();
    }
}
