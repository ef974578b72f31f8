/*
 * Lists the logged-in user's orders in a pull-to-refresh XListView and drives order confirmation
 * and repayment from it. Replies and row actions arrive through one Handler, keyed by msg.what,
 * which the adapter also receives. Messages 0 and 1 load or append a page, 15 confirms receipt, 51
 * starts repayment for a row, and 50 and 40 carry the payment on. Repayment needs a fixed order:
 * 51 stores the row and order id, the pay-way screen returns through onActivityResult request 10,
 * which sets payWay and asks for settlement, and message 50 then opens the chosen payment path.
 * current_page is shared by refresh, load-more and the handler.
 */
package galsabex.showdo.my.fragments.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.alipay.PayDemoActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.friend.SelectPayWayActivity;
import galsabex.showdo.friend.bean.SettleAccountsMsg;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyOrderDetailActivity;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.adapter.MyOrderAdapter;
import galsabex.showdo.my.bean.MyOrderModel;
import galsabex.showdo.my.bean.MyOrderModelProduct;
import galsabex.showdo.my.bean.MyOrderMsg;
import galsabex.showdo.pay.common.PayUtils;
import galsabex.showdo.shop.bean.PostRemarkMsg;

public class MyOrderAllFragment extends Fragment implements XListView.IXListViewListener {
    private MyOrderListActivity parent;
    private MyOrderAdapter adapter;
    /**
     * Created empty in prepareContent so the adapter has a list before any reply; a refresh swaps
     * in a new object, while a load-more merges into this one.
     */
    private MyOrderMsg myOrderMsg;
    @InjectView(R.id.my_order_list_listview)
    XListView my_order_list_listview;
    @InjectView(R.id.my_order_list_empty)
    RelativeLayout my_order_list_empty;
    @InjectView(R.id.pd)
    ProgressBar pd;
    /**
     * Page counter starting at 1; onLoadMore raises it before requesting and failed replies lower
     * it again.
     */
    private int current_page = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parent = (MyOrderListActivity) getActivity();
    }

    @OnClick(R.id.my_order_list_empty_textview)
    void clickToMainPage() {
        Utils.startMyIntent(parent, MainActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View allView  = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.inject(this, allView);
        prepareContent();
        return allView;
    }

    private void prepareContent() {
        myOrderMsg = new MyOrderMsg();
        my_order_list_listview.setPullRefreshEnable(true);
        my_order_list_listview.setPullLoadEnable(true);
        my_order_list_listview.setClickable(false);
        my_order_list_listview.setXListViewListener(this);
        // With no orders the empty layout shows instead; tapping the layout reloads, while its
        // text view opens the main page.
        my_order_list_listview.setEmptyView(my_order_list_empty);
        my_order_list_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        my_order_list_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The clicked position is shifted down by one before indexing the order list, e.g.
                // position 1 reads order 0.
                int i = position - 1;
                Intent intent = new Intent(parent, MyOrderDetailActivity.class);
                intent.putExtra("order_id", myOrderMsg.getList().get(i).getOrder_id());
                intent.putExtra("status", myOrderMsg.getList().get(i).getOrder_status());
                // The detail screen answers under request code 11, which onActivityResult handles.
                intent.putExtra("fragment_status", 100);
                intent.putExtra("flag", 0);
                startActivityForResult(intent, 11);
            }
        });
        // The progress bar stays up until initItem or an error message hides it.
        pd.setVisibility(View.VISIBLE);
        // The adapter receives this fragment's handler, so it can post messages to it.
        adapter = new MyOrderAdapter(parent, myOrderMsg.getList(), handler,true);
        my_order_list_listview.setAdapter(adapter);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the host's flag is 100; request 11 with result code 3 is where that
        // flag is set.
        if(parent.getFlag() == 100) {
            onRefresh();
        }
    }

    /**
     * Used for first-page replies on success and on failure, so the progress bar is hidden either
     * way.
     */
    private void initItem(List<MyOrderModel> list) {
        adapter.updateData(list);
        pd.setVisibility(View.GONE);
    }

    private void loadMoreItems(List<MyOrderModel> list) {
        adapter.updateData(list);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The previous list is emptied before the parsed reply replaces myOrderMsg;
                    // initItem then hands the new list to the adapter.
                    myOrderMsg.getList().clear();
                    myOrderMsg = ShowParserNew.getInstance().my_order_list(msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // Passes the page's item count and the page size of 10 to
                            // Utils.setXListViewFlag along with the list view.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), 10, my_order_list_listview);
                            initItem(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            initItem(myOrderMsg.getList());
                            break;
                    }
                    // A follow-up message 10 stops the refresh animation after either outcome.
                    handler.sendEmptyMessage(10);
                    break;
                case 1:
                    // The parser is given the current myOrderMsg and returns the merged result, so
                    // earlier pages stay in the list.
                    myOrderMsg = ShowParserNew.getInstance().my_order_list_loadmore(myOrderMsg, msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // The total count is checked against current_page * 10, e.g. 30 on
                            // page 3.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), current_page * 10, my_order_list_listview);
                            loadMoreItems(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            // Undoing onLoadMore's increment makes the next load-more ask for the
                            // same page.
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
                // 100 shows its text and ends a refresh; 101 also steps the page back and ends a
                // load-more. Both hide the progress bar.
                case 100:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    pd.setVisibility(View.GONE);
                    handler.sendEmptyMessage(10);
                    break;
                case 101:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    current_page--;
                    pd.setVisibility(View.GONE);
                    handler.sendEmptyMessage(11);
                    break;
                    //确认收货
                case 15:
                    confirmOrder = ShowParser.getInstance().parsePostRemarkMsg(msg.obj.toString());
                    switch (confirmOrder.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(parent, "成功");
                            onRefresh();
                            parent.toDoneFragment();
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, "订单不存在");
                            break;
                        case 3:
                            ShowDoTools.showTextToast(parent, "订单状态有误");
                            break;
                    }
                    break;
                    //支付相关
                case 50:
                    // Settlement reply; on code 0 the trade id goes down the path chosen by
                    // payWay, which onActivityResult set earlier.
                    settleAccountsMsg = ShowParser.getInstance().parseSettleAccountsMsg(msg.obj.toString());
                    switch (settleAccountsMsg.getCode()) {
                        case 0:
                            switch (payWay) {
                                //微信
                                case 0:
                                    ShowHttpHelper.getInstance().unifiedorder(parent, handler, settleAccountsMsg.getTrade_id());
                                    break;
                                //支付宝
                                case 1:
                                    Intent intent = new Intent(parent, PayDemoActivity.class);
                                    intent.putExtra("trade_id", settleAccountsMsg.getTrade_id());
                                    // The row remembered with the order id gives the price; its
                                    // first product's name labels the payment.
                                    intent.putExtra("total_price", myOrderMsg.getList().get(payRow).getTotal_price());
                                    intent.putExtra("product_name", myOrderMsg.getList().get(payRow).getProducts().get(0).getProduct_name());
                                    startActivity(intent);
                                    break;
                                //银联
                                case 2:
                                    // The row's total is sent as text through Float.toString, e.g.
                                    // 12.5f becomes "12.5".
                                    ShowHttpHelper.getInstance().unionpay(parent, handler, Constants.loginMsg.getAuth_token(), settleAccountsMsg.getTrade_id(), Float.toString(myOrderMsg.getList().get(payRow).getTotal_price()));
                                    break;
                            }
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, settleAccountsMsg.getMessage());
                            break;
                    }
                    break;
                case 51:
                    // arg1 is the row index; it and its order id are stored for the later
                    // settlement and price lookups, then the pay-way screen is opened under
                    // request code 10.
                    payRow = msg.arg1;
                    payOrderId = myOrderMsg.getList().get(msg.arg1).getOrder_id();
                    parent.payAgain(payOrderId);
                    Intent intent = new Intent(parent, SelectPayWayActivity.class);
                    startActivityForResult(intent, 10);
                    break;
                case 40:
                    // UnionPay reply: code 0 starts the UnionPay plugin with the returned message
                    // as the transaction number and mode "00"; code 2 shows the message.
                    tnResult = ShowParser.getInstance().parseUnionpayTN(msg.obj.toString());
                    switch (tnResult.getCode()) {
                        case 0:
                            UPPayAssistEx.startPayByJAR(parent, PayActivity.class, null, null, tnResult.getMessage(), "00");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, tnResult.getMessage());
                            break;
                    }
                default:break;
            }
        }
    };
    //*************支付相关*******************
    private String payOrderId;
    private int payRow;//支付订单所在的行
    private SettleAccountsMsg settleAccountsMsg;
    private PostRemarkMsg confirmOrder;
    private ReturnMsgModel tnResult;//银联
    /**
     * Read by message 50; onActivityResult request 10 sets it to 1 or 2, and 0 is the field's
     * starting value.
     */
    private int payWay;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is checked for a pay_result extra before the request-code switch;
        // success reloads the list, while fail and cancel only show a toast.
        if(data != null){
            String str = data.getExtras().getString("pay_result");//银联支付
            Log.i("app_log","银联支付返回值===\nstr==="+str);
            if(str != null)
            {
                if(str.equalsIgnoreCase("success"))
                {
                    ShowDoTools.showTextToast(parent, "支付成功");
                    onRefresh();
                }else if(str.equalsIgnoreCase("fail"))
                {
                    ShowDoTools.showTextToast(parent, "支付失败");
                }else if(str.equalsIgnoreCase("cancel"))
                {
                    ShowDoTools.showTextToast(parent, "取消支付");
                }
            }
        }
        switch (requestCode) {
            case 20:
                switch (resultCode) {
                    case 0:
                        // Reads productInfo from the host activity's own launch intent and asks
                        // for payment info with it.
                        String productInfo = parent.getIntent().getStringExtra("productInfo");
                        ShowHttpHelper.getInstance().GetPaymentInfo(parent, handler, Constants.loginMsg.getAuth_token(), productInfo);
                        break;
                    default:break;
                }
                break;
            //支付
            case 10:
                switch (resultCode) {
                    //支付宝
                    case 1:
                        payWay = 1;
                        // Both choices settle the stored payOrderId with the same final argument
                        // 2; only payWay differs, and it steers message 50.
                        ShowHttpHelper.getInstance().SettleAccounts(parent, handler, Constants.loginMsg.getAuth_token(), payOrderId, 2);
                        break;
                    //银联
                    case 2:
                        payWay = 2;
                        ShowHttpHelper.getInstance().SettleAccounts(parent, handler, Constants.loginMsg.getAuth_token(), payOrderId, 2);
                        break;
                    default:break;
                }
                break;
        //订单详情
            case 11:
                // Detail screen results: 2 and 1 report pay success or failure, 3 copies
                // fragment_status into the host's flag, and any other code finishes the host. That
                // includes 0, Activity.RESULT_CANCELED, which Android returns when the detail
                // screen sets no result.
                if(resultCode == 2) {
                    PayUtils.paySuccess(parent);
                } else if (resultCode == 1) {
                    PayUtils.payFail(parent);
                } else if(resultCode == 3) {
                    // This branch needs data; the flag copied here is the one onResume compares
                    // with 100.
                    int flag = data.getIntExtra("fragment_status", 0);
                    parent.setFlag(flag);
                } else {
                    parent.finish();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        // Without a login no request is sent, but the host's refresh is still called.
        if (Constants.loginMsg != null) {
            ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(),current_page, 10, 0, 0);
        }
        parent.refresh();
    }

    @Override
    public void onLoadMore() {
        current_page++;
        // Same request as onRefresh except for the page and the final argument, 1 instead of 0.
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 0, 1);
    }
}
