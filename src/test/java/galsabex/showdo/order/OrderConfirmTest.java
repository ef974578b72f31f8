/*
 * Drives checkout from OrderConfirmActivity. It covers the default address and per-shop lines,
 * vouchers and remarks, settling the selected cart lines, and the three pay ways through to
 * PayResultActivity. State starts with two orders, so a test's new order is at index 2, and a
 * second shop's order at index 3. The pay way is picked in SelectPayWayActivity, whose result
 * giveBack returns to the confirmation screen. PayTask.resultStatus is a static field that sets
 * the Alipay outcome, and any test that changes it must restore it.
 */
package galsabex.showdo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.alipay.PayDemoActivity;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.friend.OrderConfirmActivity;
import galsabex.showdo.friend.SelectPayWayActivity;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.pay.PayResultActivity;
import galsabex.showdo.server.State;
import galsabex.showdo.wxapi.WXPayEntryActivity;

public class OrderConfirmTest extends ShopTest {

    /** Order confirmation as the option popup's "buy now" opens it. */
    private static OrderConfirmActivity open(String productId, int count, int typeId) {
        MainActivity main = signedIn();
        Intent intent = new Intent(main, OrderConfirmActivity.class);
        intent.putExtra("productInfo", ShowParser.getInstance().PaymentProductInfo(productId, count, typeId));
        // This builds the screen without waiting, so a test can check a load that never fills the
        // total.
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    private static OrderConfirmActivity buyNow(String productId, int count, int typeId) {
        OrderConfirmActivity oc = open(productId, count, typeId);
        // The total is written only once the product has loaded; a missing product leaves it
        // empty, which is why that test uses open().
        waitFor(() -> text(oc, R.id.order_total).length() > 0);
        return oc;
    }

    /** Chooses the pay way (0 WeChat, 1 Alipay, 2 UnionPay) and waits for the order to be placed. */
    private static void pay(OrderConfirmActivity oc, int way) {
        tap(oc.findViewById(R.id.order_confirm_pay));
        SelectPayWayActivity select = next(oc, SelectPayWayActivity.class);
        // The way number indexes this array, so only 0, 1 and 2 are valid.
        int[] ids = {R.id.pay_way_wechat, R.id.pay_way_zhifubao, R.id.pay_way_yinlian};
        tap(select.findViewById(ids[way]));
        giveBack(oc, select);
        // && binds tighter than ||, so this waits either for a third order plus a start from the
        // confirmation screen, or for any start from the application context, which is the WeChat
        // path's route.
        waitFor(() -> State.list("orders").size() > 2 && shadowOf(oc).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static void assertUnpaid(PayResultActivity result, String total) {
        assertEquals("支付未完成", text(result, R.id.pay_result_title));
        assertEquals("小明", text(result, R.id.pay_result_recipients));
        assertEquals(total, text(result, R.id.pay_result_total_price));
        // The order placed by the test sits at index 2 and must still have status 1 after an
        // unfinished payment.
        assertEquals(1, State.list("orders").getJSONObject(2).getIntValue("order_status"));
    }

    @Test
    public void buyNowShowsDefaultAddressTotalAndContactsSeller() {
        OrderConfirmActivity oc = buyNow("1", 2, 1);
        assertEquals("小明", text(oc, R.id.name));
        assertEquals("广东省深圳市南山区科技园路1号", text(oc, R.id.address));
        // Two units of product 1 at 19.90 each give 39.80.
        assertEquals("39.80", text(oc, R.id.order_total));
        ListView list = oc.findViewById(R.id.order_list);
        assertEquals(1, list.getAdapter().getCount());
        View line = row(list, 0);
        tap(line.findViewById(R.id.contact_seller_rel_order_confirm));
        MyRongFragmentActivity chat = next(oc, MyRongFragmentActivity.class);
        assertEquals("2", chat.getIntent().getStringExtra("target_id"));
        assertEquals("小红的店", text(chat, R.id.rong_title));
    }

    @Test
    public void remarkAndVoucherGoWithTheOrderAndTheVoucherLowersTheTotal() {
        OrderConfirmActivity oc = buyNow("3", 2, 5);
        // Two units of product 3 total 139.80, and voucher option 1 takes 10 off, leaving 129.80.
        assertEquals("139.80", text(oc, R.id.order_total));
        View line = row(oc.<ListView>findViewById(R.id.order_list), 0);
        ((EditText) line.findViewById(R.id.item_order_list_remark)).setText("请周末送");
        tap(line.findViewById(R.id.voucher_rel));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 满100减10
        waitFor(() -> text(oc, R.id.order_total).equals("129.80"));
        pay(oc, 1);
        JSONObject order = State.list("orders").getJSONObject(2);
        assertEquals("V0002", order.getString("voucher_sn"));
        // The voucher, the reduced amount due and the remark typed on the line are all stored on
        // the placed order.
        assertEquals("129.80", order.getString("need_pay"));
        assertEquals("请周末送", order.getString("shop_remark"));
    }

    @Test
    public void cartSettlementOrdersTheSelectedLinesAndTakesThemOutOfTheCart() {
        JSONObject selected = JSONObject.parseObject("{\"cart_id\":1,\"user_id\":\"1\",\"product_id\":\"2\",\"product_type_id\":3,\"product_count\":1,\"is_select\":1}");
        JSONObject other = JSONObject.parseObject("{\"cart_id\":2,\"user_id\":\"1\",\"product_id\":\"4\",\"product_type_id\":6,\"product_count\":1,\"is_select\":0}");
        State.list("cart").add(selected);
        State.list("cart").add(JSONObject.parseObject("{\"cart_id\":3,\"user_id\":\"1\",\"product_id\":\"7\",\"product_type_id\":10,\"product_count\":1,\"is_select\":1}"));
        State.list("cart").add(other);
        MainActivity main = signedIn();
        Intent intent = new Intent(main, OrderConfirmActivity.class).putExtra("pay_flag", 1);
        OrderConfirmActivity oc = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        waitFor(() -> text(oc, R.id.order_total).length() > 0);
        assertEquals("105.00", text(oc, R.id.order_total));
        ListView list = oc.findViewById(R.id.order_list);
        assertEquals(2, list.getAdapter().getCount());
        View last = row(list, 1); // 老王's 茶具套装, with the voucher
        tap(last.findViewById(R.id.voucher_rel));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // 不使用优惠券
        pass(0);
        // With no voucher the last shop's line is 66.00. Voucher option 1 takes it to 56.00 and
        // the total to 95.00, so the first shop's share is 39.00, as its order later shows.
        assertEquals("66.00", text(last, R.id.total_price));
        tap(last.findViewById(R.id.voucher_rel));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 满100减10
        waitFor(() -> text(oc, R.id.order_total).equals("95.00"));
        assertEquals("56.00", text(last, R.id.total_price));
        View reused = row(list, 0);
        // Binding position 1 into row 0's view makes that view show the last shop. The remark
        // typed there then lands on the second order, not the first, so remarks follow the
        // position and not the view.
        list.getAdapter().getView(1, reused, list); // the first shop's row view now shows the last shop
        ((EditText) reused.findViewById(R.id.item_order_list_remark)).setText("请周末送");
        pay(oc, 1);
        assertEquals(1, State.list("cart").size());
        // Only the unselected line is left in the cart.
        assertEquals(other, State.list("cart").get(0));
        assertEquals("39.00", State.list("orders").getJSONObject(2).getString("need_pay"));
        assertEquals("56.00", State.list("orders").getJSONObject(3).getString("need_pay"));
        assertEquals("", State.list("orders").getJSONObject(2).getString("shop_remark"));
        assertEquals("请周末送", State.list("orders").getJSONObject(3).getString("shop_remark"));
    }

    @Test
    public void weChatPayEndsUnpaid() {
        OrderConfirmActivity oc = buyNow("1", 1, 1);
        pay(oc, 0);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The WeChat path starts its entry screen from the application context. The test builds
        // WXPayEntryActivity from that intent, and the entry screen then opens the result screen.
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class, entry).setup().get();
        assertUnpaid(next(wx, PayResultActivity.class), "19.90");
    }

    @Test
    public void alipayEndsUnpaid() {
        OrderConfirmActivity oc = buyNow("1", 1, 1);
        pay(oc, 1);
        PayDemoActivity alipay = next(oc, PayDemoActivity.class);
        assertEquals("19.90", text(alipay, R.id.pay_demo_total_price));
        tap(alipay.findViewById(R.id.pay_demo_pay));
        // With resultStatus at its "6001" default, the Alipay screen finishes and the result
        // screen reports the order unpaid.
        waitFor(alipay::isFinishing);
        assertUnpaid(next(alipay, PayResultActivity.class), "19.90");
    }

    @Test
    public void unionPayEndsUnpaid() {
        OrderConfirmActivity oc = buyNow("1", 1, 1);
        pay(oc, 2);
        Activity union = next(oc, com.unionpay.uppay.PayActivity.class);
        // The UnionPay screen is returned with no result data, which the confirmation screen
        // treats as unpaid.
        giveBack(oc, union);
        assertUnpaid(next(oc, PayResultActivity.class), "19.90");
    }

    @Test
    public void aPaidPaymentShowsTheSuccessScreen() {
        // "9000" makes the Alipay task report success; the finally block restores "6001" so later
        // tests still end unpaid.
        PayTask.resultStatus = "9000";
        try {
            OrderConfirmActivity oc = buyNow("1", 1, 1);
            pay(oc, 1);
            PayDemoActivity alipay = next(oc, PayDemoActivity.class);
            tap(alipay.findViewById(R.id.pay_demo_pay));
            waitFor(alipay::isFinishing);
            PayResultActivity result = next(alipay, PayResultActivity.class);
            assertEquals("支付成功", text(result, R.id.pay_result_title));
            assertTrue(text(result, R.id.pay_result_address).startsWith("广东省深圳市南山区"));
        } finally {
            PayTask.resultStatus = "6001";
        }
    }
    @Test
    public void aVoucherWorthMoreThanTheGoodsLeavesNothingToPay() {
        // A 50.00 voucher is added for user 1, worth more than the single 19.90 item.
        State.list("vouchers").add(JSONObject.parseObject("{\"id\":9,\"voucher_sn\":\"V0009\",\"user_id\":\"1\",\"voucher_amount\":\"50.00\",\"voucher_description\":\"立减50\"}"));
        OrderConfirmActivity oc = buyNow("1", 1, 1);
        View line = row(oc.<ListView>findViewById(R.id.order_list), 0);
        tap(line.findViewById(R.id.voucher_rel));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // 立减50
        waitFor(() -> text(oc, R.id.order_total).equals("0.00"));
        // The discount is capped at the line's price, so it shows 19.90 instead of 50.00 and the
        // total falls to 0.00.
        assertEquals("-￥19.90", ((TextView) line.findViewById(R.id.voucher_amount)).getText().toString());
        pay(oc, 2);
        // With nothing to pay, choosing UnionPay opens the success screen at once, without
        // starting a payment screen.
        PayResultActivity result = next(oc, PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.pay_result_title));
        assertEquals("0.00", State.list("orders").getJSONObject(2).getString("need_pay"));
    }

    @Test
    public void aProductThatIsGoneIsReported() {
        OrderConfirmActivity oc = open("99", 1, 1);
        // Product 99 does not exist: a toast reports it and the total stays empty.
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(oc, R.id.order_total));
    }
    @Test
    public void leavingThePayWayChooserPlacesNoOrder() {
        OrderConfirmActivity oc = buyNow("1", 1, 1);
        tap(oc.findViewById(R.id.order_confirm_pay));
        SelectPayWayActivity select = next(oc, SelectPayWayActivity.class);
        // Backing out of the chooser returns no pay way, so the label keeps its placeholder,
        // nothing is started, and State still holds only the two seeded orders.
        select.onBackPressed();
        giveBack(oc, select);
        assertEquals("选择支付方式", text(oc, R.id.pay_way_text));
        assertEquals(null, shadowOf(oc).getNextStartedActivity());
        assertEquals(2, State.list("orders").size());
    }
}
