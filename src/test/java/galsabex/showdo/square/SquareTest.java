/*
 * Exercises the square tab's pages (recommend, hot, normal and product) against the State seed
 * data. page launches the app, opens a tab and waits for the list's row count; row binds a single
 * position straight through the adapter so it can be read without layout; tap clicks and checks
 * the class of the activity main started. main is set by page or openHotList and read by tap, so
 * one of them must run first. The hot-list tests count whole-set adapter changes to know when each
 * load has landed, because switching between videos and products shares one page number.
 */
package galsabex.showdo.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MainPageActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.server.State;
import galsabex.showdo.square.fragment.SquareNormalFragment;

public class SquareTest extends AppTest {
    private MainActivity main;

    /** Starts the app, opens a page of the square tab and waits until its list has count rows. */
    private RecyclerView page(int tab, int list, int count) {
        main = launch(MainActivity.class);
        main.findViewById(tab).performClick();
        RecyclerView rv = (RecyclerView) main.findViewById(list);
        // Half a second passes before waiting, since the loads these lists wait on are checked
        // only after that delay.
        pass(600);
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** Row i of the list as the app's adapter binds it. */
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A fresh holder is created for the view type at i and bound there, so any position can be
        // read even when it is not on screen; each call yields a new view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Taps the view and returns the Intent the app started. */
    private Intent tap(View v, Class<?> expected) {
        v.performClick();
        // Idling the main looper runs work the click posted before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void recommendPageOpensEachRowByItsType() {
        RecyclerView rv = page(R.id.main_tab_square, R.id.square_recommend_fragment_data, 4);
        // The first three recommend rows are of different types: a product, a video and a user
        // page, each opening its own screen with the id shown.
        assertEquals("3", tap(row(rv, 0).findViewById(R.id.recommend_around_head_img), ProductDetailActivity.class)
                .getStringExtra("product_id"));
        assertEquals("2", tap(row(rv, 1).findViewById(R.id.recommend_around_head_img), NormalDetailActivity.class)
                .getStringExtra("normal_video_id"));
        assertEquals("2", tap(row(rv, 2).findViewById(R.id.recommend_around_head_img), MainPageActivity.class)
                .getStringExtra("normal_video_id"));
        tap(main.findViewById(R.id.square_search), SquareSearchNewActivity.class);
    }

    @Test
    public void webLinkRecommendSendsGuestToSignInAndOpensForUser() {
        RecyclerView rv = page(R.id.main_tab_square, R.id.square_recommend_fragment_data, 4);
        // As a guest, the web-link row leads to sign-in first; the same tap after signing in opens
        // the web screen.
        row(rv, 3).findViewById(R.id.recommend_around_head_img).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        signIn(next(main, MyLoginRegActivity.class), "13800000001");

        row(rv, 3).findViewById(R.id.recommend_around_head_img).performClick();
        Html5LinkActivity web = next(main, Html5LinkActivity.class);
        WebView view = (WebView) web.findViewById(R.id.html5_link_web);
        // The loaded URL is the row's link with the phoneClient query appended.
        assertEquals("http://127.0.0.1:8765/h5/summer.html?phoneClient", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void hotListSwitchesBetweenVideosAndProducts() {
        // Copies of the product at index 6 with ids 8 to 11 give the products a second page while
        // the videos stay on one.
        for (int i = 8; i <= 11; i++) { // two pages of products, one of videos
            JSONObject p = State.list("products").getJSONObject(6).clone();
            p.put("product_id", String.valueOf(i));
            State.list("products").add(p);
        }
        int[] loads = openHotList();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.square_discover_fragment_data);
        // Two loads in, the list shows the four videos.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("夏天穿搭分享", text(row(rv, 0), R.id.discover_around_name));
        assertEquals("1", tap(row(rv, 0).findViewById(R.id.discover_around_head_img), NormalDetailActivity.class)
                .getStringExtra("normal_video_id"));

        main.findViewById(R.id.product_tab).performClick();
        pass(600);
        // The switch to products is the third load, replacing the four videos with a page of ten
        // products.
        waitFor(() -> loads[0] == 3);
        assertEquals(10, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("纯棉T恤", text(first, R.id.discover_around_name));
        // The price is shown with the ￥ sign and two decimals.
        assertEquals("￥19.90", text(first, R.id.discover_around_price));
        assertEquals("1", tap(first.findViewById(R.id.discover_around_head_img), ProductDetailActivity.class)
                .getStringExtra("product_id"));

        // back on 视频 the shared page (2) is past the videos' one page: the retry asks for videos
        main.findViewById(R.id.normal_tab).performClick();
        pass(600);
        // The fourth load brings the videos back, so row 0 is the first video again.
        waitFor(() -> loads[0] == 4);
        assertEquals("夏天穿搭分享", text(row(rv, 0), R.id.discover_around_name));
    }

    @Test
    public void hotListShownAgainReloadsTheChosenKind() {
        int[] loads = openHotList();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.square_discover_fragment_data);
        main.findViewById(R.id.product_tab).performClick();
        pass(600);
        waitFor(() -> loads[0] == 3);
        // leaving the page and coming back reloads the kind the chosen 商品 button shows
        main.findViewById(R.id.square_tab_normal).performClick();
        main.findViewById(R.id.square_tab_discover).performClick();
        pass(600);
        waitFor(() -> loads[0] == 4);
        assertEquals("纯棉T恤", text(row(rv, 0), R.id.discover_around_name));
    }

    /** Opens 热门 and returns the count of its list's loads, once the first two have landed. */
    private int[] openHotList() {
        main = launch(MainActivity.class);
        main.findViewById(R.id.square_tab_discover).performClick();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.square_discover_fragment_data);
        // Starts at 1 when rows are already present at registration, counting a load that landed
        // during launch.
        int[] loads = {rv.getAdapter().getItemCount() > 0 ? 1 : 0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // The first pull (whose reply may land during the start) and the page's showing each load
        // the videos half a second later; both replies land before the switch.
        pass(600);
        pass(600);
        waitFor(() -> loads[0] == 2);
        return loads;
    }

    @Test
    public void normalPageShowsBannerTodaysUsersAndVideos() {
        RecyclerView rv = page(R.id.square_tab_normal, R.id.square_normal_fragment_data, 4);
        assertEquals("夏天穿搭分享", text(row(rv, 0), R.id.discover_xiu_title));
        ViewGroup xiuke = (ViewGroup) main.findViewById(R.id.today_xiuke_lin);
        // Today's users row has three cells; the first opens user 2's page with flag 1.
        waitFor(() -> xiuke.getChildCount() == 3);
        Intent user = tap(xiuke.getChildAt(0), MyMainPageActivity.class);
        assertEquals("2", user.getStringExtra("user_id"));
        assertEquals(1, user.getIntExtra("flag", -1));
        BGABanner banner = (BGABanner) main.findViewById(R.id.banner);
        // Banner item 1 opens video 2.
        assertEquals("2", tap(banner.getItemView(1), NormalDetailActivity.class).getStringExtra("normal_video_id"));
    }

    @Test
    public void productGridShowsProductsAndARowOfHotUsers() {
        // every product, and one row of the three users whose videos are played most
        RecyclerView rv = page(R.id.square_tab_product, R.id.square_product_fragment_data, State.list("products").size() + 1);
        View product = row(rv, 0);
        assertEquals("纯棉T恤", text(product, R.id.square_list_product_name));
        Intent detail = tap(product.findViewById(R.id.square_list_header_img), ProductDetailActivity.class);
        assertEquals("1", detail.getStringExtra("product_id"));
        // The product's detail Intent also carries a total of 35.
        assertEquals(35, detail.getIntExtra("total", -1));

        View users = row(rv, 4);
        // The short pass lets the grid lay out before the width of the users row is read.
        pass(100);
        // The users row at position 4 takes more than half the list's width, unlike a single
        // product cell.
        assertTrue(rv.getLayoutManager().findViewByPosition(4).getWidth() > rv.getWidth() / 2);
        assertEquals("小红的店", text(users, R.id.hot_user_name1));
        assertEquals("老王", text(users, R.id.hot_user_name3));
        // The middle cell of the users row opens user 1.
        Intent user = tap(users.findViewById(R.id.hot_user_lin2), MyMainPageActivity.class);
        assertEquals("1", user.getStringExtra("user_id"));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndRetriesAPageThatWasEmpty() {
        // Videos 5 to 20 get play counts from 45 down to 30, so together with the seed videos the
        // list fills two pages of ten.
        for (int i = 5; i <= 20; i++) {
            addVideo(i, 50 - i);
        }
        RecyclerView rv = page(R.id.square_tab_normal, R.id.square_normal_fragment_data, 10);
        SquareNormalFragment fragment = (SquareNormalFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SquareNormalFragment).findFirst().get();
        BGARefreshLayout layout = (BGARefreshLayout) main.findViewById(R.id.square_normal_fragment_refresh);

        // The load-more callback is called directly: the second page brings the count to 20 and a
        // third call finds nothing and shows the 没有更多了 toast.
        fragment.onBGARefreshLayoutBeginLoadingMore(layout);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        fragment.onBGARefreshLayoutBeginLoadingMore(layout);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

        // A video with 0 plays sorts last, so when the empty page is asked for again it comes back
        // as row 21 at index 20.
        addVideo(21, 0);
        fragment.onBGARefreshLayoutBeginLoadingMore(layout);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        assertEquals("视频21", text(row(rv, 20), R.id.discover_xiu_title));
    }

    /**
     * Builds a video owned by user 3 with the given play count and title 视频 plus the id, and adds
     * it to the videos list.
     */
    private static void addVideo(int id, int plays) {
        JSONObject v = new JSONObject();
        v.put("normal_video_id", String.valueOf(id));
        v.put("normal_video_title", "视频" + id);
        v.put("user_id", "3");
        v.put("video_play_count", plays);
        State.list("videos").add(v);
    }
}
