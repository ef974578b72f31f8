/*
 * Shows an order before payment and carries it through to a payment channel. onCreate asks the
 * server for payment info, for a single product or for the shopping cart depending on the pay_flag
 * extra. The reply reaches the shared handler, which fills in the address block, the total and the
 * item list. Picking a pay method comes back through onActivityResult, which calls jieSuan to
 * check stock and address and submit the order. The order reply (handler case 60) then routes to
 * WeChat, Alipay or UnionPay, or straight to the result screen when nothing is owed. payMsg,
 * payWay, voucher_sn and total_price are the state these steps share.
 */
package galsabex.showdo.friend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import galsabex.showdo.R;
import galsabex.showdo.address.AddressListActivity;
import galsabex.showdo.address.bean.OrderInfo;
import galsabex.showdo.alipay.PayDemoActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DoubleUtil;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_3;
import galsabex.showdo.friend.adapter.OrderConfirmAdatper;
import galsabex.showdo.friend.bean.PayMsg;
import galsabex.showdo.friend.bean.PaylistMsg;
import galsabex.showdo.friend.bean.SettleAccountsMsg;
import galsabex.showdo.friend.util.MD5;
import galsabex.showdo.my.voucher.bean.VoucherModel;
import galsabex.showdo.pay.PayResultActivity;
import galsabex.showdo.pay.bean.WeChatMsg;
import galsabex.showdo.pay.common.PayConstants;
import galsabex.showdo.pay.common.PayUtils;

public class OrderConfirmActivity extends Activity {

    private Context context;

    @InjectView(R.id.order_list)
    ListView order_list;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.tel)
    TextView tel;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.order_total)
    TextView order_total;
    @InjectView(R.id.choose_receive_address_zhanshi)
    RelativeLayout choose_receive_address_zhanshi;
    @InjectView(R.id.pay_address)
    RelativeLayout pay_address;
    @InjectView(R.id.pay_way_text)
    TextView pay_way_text;
    @InjectView(R.id.pay_way_img)
    ImageView pay_way_img;

    private OrderConfirmAdatper orderConfirmAdatper;
    /**
     * Copy of the pay_flag extra. 0 loads one product's payment info and 1 loads the shopping
     * cart. onActivityResult reuses it to reload from the same source after an address change.
     */
    private int flag = 0;
    /**
     * 100 means nothing has been chosen yet. jieSuan submits no order until onActivityResult
     * replaces it with 0, 1 or 2.
     */
    private int payWay = 100;//支付方式
    /**
     * Stays empty while no voucher is applied. Handler case 90 sets or clears it, and jieSuan
     * sends it with the order.
     */
    private String voucher_sn = "";//抵用券SN码
    /**
     * Remarks keyed by the item's user_id and filled in by handler case 10. Items that share a
     * user_id overwrite a single entry.
     */
    private Map<Integer, String> remarks;
    private SettleAccountsMsg settleAccountsMsg;
    private PayMsg payMsg;
    /**
     * These three values equal the resultCode that the pay-way screen returns under request 11, so
     * onActivityResult can map that resultCode straight onto payWay.
     */
    private final int pay_weixin = 0;
    private final int pay_zhifubao = 1;
    private final int pay_yinlian = 2;
    private WeChatMsg WXResult;
    private ReturnMsgModel tnResult;
    private OrderInfo orderInfo;
    private String product_name;
    /**
     * Captured in jieSuan from the displayed total, so it already includes any voucher deduction
     * written by handler case 90.
     */
    private String total_price;
    private String trade_id;
    /**
     * One generator shared by every nonce the activity makes.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // inject has to follow setContentView, because it finds views by id in the inflated
        // layout.
        ButterKnife.inject(this);
        context = this;
        remarks = new HashMap<>();
        flag = getIntent().getIntExtra("pay_flag", 0);
        // A flag other than 0 or 1 sends no request, so the screen stays unfilled.
        switch (flag) {
            case 0:
                String productInfo = getIntent().getStringExtra("productInfo");
                ShowHttpHelper.getInstance().GetPaymentInfo(this, handler, Constants.loginMsg.getAuth_token(), productInfo);
                break;
            case 1:
                ShowHttpHelper.getInstance().Get_Payment_Info_Shopping_Cart(this, handler, Constants.loginMsg.getAuth_token());
                break;

        }
    }

    @OnClick(R.id.get_psd_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.choose_pay_way)
    void choosePayWay() {
        Intent intent = new Intent(this, SelectPayWayActivity.class);
        startActivityForResult(intent, 11);
    }

    /**
     * Both address rows open the address list under request 20. The payment-info reply shows
     * pay_address when an address exists and the other row when none does.
     */
    @OnClick(R.id.pay_address)
    void clickAddress() {
        Intent intent = new Intent(this, AddressListActivity.class);
        startActivityForResult(intent, 20);
    }

    @OnClick(R.id.choose_receive_address_zhanshi)
    void clickAddressZhanshi() {
        Intent intent = new Intent(this, AddressListActivity.class);
        startActivityForResult(intent, 20);
    }

    @OnClick(R.id.order_confirm_pay)
    void submitPay() {
        // Confirming does not pay directly. It opens the same pay-way screen as choosePayWay under
        // request 11, and the result handler then calls jieSuan.
        Intent intent = new Intent(this, SelectPayWayActivity.class);
        startActivityForResult(intent, 11);
    }

    public void jieSuan() {
        // payMsg is set only by a payment-info reply, so a pay-way pick made before that reply
        // arrives does nothing.
        if (payMsg == null) {
            return;
        }
        if (payMsg.getReserve_info() == 0) {
            new AlertDialog.Builder(this).setTitle("您尚未设置收货地址").setPositiveButton("确认", null).show();
        } else {

            // Every item must be on the market and within stock. The first failing item shows its
            // dialog and returns without submitting. The passing branch runs once per item but
            // only copies the shown total and the first item's name, so an empty list leaves
            // total_price at its previous value.
            for (int i = 0; i < payMsg.getPaylistMsgs().size(); i++) {
                if (payMsg.getPaylistMsgs().get(i).getIs_on_market() == 1
                        && payMsg.getPaylistMsgs().get(i).getProduct_count() <= payMsg.getPaylistMsgs().get(i).getProduct_stock() && payMsg.getReserve_info() == 1) {
                    // Reading the TextView instead of recomputing picks up the voucher-adjusted
                    // total written by handler case 90. For example, a shown "40" is what gets
                    // submitted.
                    total_price = order_total.getText().toString();
                    product_name = payMsg.getPaylistMsgs().get(0).getProduct_name();

                } else if (payMsg.getPaylistMsgs().get(i).getIs_on_market() == 0) {
                    new AlertDialog.Builder(this).setTitle("商品已下架").setPositiveButton("确认", null).show();
                    return;
                } else if (payMsg.getPaylistMsgs().get(i).getProduct_count() > payMsg.getPaylistMsgs().get(i).getProduct_stock()) {
                    new AlertDialog.Builder(this).setTitle("商品库存不足").setPositiveButton("确认", null).show();
                    return;
                }
            }

            if (payWay != 100) {
                // The product list string is built from payMsg and the remarks collected so far.
                String list = ShowParser.getInstance().parseProductContent(payMsg, remarks);
                if (payWay == pay_weixin) {
                    boolean isPaySupported;
                    // 570425345: minimum WeChat API level that supports payment
                    if (ShowDoApplication.getInstance().getWxApi().getWXAppSupportAPI() >= 570425345) {
                        isPaySupported = true;
                    } else {
                        isPaySupported = false;
                    }
                    if(isPaySupported) {
                        // The trailing 60 matches the handler case that parses the created-order
                        // reply.
                        ShowHttpHelper2_3.getInstance().order_2_3
                                (this, handler, Constants.loginMsg.getAuth_token(), payMsg.getInfoId(), list,
                                        payMsg.getTotal_delivery_charge(), total_price, voucher_sn, 0, 60);
                    }else{
                        ShowDoTools.showTextToast(this, "微信未安装或者版本不支持");
                    }
                } else {
                    // Alipay and UnionPay get no client-side check before the order is created.
                    ShowHttpHelper2_3.getInstance().order_2_3
                            (this, handler, Constants.loginMsg.getAuth_token(), payMsg.getInfoId(), list,
                                    payMsg.getTotal_delivery_charge(), total_price, voucher_sn, 0, 60);
                }
            }
        }
    }

    /**
     * Builds a WeChat PayReq from the unified-order reply and hands it to the WeChat app. The
     * activity closes only when sendReq returns true.
     */
    private void sendPayReq(WeChatMsg result) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = result.getPrepay_id();
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());
        req.packageValue = "prepay_id=" + result.getPrepay_id();
        // The parameters are added in alphabetical order of their names, and genAppSign signs them
        // in list order, so moving any add call changes the signature.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = genAppSign(signParams);
        // Registers right before sending, with the same app id that was put in req.appId.
        ShowDoApplication.getInstance().getWxApi().registerApp("YOUR_WECHAT_APP_ID");
        boolean b = ShowDoApplication.getInstance().getWxApi().sendReq(req);
        if (b) {
            finish();
        }
    }

    /**
     * 生成签名
     */

    private String genAppSign(List<NameValuePair> params) {
        // Joins each pair as name=value followed by &, then appends key= and the key, e.g.
        // "appid=A&noncestr=N&...&timestamp=T&key=K". The result is the MD5.getMessageDigest of
        // those bytes in upper case. getBytes uses the platform default charset.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");

        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }

    /**
     * 生成随机数
     */
    private String genNonceStr() {
        // Hashes the decimal text of a random long, so the nonce is a digest string rather than
        // the raw number.
        return MD5.getMessageDigest(String.valueOf(NONCE_RANDOM.nextLong()).getBytes());
    }

    private long genTimeStamp() {
        // Integer division truncates milliseconds to whole seconds, e.g. 12345678 ms gives 12345.
        return System.currentTimeMillis() / 1000;
    }

    private void UserInfo(List<PaylistMsg> payItem, List<VoucherModel> models) {
        // Each payment-info reply builds a fresh adapter over the new item and voucher lists. The
        // adapter receives handler, whose cases 10 and 90 read item indexes and voucher positions
        // from arg1.
        orderConfirmAdatper = new OrderConfirmAdatper(this, payItem, handler, models);
        order_list.setAdapter(orderConfirmAdatper);
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so every
     * case runs on the main thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // arg1 indexes payMsg's item list and msg.obj is the remark text, so payMsg
                    // must already be loaded.
                    remarks.put(payMsg.getPaylistMsgs().get(msg.arg1).getUser_id(), msg.obj.toString());
                    break;
                case 20:
                    // Cases 20 and 30 handle the same reply shape the same way. Code 0 redraws,
                    // code 2 shows the server message, and any other code changes nothing on
                    // screen, although payMsg has already been replaced.
                    payMsg = ShowParser.getInstance().parsePayMsg(msg.obj.toString());
                    switch (payMsg.getCode()) {
                        case 0:
                            // reserve_info 1 means an address is on file, so it is shown and the
                            // chooser row is hidden; otherwise the reverse.
                            if (payMsg.getReserve_info() == 1) {
                                pay_address.setVisibility(View.VISIBLE);
                                choose_receive_address_zhanshi.setVisibility(View.GONE);
                                name.setText(payMsg.getInfoName());
                                tel.setText(payMsg.getInfoTel());
                                address.setText(payMsg.getInfoLocation() + payMsg.getInfoAddress());

                            } else {
                                pay_address.setVisibility(View.GONE);
                                choose_receive_address_zhanshi.setVisibility(View.VISIBLE);
                            }
                            // The total is total_price plus delivery charge, e.g. "50" and "10"
                            // give 60.0, which Utils.jiequ formats for display.
                            double price = DoubleUtil.add(Double.parseDouble(payMsg.getTotal_price()), Double.parseDouble(payMsg.getTotal_delivery_charge()));
                            String price_str = Utils.jiequ(price);

                            order_total.setText("" + price_str);
                            UserInfo(payMsg.getPaylistMsgs(), payMsg.getVoucherModels());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(OrderConfirmActivity.this, payMsg.getMsg());
                            break;
                    }
                    break;
                case 30:
                    payMsg = ShowParser.getInstance().parsePayMsg(msg.obj.toString());
                    switch (payMsg.getCode()) {
                        case 0:
                            if (payMsg.getReserve_info() == 1) {
                                pay_address.setVisibility(View.VISIBLE);
                                choose_receive_address_zhanshi.setVisibility(View.GONE);
                                name.setText(payMsg.getInfoName());
                                tel.setText(payMsg.getInfoTel());
                                address.setText(payMsg.getInfoLocation() + payMsg.getInfoAddress());

                            } else {
                                pay_address.setVisibility(View.GONE);
                                choose_receive_address_zhanshi.setVisibility(View.VISIBLE);
                            }
                            double price1 = DoubleUtil.add(Double.parseDouble(payMsg.getTotal_price()), Double.parseDouble(payMsg.getTotal_delivery_charge()));

                            order_total.setText(Utils.jiequ(price1));
                            UserInfo(payMsg.getPaylistMsgs(), payMsg.getVoucherModels());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(OrderConfirmActivity.this, payMsg.getMsg());
                            break;
                    }
                    break;
                case 40:
                    // UnionPay transaction-number reply. On code 0 its message is the number
                    // handed to the UnionPay plugin.
                    tnResult = ShowParser.getInstance().parseUnionpayTN(msg.obj.toString());
                    switch (tnResult.getCode()) {
                        case 0:
                            UPPayAssistEx.startPayByJAR(OrderConfirmActivity.this, PayActivity.class, null, null,
                                    tnResult.getMessage(), "00");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(OrderConfirmActivity.this, tnResult.getMessage());
                            break;
                    }
                    break;

                case 60:
                    // Created-order reply, sent in answer to order_2_3.
                    orderInfo = ShowParser2_3.getInstance().parseOrder2_3(msg.obj.toString());
                    switch (orderInfo.getCode()) {
                        case 0:
                            String need_pay = orderInfo.getNeed_pay();
                            // need_pay at or below zero, e.g. "0.00" parsing to 0.0, skips every
                            // payment channel and goes straight to the result page with flag 0.
                            double test = Double.parseDouble(need_pay);
                            if (test < 0 || test == 0) {
                                PayConstants.address = payMsg.getInfoLocation() + payMsg.getInfoAddress();
                                PayConstants.phone_number = payMsg.getInfoTel();
                                PayConstants.recipients = payMsg.getInfoName();
                                PayConstants.total_price = total_price;
                                Intent intent = new Intent(OrderConfirmActivity.this, PayResultActivity.class);
                                intent.putExtra("flag", 0);//支付结果跳转标识码
                                startActivity(intent);
                                finish();
                            } else {
                                // PayConstants carries the address, phone, recipient and total to
                                // later payment screens, so it is filled before any channel
                                // starts.
                                PayConstants.address = payMsg.getInfoLocation() + payMsg.getInfoAddress();
                                PayConstants.phone_number = payMsg.getInfoTel();
                                PayConstants.recipients = payMsg.getInfoName();
                                PayConstants.total_price = total_price;
                                switch (payWay) {
                                    case pay_weixin:
                                        boolean isPaySupported;
                                        if (ShowDoApplication.getInstance().getWxApi().getWXAppSupportAPI() >= 570425345) {
                                            isPaySupported = true;
                                        } else {
                                            isPaySupported = false;
                                        }
                                        if (isPaySupported) {
                                            // WeChat needs a second server call. Its reply lands
                                            // in case 70, which builds the PayReq.
                                            ShowHttpHelper.getInstance().unifiedorder(OrderConfirmActivity.this, handler, orderInfo.getTrade_id());
                                            Log.i("订单号", orderInfo.getTrade_id());
                                        } else {
                                            ShowDoTools.showTextToast(OrderConfirmActivity.this, "微信未安装或者版本不支持");
                                        }
                                        break;
                                    case pay_zhifubao:
                                        // The trade id, total and product name go to the Alipay
                                        // screen, and this activity then finishes.
                                        trade_id = orderInfo.getTrade_id();
                                        Intent zhifubaoIntent = new Intent(OrderConfirmActivity.this, PayDemoActivity.class);
                                        zhifubaoIntent.putExtra("total_price", total_price);
                                        zhifubaoIntent.putExtra("product_name", product_name);
                                        zhifubaoIntent.putExtra("trade_id", trade_id);
                                        startActivityForResult(zhifubaoIntent, 0);
                                        finish();
                                        break;
                                    case pay_yinlian:
                                        // The UnionPay amount is recomputed from payMsg, not taken
                                        // from total_price. For example, 50 + 10 is sent as
                                        // Double.toString's "60.0".
                                        ShowHttpHelper.getInstance().unionpay
                                                (OrderConfirmActivity.this, handler, Constants.loginMsg.getAuth_token(),
                                                        orderInfo.getTrade_id(), Double.toString((Double.parseDouble(payMsg.getTotal_price()) + Double.parseDouble(payMsg.getTotal_delivery_charge()))));
                                        break;
                                }
                            }
                            // pay runs after every code 0 reply, including the nothing-owed
                            // branch. It acts only for WeChat.
                            pay();
                            break;
                        // Code 3 takes the same route to the result page as a zero need_pay.
                        case 3:
                            PayConstants.address = payMsg.getInfoLocation() + payMsg.getInfoAddress();
                            PayConstants.phone_number = payMsg.getInfoTel();
                            PayConstants.recipients = payMsg.getInfoName();
                            PayConstants.total_price = total_price;
                            Intent intent = new Intent(OrderConfirmActivity.this, PayResultActivity.class);
                            intent.putExtra("flag", 0);//支付结果跳转标识码
                            startActivity(intent);
                            finish();
                            break;
                        default:
                            ShowDoTools.showTextToast(OrderConfirmActivity.this, orderInfo.getMessage());
                            break;
                    }
                    break;


                case 70:
                    WXResult = ShowParser.getInstance().unifiedorder(msg.obj.toString());
                    // Code 0 goes on to sendPayReq and code 2 shows the server message. Other
                    // codes are ignored.
                    switch (WXResult.getCode()) {
                        case 0:
                            sendPayReq(WXResult);

                            break;
                        case 2:
                            ShowDoTools.showTextToast(OrderConfirmActivity.this, WXResult.getMessage());
                            break;
                    }
                    break;

                case 90:
                    // arg1 1000 means the voucher was removed, so voucher_sn is cleared and the
                    // total goes back to price plus delivery. Any other value indexes payMsg's
                    // voucher list.
                    int position = msg.arg1;
                    if (position == 1000) {
                        voucher_sn = "";
                        double price2 = DoubleUtil.add(Double.parseDouble(payMsg.getTotal_price()), Double.parseDouble(payMsg.getTotal_delivery_charge()));
                        order_total.setText(Utils.jiequ(price2));
                    } else {
                        VoucherModel model = payMsg.getVoucherModels().get(position);
                        // This local shadows the total_price field. The field picks up this value
                        // only later, when jieSuan reads order_total.
                        double total_price;
                        voucher_sn = model.getVoucher_sn();
                        // A voucher smaller than the goods price is subtracted from goods plus
                        // delivery, e.g. 50 + 10 − 20 = 40. Otherwise only delivery is charged: a
                        // voucher of 60, or exactly 50, against a price of 50 leaves 10.
                        if (Double.parseDouble(payMsg.getTotal_price()) > Double.parseDouble(model.getVoucher_amount())) {
                            total_price = DoubleUtil.sub(DoubleUtil.add(Double.parseDouble(payMsg.getTotal_price()), Double.parseDouble(payMsg.getTotal_delivery_charge())), Double.parseDouble(model.getVoucher_amount()));
                        } else {
                            total_price = Double.parseDouble(payMsg.getTotal_delivery_charge());
                        }
                        order_total.setText(Utils.jiequ(total_price));
                    }
                    break;

                case 100://显示错误信息
                    ShowDoTools.showTextToast(OrderConfirmActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent is read for a pay_result extra, whatever the request code. success,
        // fail and cancel each show a toast and call PayUtils, other strings do nothing here, and
        // the request-code switch below still runs afterwards.
        if (data != null) {
            //支付认证回调值部分
            String str = data.getExtras().getString("pay_result");
            System.out.println("银联支付返回值===\nstr===" + str);
            if (str.equalsIgnoreCase("success")) {
                ShowDoTools.showTextToast(this, "支付成功");
                PayUtils.paySuccess(this);
            } else if (str.equalsIgnoreCase("fail")) {
                ShowDoTools.showTextToast(this, "支付失败");
                PayUtils.payFail(this);
            } else if (str.equalsIgnoreCase("cancel")) {
                ShowDoTools.showTextToast(OrderConfirmActivity.this, "取消支付");
                PayUtils.payFail(OrderConfirmActivity.this);
            }

        }
        switch (requestCode) {
            case 11://选择支付方式回调
                // resultCode 0, 1 or 2 selects WeChat, Alipay or UnionPay. Any other code keeps
                // the previous payWay.
                switch (resultCode) {
                    case 0:
                        payWay = pay_weixin;
                        pay_way_img.setImageResource(R.drawable.pay_wechat);
                        pay_way_text.setText(getString(R.string.wx_pay));
                        break;
                    case 1:
                        payWay = pay_zhifubao;
                        pay_way_img.setImageResource(R.drawable.pay_zhifubao);
                        pay_way_text.setText(getString(R.string.zhifubao_pay));
                        break;
                    case 2:
                        payWay = pay_yinlian;
                        pay_way_img.setImageResource(R.drawable.pay_yinlian);
                        pay_way_text.setText(getString(R.string.yinlian_pay));
                        break;
                }
                // Runs after every result under request 11, so each pick of a method submits an
                // order once a method is set.
                jieSuan();
                break;
            case 20://收货地址回调
                switch (resultCode) {
                    // resultCode 0 from the address list reloads payment info so the new address
                    // shows. Any flag other than 1 takes the product path here, including values
                    // that onCreate ignored.
                    case 0:
                        if (flag == 1) {
                            ShowHttpHelper.getInstance().Get_Payment_Info_Shopping_Cart(this, handler, Constants.loginMsg.getAuth_token());
                        } else {
                            String productInfo = getIntent().getStringExtra("productInfo");
                            ShowHttpHelper.getInstance().GetPaymentInfo(this, handler, Constants.loginMsg.getAuth_token(), productInfo);
                        }
                        break;
                }
                break;
        }
    }

    private void pay() {
        // Only the WeChat case has a body, and it just warns when the installed WeChat is too old.
        // Other channels do nothing here.
        switch (payWay) {
            case pay_weixin:
                boolean isPaySupported;
                if (ShowDoApplication.getInstance().getWxApi().getWXAppSupportAPI() >= 570425345) {
                    isPaySupported = true;
                } else {
                    isPaySupported = false;
                }
                if(!isPaySupported) {
                    ShowDoTools.showTextToast(this, "微信版本不支持");
                }
                break;
        }
    }
}
