/*
 * Tests the category tab: a label page of video tags and a product-type page, each tile opening
 * GroupContentListActivity. That screen holds separate fragments for hottest, newest and price
 * order, found by class. Tests read what the user sees by collecting names from the laid-out rows
 * of a RecyclerView, and settle until the expected order appears, because the lists arrive from
 * the server and delayed loads have to come due. The last test adds twelve products to the
 * server's State to force a second page.
 */
package galsabex.showdo.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.server.State;

public class GroupTest extends AppTest {
    /** Opens the category tab on its label page or (product) its product-type page. */
    private static MainActivity sortTab(boolean product) {
        // The category views exist only after the tab is clicked, so the test waits for the
        // product tab button before using it.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.main_tab_sort).performClick();
        // The label page shows by default; the product page is used only when product is true.
        waitFor(() -> main.findViewById(R.id.sort_tab_product) != null);
        if (product) {
            main.findViewById(R.id.sort_tab_product).performClick();
        }
        // Waits on the page actually requested, so grid's tag lookup finds a fragment that has
        // views.
        settle(() -> grid(main, product ? "product" : "normal").getChildCount() > 0);
        return main;
    }

    private static RecyclerView grid(MainActivity main, String page) {
        // The tab fragment's tag is the tab button's id as a string. Its pages are child fragments
        // tagged "normal" and "product".
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.main_tab_sort));
        return (RecyclerView) tab.getChildFragmentManager().findFragmentByTag(page).getView()
                .findViewById(R.id.sort_fragment_data);
    }

    /** Taps the tile named name in the grid and follows to the content list. */
    private static GroupContentListActivity open(MainActivity main, String page, int nameId, String name) {
        RecyclerView grid = grid(main, page);
        // If name is not among the laid-out tiles, indexOf gives -1, getChildAt returns null and
        // the click throws a NullPointerException.
        grid.getChildAt(names(grid, nameId).indexOf(name)).performClick();
        return next(main, GroupContentListActivity.class);
    }

    /** The list of the content list's page of that class. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        // Returns the first fragment of the class with a view. Each page uses the same list id, so
        // the class is what picks the page.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.collection_fragment_data);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /**
     * Reads only rows that are currently laid out, so the result is the visible order, not the
     * adapter's full data.
     */
    private static List<String> names(RecyclerView list, int nameId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return out;
    }

    private static List<String> items(RecyclerView list) {
        return names(list, R.id.item_my_collection_name);
    }

    @Test
    public void labelOpensItsVideosHottestOrNewestFirst() {
        MainActivity main = sortTab(false);
        // The label grid has to show exactly these four labels in this order.
        assertEquals(Arrays.asList("穿搭", "家居", "美食", "茶饮"), names(grid(main, "normal"), R.id.fragment_sort_item_name));
        GroupContentListActivity content = open(main, "normal", R.id.fragment_sort_item_name, "美食");
        assertEquals("美食", ((TextView) content.findViewById(R.id.group_content_title)).getText().toString());
        // isShown is false because the price sort button is hidden for videos.
        assertEquals(false, content.findViewById(R.id.group_content_price).isShown()); // videos have no price
        settle(() -> items(list(content, SortMostHotFragment.class)).equals(Arrays.asList("周末做饼干", "泡一壶绿茶")));
        content.findViewById(R.id.group_content_new).performClick();
        // The same two videos come in reverse order on the newest page, so the two orders really
        // differ.
        settle(() -> items(list(content, SortMostNewFragment.class)).equals(Arrays.asList("泡一壶绿茶", "周末做饼干")));
        list(content, SortMostNewFragment.class).getChildAt(0).findViewById(R.id.item_my_collection_image).performClick();
        NormalDetailActivity detail = next(content, NormalDetailActivity.class);
        TextView title = (TextView) detail.findViewById(R.id.normal_detail_title);
        waitFor(() -> "泡一壶绿茶".equals(title.getText().toString()));
    }

    @Test
    public void productTypeOpensItsProductsSortedByHotNewAndPrice() {
        MainActivity main = sortTab(true);
        settle(() -> names(grid(main, "product"), R.id.sort_product_name).equals(Arrays.asList("服装", "家居", "食品")));
        // After switching to product types, the label grid is no longer shown.
        assertEquals(false, grid(main, "normal").isShown());
        GroupContentListActivity content = open(main, "product", R.id.sort_product_name, "服装");
        settle(() -> items(list(content, SortMostHotFragment.class)).equals(Arrays.asList("纯棉T恤", "帆布包")));
        content.findViewById(R.id.group_content_new).performClick();
        settle(() -> items(list(content, SortMostNewFragment.class)).equals(Arrays.asList("帆布包", "纯棉T恤")));
        // The first price tap gives one order; a second tap reverses it.
        content.findViewById(R.id.group_content_price).performClick();
        settle(() -> items(list(content, SortPriceFragment.class)).equals(Arrays.asList("纯棉T恤", "帆布包")));
        // After the second tap the button's label carries a down arrow.
        content.findViewById(R.id.group_content_price).performClick();
        settle(() -> items(list(content, SortPriceFragment.class)).equals(Arrays.asList("帆布包", "纯棉T恤")));
        assertEquals("价格↓", ((TextView) content.findViewById(R.id.group_content_price)).getText().toString());
        list(content, SortPriceFragment.class).getChildAt(0).findViewById(R.id.item_my_collection_image).performClick();
        Intent detail = Shadows.shadowOf(content).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product page is started with a string product_id extra, here "2" for the first row
        // after the reversed price sort.
        assertEquals("2", detail.getStringExtra("product_id"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        // Twelve products of type 3 (食品) with ids 100 to 111. Sales fall from 100 to 89, so the
        // hottest order matches the order they are added.
        for (int i = 0; i < 12; i++) {
            JSONObject p = new JSONObject();
            p.put("product_id", String.valueOf(100 + i));
            p.put("product_name", "饼干" + i);
            p.put("user_id", "1");
            p.put("min_price", "1.00");
            p.put("product_type_id", 3);
            // 食品 already holds 2 products, so with these 12 there are 14 in all.
            p.put("sales", 100 - i);
            State.list("products").add(p);
        }
        MainActivity main = sortTab(true);
        GroupContentListActivity content = open(main, "product", R.id.sort_product_name, "食品");
        RecyclerView list = list(content, SortMostHotFragment.class);
        // The first page holds 10 of the 14.
        settle(() -> list.getAdapter().getItemCount() == 10);
        ((BGARefreshLayout) list.getParent()).beginLoadingMore();
        // Loading more, which the test starts on the list's parent BGARefreshLayout as a pull-up
        // would, fetches the remaining 4, for 14 in all.
        settle(() -> list.getAdapter().getItemCount() == 14);
    }
}
