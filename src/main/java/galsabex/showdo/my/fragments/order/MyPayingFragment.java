/*
 * Shows a paged, pull-to-refresh order list inside MyOrderListActivity and opens an order's detail
 * screen when a row is tapped. onRefresh and onLoadMore send list requests through
 * ShowHttpHelperNew, and the replies reach the shared handler. The handler parses the JSON with
 * ShowParserNew, feeds the adapter and then stops the matching pull indicator. current_page and
 * myOrderMsg are the state shared by the request side and the handler. The parent activity's flag
 * decides whether onResume reloads, and onActivityResult sets that flag from the detail screen's
 * result.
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

public class MyPayingFragment extends Fragment implements XListView.IXListViewListener{
    /**
     * Set in onCreate; the cast throws ClassCastException if the fragment is attached to any other
     * activity type.
     */
    private MyOrderListActivity parent;
    @InjectView(R.id.my_order_list_empty)
    RelativeLayout my_order_list_empty;
    @InjectView(R.id.my_order_list_listview)
    XListView my_order_list_listview;
    @InjectView(R.id.pd)
    ProgressBar pd;
    /**
     * 1-based number of the last requested page; onRefresh resets it, onLoadMore raises it before
     * requesting, and a failed load-more lowers it again.
     */
    private int current_page=1;
    private MyOrderMsg myOrderMsg;
    private MyOrderAdapter adapter;
    /**
     * Cases 0 and 1 handle refresh and load-more replies, and 10 and 11 stop the pull indicators.
     * Cases 100 and 101 carry a text to toast and end a refresh or a load-more.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Empties the previous list, then myOrderMsg is replaced by the parsed first
                    // page.
                    myOrderMsg.getList().clear();
                    myOrderMsg=ShowParserNew.getInstance().my_order_list(msg.obj.toString());
                    switch (myOrderMsg.getCode()){
                        case 0:
                            // Compares the list size with one page of 10 items.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(),10,my_order_list_listview);
                            initItems(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent,myOrderMsg.getMessage());
                            // On an error code the parsed list is still handed to the adapter,
                            // which also hides the spinner.
                            initItems(myOrderMsg.getList());
                            break;
                    }
                    handler.sendEmptyMessage(10);
                    break;
                case 1:
                    // Receives the current myOrderMsg with the new JSON; the check below compares
                    // its list size with current_page*10, e.g. 30 on page 3.
                    myOrderMsg=ShowParserNew.getInstance().my_order_list_loadmore(myOrderMsg,msg.obj.toString());
                    switch (myOrderMsg.getCode()){
                        case 0:
                            Utils.setXListViewFlag(myOrderMsg.getList().size(),current_page*10,my_order_list_listview);
                            loadMoreItems(myOrderMsg.getList());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent,myOrderMsg.getMessage());
                            // Rolls the page back so the next load-more asks for the same page;
                            // any other non-zero code leaves the page unchanged.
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
                // Apart from initItems, this is the only place that hides the first-load spinner.
                case 100:
                    ShowDoTools.showTextToast(parent,msg.obj.toString());
                    pd.setVisibility(View.GONE);
                    my_order_list_listview.stopRefresh();
                    break;
                case 101:
                    ShowDoTools.showTextToast(parent,msg.obj.toString());
                    current_page--;
                    my_order_list_listview.stopLoadMore();
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.parent=(MyOrderListActivity)this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View convertView=inflater.inflate(R.layout.fragment_my_order_list,container,false);
        // Views must be injected before prepareContent, which uses them.
        ButterKnife.inject(this, convertView);
        prepareContent();
        return convertView;
    }
    @OnClick(R.id.order_back)
    void clickToMainPage(){
        Utils.startMyIntent(this.parent, MainActivity.class);
    }
    private void prepareContent(){
        myOrderMsg=new MyOrderMsg();
        my_order_list_listview.setPullRefreshEnable(true);
        my_order_list_listview.setPullLoadEnable(true);
        my_order_list_listview.setClickable(false);
        my_order_list_listview.setXListViewListener(this);
        // The empty layout shows while the adapter has no rows, and tapping it retries the
        // refresh.
        my_order_list_listview.setEmptyView(my_order_list_empty);
        my_order_list_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        my_order_list_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has a header row, so shift by one
                int itemIndex=position-1;
                Intent intent=new Intent(MyPayingFragment.this.parent,MyOrderDetailActivity.class);
                intent.putExtra("order_id",myOrderMsg.getList().get(itemIndex).getOrder_id());
                intent.putExtra("status",myOrderMsg.getList().get(itemIndex).getOrder_status());
                intent.putExtra("flag",0);
                intent.putExtra("fragment_status",4);
                // Request code 11 is matched in onActivityResult.
                startActivityForResult(intent, 11);
            }
        });
        pd.setVisibility(View.VISIBLE);
        // The adapter starts on myOrderMsg's initial list and shares this fragment's handler.
        adapter=new MyOrderAdapter(this.parent,this.myOrderMsg.getList(),handler,false);
        my_order_list_listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the parent's flag is 4, the value sent as fragment_status and in the
        // list requests; onActivityResult may have just set it.
        if(this.parent.getFlag()==4){
            this.onRefresh();
        }
    }

    private void initItems(List<MyOrderModel> list){
        this.adapter.updateData(list);
        pd.setVisibility(View.GONE);
    }

    private void loadMoreItems(List<MyOrderModel> list){
        this.adapter.updateData(list);
    }

    @Override
    public void onRefresh() {
        current_page=1;
        // The trailing 0 here and the 1 in onLoadMore pair with handler cases 0 and 1; page size
        // 10 matches the handler's count checks.
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(),current_page,10,4,0);
        parent.refresh();
    }

    @Override
    public void onLoadMore() {
        current_page++;
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(),current_page,10,4,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                switch (resultCode) {
                    case 3:
                        // Result code 3 must come with an intent; fragment_status, which defaults
                        // to 0, becomes the parent's flag for the onResume check.
                        int intoFlag = data.getIntExtra("fragment_status", 0);
                        parent.setFlag(intoFlag);
                        break;
                }
                break;
        }
    }
}
