/*
 * Drives product pages, the option popup and the cart as a signed-in user, and checks both the
 * screens and the backend's State lists (cart, favorites, products) that the local server reads
 * and writes. Helpers open each screen the way the app does and then wait on the main looper until
 * the server's replies are bound. Tests use phone 13800000001, whose cart lines carry user_id "1",
 * and 13800000003, whose cart lines are seeded with user_id "3" before signing in. open and grid
 * come from MyTabTest.
 */
package galsabex.showdo.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.friend.CircleSkuActivity;
import galsabex.showdo.friend.OrderConfirmActivity;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyCollectionActivity;
import galsabex.showdo.my.MyTabTest;
import galsabex.showdo.product.ImgDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.server.State;

/** Product detail, the option popup (buy now / add to cart) and the cart. */
public class ProductCartTest extends MyTabTest {

    /** Opens the product page the way the app's lists do: extra product_id. */
    private static ProductDetailActivity openProduct(MainActivity main, String productId) {
        // Builds the detail page directly with the same product_id extra the lists put in, so no
        // list has to load first.
        Intent intent = new Intent(main, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.product_detail_name);
        // A non-empty name is the sign that the product reply has arrived and been bound.
        waitFor(() -> name.getText().length() > 0);
        return detail;
    }

    /** Opens the option popup from the product page (buy now or add to cart) and waits for the options. */
    private static CircleSkuActivity openPopup(ProductDetailActivity detail, int button) {
        // next checks that the click really started CircleSkuActivity before building it.
        detail.findViewById(button).performClick();
        CircleSkuActivity sku = next(detail, CircleSkuActivity.class);
        // The test waits until the confirm button is enabled, which it treats as the options
        // having loaded.
        waitFor(() -> sku.findViewById(R.id.sku_confirm).isEnabled());
        return sku;
    }

    /** User 3's cart: 纯棉T恤 白色 M x1 and 黑色 L x2 (小红的店), 手工饼干 原味 x2 (小明); none selected. */
    private static void cartOfUser3() {
        // Three lines for user "3", all with is_select 0, so the cart opens with nothing ticked
        // and a total of 0.00.
        String[] lines = {
            "{\"cart_id\":1,\"user_id\":\"3\",\"product_id\":\"1\",\"product_type_id\":1,\"product_count\":1,\"is_select\":0}",
            "{\"cart_id\":2,\"user_id\":\"3\",\"product_id\":\"1\",\"product_type_id\":2,\"product_count\":2,\"is_select\":0}",
            "{\"cart_id\":3,\"user_id\":\"3\",\"product_id\":\"5\",\"product_type_id\":7,\"product_count\":2,\"is_select\":0}"};
        // The lines go straight into the State cart list. This has to happen before openCart,
        // because the cart reads the list from the server when it opens.
        for (String line : lines) {
            State.list("cart").add(JSON.parseObject(line));
        }
    }

    /** Opens the cart from the my tab and waits for its rows. */
    private static CartActivity openCart(MainActivity main, int rows) {
        // Reached from the my tab, so the my tab has to be showing on main already, as it is after
        // signedIn.
        main.findViewById(R.id.my_galsabex_cart).performClick();
        CartActivity cart = next(main, CartActivity.class);
        XListView list = (XListView) cart.findViewById(R.id.carelist);
        // The count is rows + 1 because child 0 is the pull-refresh header. settle also advances
        // the clock, so any delayed load can come due.
        settle(() -> list.getAdapter() != null && list.getChildCount() >= rows + 1);
        return cart;
    }

    private static void tapOption(CircleSkuActivity sku, int index) {
        // The index is the option's child position in sexangleView. tap idles the looper so the
        // next ButterKnife click is not blocked.
        tap(((ViewGroup) sku.findViewById(R.id.sexangleView)).getChildAt(index));
    }

    /** The cart row of an item (row 0 of the list is the pull-refresh header). */
    private static View row(CartActivity cart, int item) {
        // getChildAt only reaches laid-out rows, which is enough for these short carts.
        return ((XListView) cart.findViewById(R.id.carelist)).getChildAt(item + 1);
    }

    private static JSONObject line(int cartId) {
        // Looks the line up by its int cart_id in the server's State, so quantity and selection
        // changes can be checked on the server side.
        return State.find("cart", "cart_id", cartId);
    }

    @Test
    public void productPageShowsProductImagesAndBuysNow() {
        // User 1 has an empty cart, so the cart count and the lines the tests inspect come only
        // from the test's own adds.
        MainActivity main = signedIn("13800000001");
        // the square's recommend list: its first row is product 3
        main.findViewById(R.id.main_tab_square).performClick();
        RecyclerView recommend = (RecyclerView) main.findViewById(R.id.square_recommend_fragment_data);
        // The recommend list must report exactly 4 items before its first row is used.
        settle(() -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() == 4);
        // A holder is created and bound by hand for position 0 so its click listener exists even
        // if the RecyclerView has not laid that row out.
        RecyclerView.ViewHolder first = recommend.getAdapter().createViewHolder(recommend, recommend.getAdapter().getItemViewType(0));
        recommend.getAdapter().bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.recommend_around_head_img).performClick();
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        waitFor(() -> text(detail, R.id.product_detail_name).length() > 0);
        assertEquals("保温杯", text(detail, R.id.product_detail_name));
        // The detail page shows the price with a currency sign, a space and two decimals.
        assertEquals("￥ 59.90", text(detail, R.id.product_detail_price));
        ViewGroup images = (ViewGroup) detail.findViewById(R.id.product_detail_content_layout);
        assertEquals(1, images.getChildCount());
        images.getChildAt(0).performClick();
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), image.getComponent().getClassName());
        // The image URL points at the local backend on port 8765, which AppTest starts.
        assertEquals("http://127.0.0.1:8765/images/product3.jpg", image.getStringExtra("imgDetailUrl"));
        ImageView picture = (ImageView) Robolectric.buildActivity(ImgDetailActivity.class, image).setup().get().findViewById(R.id.img_detail);
        waitFor(() -> picture.getDrawable() != null); // the image loader has the stand-in's picture

        // 更多 offers 收藏; reopened from 我的收藏, it offers 取消收藏, as a video's detail does
        ArrayList<View> more = new ArrayList<>();
        // Finds the more button by its visible text, and requires exactly one match.
        detail.getWindow().getDecorView().findViewsWithText(more, "更多", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, more.size());
        tap(more.get(0));
        // Item 0 of the more dialog is the favourite action. The server then stores id "3" with
        // type "1" for a product.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", State.find("favorites", "id", "3").getString("type"));
        // The favourite is then checked from the collection screen, which has to list exactly this
        // one product.
        MyCollectionActivity collection = open(main, R.id.my_galsabex_collection, MyCollectionActivity.class);
        RecyclerView products = grid(collection, 1);
        waitFor(() -> products.getChildCount() == 1);
        tap(products.getChildAt(0).findViewById(R.id.item_my_collection_image));
        ProductDetailActivity again = next(collection, ProductDetailActivity.class);
        waitFor(() -> text(again, R.id.product_detail_name).length() > 0);
        tap(again.findViewById(R.id.product_detail_more));
        assertEquals("取消收藏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // On this second open, item 0 has become the cancel action, and the test waits until the
        // favorites list is empty.
        waitFor(() -> State.list("favorites").isEmpty());
        tap(again.findViewById(R.id.product_detail_back));
        // Passes the finished page's result back to the collection, which then has to drop the
        // product from its grid.
        giveBack(collection, again);
        settle(() -> products.getAdapter().getItemCount() == 0);

        // The first detail page is still alive, so the popup can be opened from it after the
        // collection round trip.
        CircleSkuActivity sku = openPopup(detail, R.id.product_detail_buy);
        assertEquals("保温杯", text(sku, R.id.product_name));
        // Option 1 changes the shown price to 69.9, with no trailing zero, unlike the 59.90 format
        // elsewhere.
        tapOption(sku, 1);
        assertEquals("69.9", text(sku, R.id.product_price));
        tap(sku.findViewById(R.id.buy_add_btn));
        // One add after the default of 1 gives quantity 2. Confirming starts the order screen with
        // a JSON array in productInfo.
        tap(sku.findViewById(R.id.sku_confirm));
        Intent confirm = shadowOf(sku).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // Entry 0 has to carry product 3, quantity 2 and type id 5, the id of option 1.
        JSONObject info = JSON.parseArray(confirm.getStringExtra("productInfo")).getJSONObject(0);
        assertEquals("3", info.getString("product_id"));
        assertEquals(2, info.getIntValue("product_count"));
        assertEquals(5, info.getIntValue("product_type_id"));
        // The popup finishes itself once it has handed over to the order screen.
        assertTrue(sku.isFinishing());
    }

    @Test
    public void popupCapsQuantityAndRefusesMoreThanStock() {
        ProductDetailActivity detail = openProduct(signedIn("13800000001"), "3");
        CircleSkuActivity buy = openPopup(detail, R.id.product_detail_buy);
        tapOption(buy, 1); // 500毫升, stock 10
        // Twelve taps on option 1 stop at 10, its stock.
        for (int i = 0; i < 12; i++) {
            tap(buy.findViewById(R.id.buy_add_btn));
        }
        // The quantity stays 10 after more taps, so the add button caps at the stock of the
        // selected option.
        assertEquals("10", text(buy, R.id.buy_num));
        // Switching to an option with stock 8 does not lower the quantity from 10, so the buy is
        // refused on confirm instead.
        tapOption(buy, 0); // 350毫升, stock 8
        tap(buy.findViewById(R.id.sku_confirm));
        assertEquals("选择的购买数量不能够大于库存的数量", ShadowToast.getTextOfLatestToast());
        // After the refusal nothing is started and the popup stays open.
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertFalse(buy.isFinishing());

        // adding to the cart caps at 99 whatever the stock, and is refused above it
        CircleSkuActivity add = openPopup(detail, R.id.product_detail_add_cart);
        // 100 taps stop at 99, which is above either option's stock (8 or 10).
        for (int i = 0; i < 100; i++) {
            tap(add.findViewById(R.id.buy_add_btn));
        }
        // In add-to-cart mode the cap is 99 rather than the stock, yet confirm still refuses
        // because 99 exceeds the stock.
        assertEquals("99", text(add, R.id.buy_num));
        tap(add.findViewById(R.id.sku_confirm));
        assertEquals("选择的购买数量不能够大于库存的数量", ShadowToast.getTextOfLatestToast());
        // The refused add leaves user 1's cart empty on the server.
        assertTrue(State.filter("cart", "user_id", "1").isEmpty());

        // the product goes while the popup is open: adding it is answered with code 2
        CircleSkuActivity gone = openPopup(detail, R.id.product_detail_add_cart);
        // The product is removed from the server after the popup has loaded its options, so only
        // the confirm request can meet the missing product.
        State.list("products").remove(State.find("products", "product_id", "3"));
        tap(gone.findViewById(R.id.sku_confirm));
        waitFor(() -> "该商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cartShowsAddedOptionsAndSettlesTheSelectedOne() {
        MainActivity main = signedIn("13800000001");
        ProductDetailActivity detail = openProduct(main, "3");
        CircleSkuActivity first = openPopup(detail, R.id.product_detail_add_cart);
        // One add after the default quantity of 1 puts the default option 0 (350毫升) in the cart
        // with quantity 2.
        tap(first.findViewById(R.id.buy_add_btn));
        tap(first.findViewById(R.id.sku_confirm));
        // CART_COUNT counts cart lines, not pieces: it reads "1" after the first line, however
        // many pieces that line has.
        waitFor(() -> "1".equals(Constants.CART_COUNT));
        CircleSkuActivity second = openPopup(detail, R.id.product_detail_add_cart);
        tapOption(second, 1);
        tap(second.findViewById(R.id.sku_confirm));
        // A second option makes a second line, so the count reads "2". Both lines arrive already
        // selected, since the total that follows includes both.
        waitFor(() -> "2".equals(Constants.CART_COUNT));

        CartActivity cart = openCart(main, 2);
        // The shop header layout01 shows only on the first row of a shop. The second row is from
        // the same shop, so its header is hidden.
        assertEquals(View.VISIBLE, row(cart, 0).findViewById(R.id.layout01).getVisibility());
        assertEquals("小红的店", ((TextView) row(cart, 0).findViewById(R.id.storename)).getText().toString());
        assertEquals(View.GONE, row(cart, 1).findViewById(R.id.layout01).getVisibility());
        assertEquals("350毫升", ((TextView) row(cart, 0).findViewById(R.id.cart_size)).getText().toString());
        assertEquals("500毫升", ((TextView) row(cart, 1).findViewById(R.id.cart_size)).getText().toString());
        assertEquals("189.70", text(cart, R.id.cart_total)); // 2 x 59.90 + 69.90

        // Unticking the 350毫升 line leaves only 69.90, so the total is recomputed on each tick.
        tap(row(cart, 0).findViewById(R.id.cart_radio02)); // unselect the 350毫升 line
        assertEquals("69.90", text(cart, R.id.cart_total));
        tap(cart.findViewById(R.id.cart_pay));
        // peek leaves the intent queued, so next can still consume and check it on the following
        // lines.
        settle(() -> shadowOf(cart).peekNextStartedActivity() != null);
        assertEquals(1, shadowOf(cart).peekNextStartedActivity().getIntExtra("pay_flag", 0));
        OrderConfirmActivity confirm = next(cart, OrderConfirmActivity.class);
        waitFor(() -> text(confirm, R.id.order_total).length() > 0);
        assertEquals("69.90", text(confirm, R.id.order_total));
        assertEquals(1, ((ListView) confirm.findViewById(R.id.order_list)).getAdapter().getCount());
        // After settling, the unticked line is saved with is_select 0 and the paid one with 1.
        // Index 0 is the line added first.
        JSONObject kept = State.filter("cart", "user_id", "1").getJSONObject(0);
        assertEquals(0, kept.getIntValue("is_select"));
        assertEquals(1, State.filter("cart", "user_id", "1").getJSONObject(1).getIntValue("is_select"));
    }

    @Test
    public void cartSelectsByItemShopAndAllAndSavesQuantity() {
        // Seeded before signing in, so the cart opens with user 3's three lines and nothing
        // ticked.
        cartOfUser3();
        CartActivity cart = openCart(signedIn("13800000003"), 3);
        CheckBox all = (CheckBox) cart.findViewById(R.id.all_check);
        assertEquals("0.00", text(cart, R.id.cart_total));

        // One line at quantity 2 giving 43.80 means 21.90 a piece.
        tap(row(cart, 1).findViewById(R.id.cart_radio02)); // 黑色 L x2
        assertEquals("43.80", text(cart, R.id.cart_total));
        assertFalse(((CheckBox) row(cart, 0).findViewById(R.id.cart_shop_radio01)).isChecked());
        // Ticking the shop adds its other line: 63.70 - 43.80 = 19.90 for 白色 M x1. The all box
        // stays off because the second shop is not ticked.
        tap(row(cart, 0).findViewById(R.id.cart_shop_radio01)); // the whole shop 小红的店
        assertEquals("63.70", text(cart, R.id.cart_total));
        assertFalse(all.isChecked());
        tap(all);
        // The all box adds the other shop's line, 88.70 - 63.70 = 25.00, which is 2 x 12.50. A
        // second tap clears every line back to 0.00.
        assertEquals("88.70", text(cart, R.id.cart_total));
        tap(all);
        assertEquals("0.00", text(cart, R.id.cart_total));

        tap(row(cart, 2).findViewById(R.id.cart_radio02)); // 原味 x2
        // Raising the ticked line to 3 makes the total 3 x 12.50 = 37.50.
        tap(row(cart, 2).findViewById(R.id.cart_count_increase));
        // The row-1 line is unticked, so raising it changes its saved count but not the total.
        tap(row(cart, 1).findViewById(R.id.cart_count_increase)); // another row within half a second
        assertEquals("3", ((TextView) row(cart, 2).findViewById(R.id.cart_count)).getText().toString());
        settle(() -> line(2).getIntValue("product_count") == 3);
        assertEquals(3, line(3).getIntValue("product_count"));
        // The total still counts only the ticked 原味 line, 3 x 12.50.
        assertEquals("37.50", text(cart, R.id.cart_total));
    }

    @Test
    public void cartDeletesTheSelectedItems() {
        cartOfUser3();
        CartActivity cart = openCart(signedIn("13800000003"), 3);
        // In edit mode the pay button turns into the delete button, and the same button then
        // deletes the ticked lines.
        tap(cart.findViewById(R.id.cart_edit));
        assertEquals("删除", text(cart, R.id.cart_pay));
        tap(row(cart, 0).findViewById(R.id.cart_radio02));
        tap(row(cart, 2).findViewById(R.id.cart_radio02));
        tap(cart.findViewById(R.id.cart_pay));
        XListView list = (XListView) cart.findViewById(R.id.carelist);
        // The test waits until both the server and the list reflect the delete, since either alone
        // is not enough before reading rows.
        settle(() -> State.filter("cart", "user_id", "3").size() == 1 && list.getAdapter().getCount() == 3);
        assertEquals(2, State.filter("cart", "user_id", "3").getJSONObject(0).getIntValue("cart_id"));
        assertEquals("黑色 L", ((TextView) row(cart, 0).findViewById(R.id.cart_size)).getText().toString());
    }
}
