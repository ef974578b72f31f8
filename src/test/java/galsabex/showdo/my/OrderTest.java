/*
 * Covers the buyer's order lists and details, paying an unpaid order again, confirming receipt,
 * the seller's shop (its orders, products and groups), and routing a tapped push notification.
 * Orders and products come from `State`, and tests change a status there, for example marking an
 * order shipped, before opening a screen. Order list adapters place rows between a header and a
 * footer, so one order gives a count of 3. Screens opened for results get those results back
 * through `giveBack`, or by hand with `receiveResult` where Robolectric does not deliver them.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import com.unionpay.uppay.PayActivity;
import galsabex.showdo.R;
import galsabex.showdo.alipay.PayDemoActivity;
import galsabex.showdo.friend.SelectPayWayActivity;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.pay.PayResultActivity;
import galsabex.showdo.server.State;
import galsabex.showdo.shop.OrderListActivity;
import galsabex.showdo.shop.ProductGroupActivity;
import galsabex.showdo.common.zlistview.widget.ZSwipeItem;
import galsabex.showdo.shop.ProductManageActivity;

/** My orders, the seller's orders and push-tap routing. */
public class OrderTest extends MyTabTest {

    private static ListView list(Activity screen) {
        // May return null until the list screen has laid out its current tab, which is why tests
        // check for null before counting.
        return (ListView) screen.findViewById(R.id.my_order_list_listview);
    }

    /** The Done tab lists the finished order; its detail shows the lines and the address. */
    @Test
    public void doneTabListsOrderAndDetailShowsLinesAndAddress() {
        MainActivity main = signedIn("13800000001");
        MyOrderListActivity orders = open(main, R.id.my_galsabex_order_done, MyOrderListActivity.class);
        // A count of 3 is the header, the one done order, and the footer.
        waitFor(() -> list(orders) != null && list(orders).getAdapter().getCount() == 3);
        android.view.View row = list(orders).getAdapter().getView(1, null, list(orders));
        assertEquals("已完成", text(row, R.id.item_my_order_status));
        assertEquals("总价：￥19.9", text(row, R.id.item_my_order_total_price));
        assertEquals("运费：￥0.00", text(row, R.id.item_my_order_total_yunfei));

        // Position 1 is the order row, just past the header.
        list(orders).performItemClick(row, 1, 1);
        MyOrderDetailActivity detail = next(orders, MyOrderDetailActivity.class);
        TextView address = (TextView) detail.findViewById(R.id.my_order_detail_address);
        waitFor(() -> address.length() > 0);
        assertEquals("广东省广州市天河区体育西路1号", address.getText().toString());
        ListView lines = (ListView) detail.findViewById(R.id.my_order_detail_products);
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("白色 M", text(lines.getAdapter().getView(0, null, lines), R.id.product_type_name));
    }

    /** All and Unpaid list the unpaid order with its total; cancelling it in its detail shows it as cancelled under All. */
    @Test
    public void unpaidOrderListedAndCancelled() {
        MainActivity main = signedIn("13800000001");
        MyOrderListActivity orders = open(main, R.id.my_galsabex_order_unpay, MyOrderListActivity.class);
        waitFor(() -> list(orders) != null && list(orders).getAdapter().getCount() == 3);
        android.view.View row = list(orders).getAdapter().getView(1, null, list(orders));
        assertEquals("未付款", text(row, R.id.item_my_order_status));
        assertEquals("总价：￥48.8", text(row, R.id.item_my_order_total_price));
        assertEquals("运费：￥5.00", text(row, R.id.item_my_order_total_yunfei));

        orders.findViewById(R.id.my_order_tab_all).performClick();
        // Under All there are 2 orders, unpaid and done, for a count of 4. The unpaid one is at
        // position 2.
        waitFor(() -> list(orders) != null && list(orders).getAdapter().getCount() == 4);
        row = list(orders).getAdapter().getView(2, null, list(orders));
        assertEquals("未付款", text(row, R.id.item_my_order_status));
        list(orders).performItemClick(row, 2, 2);
        MyOrderDetailActivity detail = next(orders, MyOrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.my_order_detail_cancel).isShown());
        detail.findViewById(R.id.my_order_detail_cancel).performClick();
        waitFor(detail::isFinishing);
        // Cancelling writes status 10 to order 1 and finishes the detail.
        assertEquals(10, State.find("orders", "order_id", "1").getIntValue("order_status"));
        giveBack(orders, detail);
        // After the detail's result is returned, the list reloads and the same row shows as
        // cancelled.
        waitFor(() -> list(orders).getAdapter().getCount() == 4 && "已取消".equals(text(list(orders).getAdapter().getView(2, null, list(orders)), R.id.item_my_order_status)));
        assertEquals(100, orders.getFlag());
    }

    /** Taps the pay button of the list's second order and chooses the pay way; waits for the pay to start. */
    private static void payAgain(MyOrderListActivity orders, int way) {
        // Child 0 is the header, so child 2 is the second order row.
        list(orders).getChildAt(2).findViewById(R.id.item_my_order_pay).performClick();
        ShadowLooper.idleMainLooper();
        SelectPayWayActivity select = next(orders, SelectPayWayActivity.class);
        select.findViewById(way).performClick();
        // The choice made on the pay-way screen is handed back by hand, so the order list runs its
        // result handling.
        Shadows.shadowOf(orders).receiveResult(Shadows.shadowOf(orders).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        // Paying starts the chosen pay screen, and the test waits until it has been started.
        waitFor(() -> Shadows.shadowOf(orders).peekNextStartedActivity() != null);
    }

    /** An unpaid order's pay button (here the second of two) settles it again and hands it to the chosen pay way (Alipay, then UnionPay), which answers unpaid. */
    @Test
    public void unpaidOrderPaysAgain() {
        JSONObject older = State.find("orders", "order_id", "1").clone();
        // A copy of order 1 under id 3 with a total of 10.00 and no delivery charge, so its
        // amounts are easy to tell apart.
        older.putAll(JSON.parseObject("{order_id: '3', total_price: '10.00', delivery_charge: '0.00', need_pay: '10.00', recipients: '小红'}"));
        State.list("orders").add(0, older); // listed after order 1
        MainActivity main = signedIn("13800000001");
        MyOrderListActivity orders = open(main, R.id.my_galsabex_order_unpay, MyOrderListActivity.class);
        waitFor(() -> list(orders) != null && list(orders).getChildCount() == 4);
        payAgain(orders, R.id.pay_way_zhifubao);
        PayDemoActivity alipay = next(orders, PayDemoActivity.class);
        // The pay screen gets order 3's trade id and its total, 10.00 as a float.
        assertEquals(State.find("orders", "order_id", "3").getString("trade_id"), alipay.getIntent().getStringExtra("trade_id"));
        assertEquals(10f, alipay.getIntent().getFloatExtra("total_price", 0), 0.001);
        assertEquals(1, State.find("orders", "order_id", "3").getIntValue("order_status"));
        // Paying on this screen ends unpaid, so the result screen reports the payment as not
        // complete and shows order 3's amount and recipient.
        tap(alipay.findViewById(R.id.pay_demo_pay));
        waitFor(alipay::isFinishing);
        PayResultActivity result = next(alipay, PayResultActivity.class);
        assertEquals("支付未完成", text(result, R.id.pay_result_title));
        assertEquals("10.00", text(result, R.id.pay_result_total_price));
        assertEquals("小红", text(result, R.id.pay_result_recipients));

        payAgain(orders, R.id.pay_way_yinlian);
        // Returning from the UnionPay screen with no result makes the list show the
        // cancelled-payment toast.
        giveBack(orders, next(orders, PayActivity.class));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    /** Confirming receipt of a shipped order under All finishes it and shows the Done tab. */
    @Test
    public void confirmReceiptMovesOrderToDone() {
        MainActivity main = signedIn("13800000001");
        State.find("orders", "order_id", "1").put("order_status", 3); // the seller has shipped it
        MyOrderListActivity orders = open(main, R.id.my_galsabex_order_all, MyOrderListActivity.class);
        waitFor(() -> list(orders) != null && list(orders).getChildCount() == 4);
        android.view.View row = list(orders).getChildAt(2);
        assertEquals("待收货", text(row, R.id.item_my_order_status));
        // A shipped order hides its pay button and offers confirm instead.
        assertEquals(View.GONE, row.findViewById(R.id.item_my_order_pay).getVisibility());
        row.findViewById(R.id.item_my_order_confirm).performClick();
        // Confirming switches the list to flag 3, the Done tab, which shows the finished order
        // between header and footer.
        waitFor(() -> orders.getFlag() == 3 && list(orders) != null && list(orders).getAdapter().getCount() == 4);
        assertEquals(4, State.find("orders", "order_id", "1").getIntValue("order_status"));
    }

    /** The seller's shop lists the orders of its products; a row opens its detail. */
    @Test
    public void shopListsItsOrders() {
        MainActivity main = signedIn("13800000002");
        OrderListActivity shop = open(main, R.id.my_galsabex_shop, OrderListActivity.class);
        ListView rows = (ListView) shop.findViewById(R.id.shop_order_list);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        // Order 2, the done one, is listed first, then the unpaid one.
        assertEquals("订单号：2", text(row, R.id.order_list_order_id));
        assertEquals("已完成", text(row, R.id.order_list_status));
        assertEquals("支付金额：￥19.9", text(row, R.id.order_list_price));
        assertEquals("未付款", text(rows.getAdapter().getView(1, null, rows), R.id.order_list_status));

        rows.performItemClick(row, 0, 0);
        galsabex.showdo.shop.OrderDetailActivity detail = next(shop, galsabex.showdo.shop.OrderDetailActivity.class);
        ListView lines = (ListView) detail.findViewById(R.id.shop_order_detail_products);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals("广东省广州市天河区体育西路1号", text(detail.getWindow().getDecorView(), R.id.shop_order_detail_address));
        assertEquals("白色 M", text(lines.getAdapter().getView(0, null, lines), R.id.product_type_name));
    }

    /** From the shop, the seller takes a product off the shelf; the next loads show it under off the shelf. */
    @Test
    public void sellerTakesProductOffTheShelf() {
        MainActivity main = signedIn("13800000002");
        OrderListActivity shop = open(main, R.id.my_galsabex_shop, OrderListActivity.class);
        shop.findViewById(R.id.shop_product_manage).performClick();
        ProductManageActivity manage = next(shop, ProductManageActivity.class);
        ListView rows = (ListView) manage.findViewById(R.id.product_manage_list);
        // The seller has 3 products on the shelf.
        waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals("纯棉T恤", text(rows.getAdapter().getView(0, null, rows), R.id.product_name));
        assertEquals("5.0%", text(rows.getAdapter().getView(0, null, rows), R.id.forward_charge)); // ￥1.00 of ￥19.90
        // This row button takes the product off the shelf, so the on-shelf list drops to 2.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.edit_product).performClick();
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getCount() == 2);
        // The off-shelf tab then lists only the product just removed.
        manage.findViewById(R.id.product_manage_off_shelf).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 1
                && "纯棉T恤".equals(text(rows.getAdapter().getView(0, null, rows), R.id.product_name)));
    }

    /** Swiping a product group reveals its delete button, which deletes the group. */
    @Test
    public void sellerSwipesAndDeletesGroup() {
        MainActivity main = signedIn("13800000002");
        OrderListActivity shop = open(main, R.id.my_galsabex_shop, OrderListActivity.class);
        shop.findViewById(R.id.shop_product_group).performClick();
        ProductGroupActivity groups = next(shop, ProductGroupActivity.class);
        ListView rows = (ListView) groups.findViewById(R.id.product_group_list);
        waitFor(() -> rows.getChildCount() == 2);
        // The first group holds 2 products.
        assertEquals("2", text(rows.getChildAt(0), R.id.group_count));
        ZSwipeItem swipe = (ZSwipeItem) rows.getChildAt(0).findViewById(R.id.swipe_item);
        long t = android.os.SystemClock.uptimeMillis();
        int w = swipe.getWidth();
        // Drags from 10 px inside the right edge to 150 px inside it, a leftward swipe of 140 px,
        // which is enough to open the row.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w - 150, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w - 150, 10, 0));
        assertTrue(swipe.isOpen());
        // The delete button is usable only once the swipe has opened, which the previous assertion
        // makes sure of.
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        waitFor(() -> "删除分组成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getCount() == 1);
        assertEquals("特价", text(rows.getAdapter().getView(0, null, rows), R.id.group_name));
    }

    /** Tapping an order-shipped notification (push_type 103) opens my orders on the Done tab. */
    @Test
    public void shippedNotificationOpensDoneTab() {
        launch(MainActivity.class);
        Intent tap = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"push_type\":\"103\"}");
        RuntimeEnvironment.application.sendBroadcast(tap);
        // Lets the receiver's queued work run once before checking what it started.
        waitFor(() -> true);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("flag", 0));
        // The activity is started from a receiver, not from an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
