/*
 * Lists the user's unpaid orders in the same paged pull-to-refresh XListView and lets each one be
 * paid again. Refresh and load-more work as in the completed-orders tab, with status argument 1
 * and detail screens tagged fragment_status 2. Message 51, carrying a row index in arg1, starts a
 * repayment: the row and order id are kept, a pay-way screen opens for result, and its answer sets
 * payWay and sends a settlement request. The settlement reply (what 50) branches on payWay into a
 * unified-order call, PayDemoActivity or a UnionPay transaction-number request, whose reply (what
 * 40) launches the UnionPay plugin. onActivityResult also reads the UnionPay pay_result extra and
 * reloads on success.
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

/**
 * 未支付的订单Fragment页面
 */
public class MyOrderUnpayFragment extends Fragment implements XListView.IXListViewListener {

    @InjectView(R.id.my_order_list_listview)
    XListView my_order_list_listview;
    @InjectView(R.id.my_order_list_empty)
    RelativeLayout my_order_list_empty;
    @InjectView(R.id.pd)
    ProgressBar pd;

    /**
     * Set in onCreate by casting the host; its flag, refresh, payAgain and finish are used by this
     * tab.
     */
    private MyOrderListActivity parent;//父Activity

    private MyOrderAdapter adapter;//适配器

    private MyOrderMsg myOrderMsg;

    /**
     * Last settlement reply; its trade id feeds whichever payment route payWay selects.
     */
    private SettleAccountsMsg settleAccountsMsg;

    /**
     * Last UnionPay reply parsed in case 40; on code 0 its message is passed on as the transaction
     * number.
     */
    private ReturnMsgModel tnResult;

    /**
     * Set with payRow in case 51 and used by the settlement request in onActivityResult, so the
     * chosen pay way applies to the last row tapped.
     */
    private String payOrderId;//支付订单的id
    private int payRow;//支付订单所在的行

    /**
     * Set to 1 or 2 from the pay-way screen's result code; before any choice it is 0, which case
     * 50 routes to the unified-order call.
     */
    private int payWay;//支付方式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parent = (MyOrderListActivity) getActivity();
    }

    @OnClick(R.id.btn_back)
    void clickToMainPage() {
        Utils.startMyIntent(parent, MainActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        ButterKnife.inject(this, convertView);
        prepareContent();
        return convertView;
    }

    /**
     * 准备数据
     */
    private void prepareContent() {
        myOrderMsg = new MyOrderMsg();
        my_order_list_listview.setPullRefreshEnable(true);
        my_order_list_listview.setPullLoadEnable(true);
        my_order_list_listview.setClickable(false);
        my_order_list_listview.setXListViewListener(this);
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
                // Position is one above the order index, so position 1 reads the first order.
                position = position - 1;
                Intent intent = new Intent(parent, MyOrderDetailActivity.class);
                intent.putExtra("order_id", myOrderMsg.getList().get(position).getOrder_id());
                intent.putExtra("status", myOrderMsg.getList().get(position).getOrder_status());
                intent.putExtra("flag", 0);
                // Tags this tab as 2; a result code 3 from the detail screen copies the returned
                // value onto the parent's flag, which onResume checks.
                intent.putExtra("fragment_status", 2);
                startActivityForResult(intent, 11);
            }
        });
        pd.setVisibility(View.VISIBLE);
        // Built with one false flag here, unlike the completed tab's two true flags; the handler
        // is handed to the adapter, and case 51 is the branch that reads a row index from
        // msg.arg1.
        adapter = new MyOrderAdapter(parent, myOrderMsg.getList(), handler, false);
        my_order_list_listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the parent's flag is 0 or 2, 2 being the value this tab sends to the detail
        // screen.
        if (parent.getFlag() == 0 || parent.getFlag() == 2) {
            onRefresh();
        }
    }

    /**
     * 初始化ListView内容
     *
     * @param list
     */
    private void initItem(List<MyOrderModel> list) {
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
     * One-based page index shared with the handler, which steps it back after a failed load-more.
     */
    private int current_page = 1;//当前页数

    /*
     *下拉刷新
     */
    @Override
    public void onRefresh() {
        current_page = 1;
        if (Constants.loginMsg != null) {
            // Same request as the completed tab but with status argument 1; a refresh also calls
            // parent.refresh.
            ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 1, 0);
            parent.refresh();
        }
    }

    /*
     *加载更多
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request; case 101 or a code-2 reply undoes it, so page 3 failing
        // leaves current_page at 2.
        current_page++;
        ShowHttpHelperNew.getInstance().my_order_list(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 1, 1);
    }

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
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), 10, my_order_list_listview);
                            initItem(myOrderMsg.getList());
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            initItem(myOrderMsg.getList());
                            break;
                    }
                    handler.sendEmptyMessage(10);
                    break;
                case 1:
                    myOrderMsg = ShowParserNew.getInstance().my_order_list_loadmore(myOrderMsg, msg.obj.toString());
                    switch (myOrderMsg.getCode()) {
                        case 0:
                            // On page 2 the received total is passed with 20 expected.
                            Utils.setXListViewFlag(myOrderMsg.getList().size(), current_page * 10, my_order_list_listview);
                            loadMoreItems(myOrderMsg.getList());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, myOrderMsg.getMessage());
                            // Only code 2 rolls the page back; other non-zero codes keep it.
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
                // Settlement reply: a zero code picks the payment route from payWay, any other
                // code just shows the server message.
                case 50:
                    settleAccountsMsg = ShowParser.getInstance().parseSettleAccountsMsg(msg.obj.toString());
                    switch (settleAccountsMsg.getCode()) {
                        case 0:
                            switch (payWay) {
                                case 0:
                                    // onActivityResult only ever assigns 1 or 2, so this branch
                                    // runs while payWay still holds its initial 0.
                                    ShowHttpHelper.getInstance().unifiedorder(parent, handler, settleAccountsMsg.getTrade_id());
                                    break;
                                case 1:
                                    Intent intent = new Intent(parent, PayDemoActivity.class);
                                    intent.putExtra("trade_id", settleAccountsMsg.getTrade_id());
                                    // The row remembered with the order id gives the price; that
                                    // order must have at least one product for the name below.
                                    intent.putExtra("total_price", myOrderMsg.getList().get(payRow).getTotal_price());
                                    intent.putExtra("product_name", myOrderMsg.getList().get(payRow).getProducts().get(0).getProduct_name());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    // The row's total price is sent as a Float string, so 12.5f
                                    // becomes "12.5".
                                    ShowHttpHelper.getInstance().unionpay(parent, handler, Constants.loginMsg.getAuth_token(), settleAccountsMsg.getTrade_id(), Float.toString(myOrderMsg.getList().get(payRow).getTotal_price()));
                                    break;
                            }
                            break;
                        default:
                            ShowDoTools.showTextToast(parent, settleAccountsMsg.getMessage());
                            break;
                    }
                    break;
                case 40:
                    tnResult = ShowParser.getInstance().parseUnionpayTN(msg.obj.toString());
                    switch (tnResult.getCode()) {
                        case 0:
                            // Starts the UnionPay plugin with the transaction number from the
                            // reply; its outcome comes back to onActivityResult as the pay_result
                            // extra.
                            UPPayAssistEx.startPayByJAR(parent, PayActivity.class, null, null, tnResult.getMessage(), "00");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(parent, tnResult.getMessage());
                            break;
                    }
                    break;
                case 51:
                    // The row is kept alongside the order id because the later settlement reply
                    // needs the same row for price and product name.
                    payRow = msg.arg1;
                    payOrderId = myOrderMsg.getList().get(msg.arg1).getOrder_id();
                    // The parent is told which order is being paid again before the pay-way screen
                    // opens.
                    parent.payAgain(payOrderId);
                    Intent intent = new Intent(parent, SelectPayWayActivity.class);
                    // Request code 10 routes the chosen pay way back to onActivityResult.
                    startActivityForResult(intent, 10);
                    break;
                case 100:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    pd.setVisibility(View.GONE);
                    // Unlike the completed tab, this error path closes the header through message
                    // 10.
                    handler.sendEmptyMessage(10);
                    break;
                case 101:
                    ShowDoTools.showTextToast(parent, msg.obj.toString());
                    current_page--;
                    // Undoes onLoadMore's increment and closes the footer through message 11.
                    handler.sendEmptyMessage(11);
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The UnionPay result check runs before and apart from the request-code switch, for any
        // returned Intent.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String str = bundle.getString("pay_result");//银联支付返回值
            Log.i("app_log", "银联支付返回值===\n" + "str===" + str);
            if (str != null) {
                if (str.equalsIgnoreCase("success")) {    // 支付成功
                    ShowDoTools.showTextToast(parent, "支付成功");
                    // Only success reloads the list; failure and cancel just show a toast.
                    onRefresh();
                } else if (str.equalsIgnoreCase("fail")) {  // 支付失败
                    ShowDoTools.showTextToast(parent, "支付失败");
                } else if (str.equalsIgnoreCase("cancel")) {  // 取消支付
                    ShowDoTools.showTextToast(parent, "取消支付");
                }
            }
        }
        switch (requestCode) {
            case 10:
                switch (resultCode) {
                    case 1:
                        payWay = 1;
                        // Both choices send the same settlement request for payOrderId with final
                        // argument 2; only payWay differs, and it decides what case 50 does with
                        // the reply.
                        ShowHttpHelper.getInstance().SettleAccounts(parent, handler, Constants.loginMsg.getAuth_token(), payOrderId, 2);
                        break;
                    case 2:
                        payWay = 2;
                        ShowHttpHelper.getInstance().SettleAccounts(parent, handler, Constants.loginMsg.getAuth_token(), payOrderId, 2);
                        break;
                }
                break;
            case 11:
                // From the detail screen: 2 and 1 report payment success or failure, 3 hands back
                // a tab flag and needs data, and any other code closes the parent activity.
                if (resultCode == 2) {
                    PayUtils.paySuccess(parent);
                } else if (resultCode == 1) {
                    PayUtils.payFail(parent);
                } else if (resultCode == 3) {
                    int flag = data.getIntExtra("fragment_status", 0);
                    parent.setFlag(flag);
                } else {
                    parent.finish();
                }
                break;
            case 20:
                switch (resultCode) {
                    case 0:
                        // Request 20 reads productInfo from the parent's launching Intent, not
                        // from the returned data.
                        String productInfo = parent.getIntent().getStringExtra("productInfo");
                        ShowHttpHelper.getInstance().GetPaymentInfo(parent, handler, Constants.loginMsg.getAuth_token(), productInfo);
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
