/*
 * Lists the signed-in user's system messages on an XListView in pages of ten, with pull-to-refresh
 * and pull-to-load-more. onRefresh and onLoadMore send requests with the auth token and a page
 * number. Each reply comes back as a Message to the handler, which parses it, updates systemMsg
 * and the adapter, and steps current_page back when a load fails. The adapter is given the same
 * handler.
 */
package galsabex.showdo.im;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.im.adapter.SystemMsgAdapter;
import galsabex.showdo.im.bean.SystemMsg;

/**
 * 系统消息: the signed-in user's system messages, a page at a time (SystemMsgAdapter). A follow or
 * unfollow from a row reloads the first page so the row shows the new state.
 */
public class SystemMsgActivity extends ShowBaseActivity implements XListView.IXListViewListener {
    /**
     * The page size sent with every request, and also the row count that decides whether another
     * page is offered.
     */
    private static final int ITEM_COUNT = 10;
    private XListView listView;
    private SystemMsgAdapter adapter;
    private SystemMsg systemMsg = new SystemMsg();
    /**
     * Starts at 1. It is raised before a load-more request and lowered again when that load fails.
     */
    private int current_page = 1;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://第一页
                    listView.stopRefresh();
                    // The new object replaces systemMsg only when its code is 0, so a failed
                    // refresh keeps the rows already shown.
                    SystemMsg firstPage = ShowParserNew.getInstance().sys_message(msg.obj.toString());
                    if (firstPage.getCode() == 0) {
                        systemMsg = firstPage;
                        adapter.updateData(systemMsg.getList());
                        // A full page suggests more may follow. With a page size of 10, a page of
                        // 10 rows enables load-more and a page of 7 disables it.
                        listView.setPullLoadEnable(systemMsg.getList().size() >= ITEM_COUNT);
                    } else {
                        ShowDoTools.showTextToast(SystemMsgActivity.this, firstPage.getMessage());
                    }
                    break;
                case 1://加载更多
                    listView.stopLoadMore();
                    // Counts the rows before the parser appends to systemMsg, so the growth of the
                    // list gives the size of this page.
                    int before = systemMsg.getList().size();
                    ShowParserNew.getInstance().sys_message_loadmore(systemMsg, msg.obj.toString());
                    if (systemMsg.getCode() == 0) {
                        adapter.updateData(systemMsg.getList());
                        // For example, 10 rows before and 20 after gives 10, so load-more stays
                        // on; 16 after gives 6 and turns it off.
                        listView.setPullLoadEnable(systemMsg.getList().size() - before >= ITEM_COUNT);
                    } else {
                        // The page was not added, so this steps back and lets the next load-more
                        // request that page again.
                        current_page--;
                        ShowDoTools.showTextToast(SystemMsgActivity.this, systemMsg.getMessage());
                    }
                    break;
                case 7://关注
                case 8://取消关注
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(SystemMsgActivity.this, result.getMessage());
                    // Only a zero code reloads the list; the toast is shown for both outcomes.
                    if (result.getCode() == 0) {
                        onRefresh();
                    }
                    break;
                case 101:
                    // Undoes the increment made in onLoadMore, matching the failure branch of case
                    // 1.
                    current_page--;
                    listView.stopLoadMore();
                    ShowDoTools.showTextToast(SystemMsgActivity.this, msg.obj.toString());
                    break;
                case 100:
                    // Ends the refresh spinner without touching current_page, which onRefresh has
                    // already set to 1.
                    listView.stopRefresh();
                    ShowDoTools.showTextToast(SystemMsgActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        findViewById(R.id.system_msg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (XListView) findViewById(R.id.system_msg_list);
        // Starts with the empty list of the first SystemMsg. Because systemMsg itself is replaced
        // on refresh, later rows reach the adapter only through updateData.
        adapter = new SystemMsgAdapter(this, systemMsg.getList(), handler);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        // Load-more stays off until a first page comes back full.
        listView.setPullLoadEnable(false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        // The last argument, 0 here and 1 in onLoadMore, matches the handler case that reads the
        // reply.
        ShowHttpHelperNew.getInstance().sys_message(handler, Constants.loginMsg.getAuth_token(), current_page, ITEM_COUNT, 0);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent; the handler lowers it again if the load fails.
        current_page++;
        ShowHttpHelperNew.getInstance().sys_message(handler, Constants.loginMsg.getAuth_token(), current_page, ITEM_COUNT, 1);
    }
}
