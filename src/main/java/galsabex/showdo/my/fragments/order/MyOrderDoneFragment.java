/*
 * Shows the signed-in user's completed orders in a pull-to-refresh XListView, paging ten at a
 * time. prepareContent wires the list, its empty view and the adapter once the views are injected.
 * onRefresh and onLoadMore send paged requests with the fragment's handler, and handleMessage
 * parses the replies, replaces myOrderMsg and feeds its list to the adapter. current_page is
 * shared by the request methods and the handler, which steps it back when a load-more fails.
 * Tapping an order opens its detail screen for result; a status returned from there is stored on
 * the parent, and onResume reads it to decide whether to reload.
 */
package galsabex.showdo.my.fragments.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyOrderDetailActivity;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.adapter.MyOrderAdapter;
import galsabex.showdo.my.bean.MyOrderModel;
import galsabex.showdo.my.bean.MyOrderMsg;

/**
 * 已完成的订单Fragment页面
 */
public class MyOrderDoneFragment extends Fragment implements XListView.IXListViewListener {

    @InjectView(R.id.my_order_list_listview)
    XListView my_order_list_listview;
    @InjectView(R.id.my_order_list_empty)
    RelativeLayout my_order_list_empty;
    @InjectView(R.id.pd)
    ProgressBar pd;

    /**
     * Set in onCreate by casting the host, so any host other than MyOrderListActivity makes the
     * cast throw; its flag, refresh and navigation are used throughout.
     */
    private MyOrderListActivity parent;//父Activity

    private MyOrderAdapter adapter;//适配器

    /**
     * Replaced by each refresh parse and handed back into the load-more parser with the new
     * response; item clicks index into its list.
     */
    private MyOrderMsg myOrderMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parent = (MyOrderListActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.inject(this, convertView);
        // prepareContent touches the injected views, so it has to run after ButterKnife.inject.
        prepareContent();
        return convertView;
    }

    @OnClick(R.id.btn_back)
    void clickToMainPage() {
        Utils.startMyIntent(parent, MainActivity.class);
    }

    /**
     * 准备内容
     */
    private void prepareContent() {
        myOrderMsg = new MyOrderMsg();
        my_order_list_listview.setPullRefreshEnable(true);
        my_order_list_listview.setPullLoadEnable(true);
        my_order_list_listview.setClickable(false);
        my_order_list_listview.setXListViewListener(this);
        // With no rows the empty layout is shown instead of the list, and tapping it retries
        // through onRefresh.
        my_order_list_listview.setEmptyView(my_order_list_empty);
        my_order_list_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        my_order_list_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The click position is one above the order's index, so position 1 opens the first
                // order in myOrderMsg.
                position = position - 1;
                Intent intent = new Intent(parent, MyOrderDetailActivity.class);
                intent.putExtra("order_id", myOrderMsg.getList().get(position).getOrder_id());
                intent.putExtra("status", myOrderMsg.getList().get(position).getOrder_status());
                // Tags this tab as 3; if the detail screen returns result code 3, onActivityResult
                // copies the returned value onto the parent's flag.
                intent.putExtra("fragment_status", 3);
                intent.putExtra("flag", 0);
                startActivityForResult(intent, 11);
            }
        });
        // The spinner stays visible until a list reply (what 0) or a refresh error (what 100)
        // hides it.
        pd.setVisibility(View.VISIBLE);
        adapter = new MyOrderAdapter(parent, myOrderMsg.getList(), handler, true, true);
        my_order_list_listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while the parent's flag is 3, the value this tab sends to the
        // detail screen.
        if (parent.getFlag() == 3) {
            onRefresh();
        }
    }

    /**
     * 初始化ListView内容
     *
     * @param list
     */
    private void initItems(List<MyOrderModel> list) {
        adapter.updateData(list);
        pd.setVisibility(View.GONE);
    }

    /**
     * 加载更多内容
     *
     * @param list
     */
    private void loadMoreItems(List<MyOrderModel> list) {
        adapter.updateData(list);
    }

    /**
     * One-based page index shared with the handler: onRefresh resets it to 1, onLoadMore advances
     * it, and failed load-mores step it back.
     */
    private int current_page = 1;//当前页数

    /**
     * 获取订单列表
     */
    @Override
    public void onRefresh() {
        current_page = 1;
        // Nothing is requested while no user is logged in.
        if (Constants.loginMsg != null) {
            // Asks for page 1 with a page size of 10 and status argument 3; onLoadMore makes the
            // same call with its page and a final argument of 1 instead of 0.
            ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 3, 0);
            parent.refresh();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Advanced before the request so the handler's error branches can undo it: if page 2 fails
        // current_page returns to 1 and the next pull asks for page 2 again.
        current_page++;
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 3, 1);
    }

    /**
     * 执行结果的回调函数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                switch (resultCode) {
                    case 3:
                        // data is read only for result code 3, so the detail screen must return an
                        // Intent with that code.
                        int intoFlag = data.getIntExtra("fragment_status", 0);
                        parent.setFlag(intoFlag);
                        break;
                }
                break;
        }
    }

    /**
     * Receives replies and follow-ups by msg.what: 0 and 1 carry refresh and load-more response
     * strings in msg.obj, 10 and 11 stop the matching list animation, and 100 and 101 carry error
     * text for a failed refresh or load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The previous list is emptied before the fresh parse replaces myOrderMsg.
                    myOrderMsg.getList().clear();
                    myOrderMsg = ShowParserNew.getInstance().my_order_list(msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // Passes the received row count with 10, the size of one page, to the
                            // list-state helper.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), 10, my_order_list_listview);
                            initItems(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            // Even on an error code the parsed list is shown and the spinner
                            // hidden.
                            initItems(myOrderMsg.getList());
                            break;
                    }
                    // Queued whatever code came back, so the pull-refresh header always closes
                    // after a reply.
                    handler.sendEmptyMessage(10);
                    break;
                case 1:
                    myOrderMsg = ShowParserNew.getInstance().my_order_list_loadmore(myOrderMsg, msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // The expected count grows with the page: on page 3 the received total
                            // is passed with 30.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), current_page * 10, my_order_list_listview);
                            loadMoreItems(myOrderMsg.getList());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            // Only code 2 rolls the page back so the next load-more retries it;
                            // other non-zero codes keep the advanced page.
                            current_page--;
                            break;
                    }
                    handler.sendEmptyMessage(11);
                    break;
                case 10:
                    my_order_list_listview.stopRefresh();
                    break;
                case 11:
                    my_order_list_listview.stopLoadMore();
                    break;
                case 100:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    pd.setVisibility(View.GONE);
                    // A failed refresh hides the spinner and closes the header directly, without
                    // the what 10 round trip.
                    my_order_list_listview.stopRefresh();
                    break;
                case 101:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    current_page--;
                    my_order_list_listview.stopLoadMore();
                    break;
            }
        }
    };
}
