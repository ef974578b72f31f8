/*
 * Checks the square tab's search screen against the State seed data: helpers type a word, tap go,
 * then read what the results list and the row of users show. Tests cover the per-type results
 * (videos first, then products through the search_detail_paixu button), the more-users page,
 * clearing the screen on a word with no matches, an empty word repeating the last search, and
 * footer paging where an empty page is asked for again on the next load.
 */
package galsabex.showdo.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.server.State;

public class SearchTest extends AppTest {

    /** The square tab's search entry. */
    private SquareSearchNewActivity openSearch() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.square_search).performClick();
        return next(main, SquareSearchNewActivity.class);
    }

    private static void search(SquareSearchNewActivity s, String word) {
        ((EditText) s.findViewById(R.id.search_edit)).setText(word);
        s.findViewById(R.id.search_go).performClick();
    }

    private static RecyclerView list(SquareSearchNewActivity s) {
        return (RecyclerView) s.findViewById(R.id.search_detail_list_recycler);
    }

    /**
     * Returns -1 while no adapter is set, so a wait on a count of 0 cannot pass before the first
     * result arrives.
     */
    private static int rows(SquareSearchNewActivity s) {
        RecyclerView.Adapter a = list(s).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    /** The titles of the list rows, as drawn. */
    private static String titles(SquareSearchNewActivity s) {
        RecyclerView r = list(s);
        // Measuring at 720 px wide with unbounded height and laying out makes the RecyclerView
        // create a child for every row, so getChildAt can reach them all; without this the child
        // count can stay 0.
        r.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        r.layout(0, 0, 720, r.getMeasuredHeight());
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < r.getChildCount(); i++) {
            b.append(i == 0 ? "" : ",").append(((TextView) r.getChildAt(i).findViewById(R.id.search_item_title)).getText());
        }
        return b.toString();
    }

    /** The names in the row of users (empty cells give ""). */
    private static String users(SquareSearchNewActivity s) {
        ViewGroup row = (ViewGroup) s.findViewById(R.id.search_detail_lin_user);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Cells without a name view still add an empty entry, so "茶艺小李,,," means one user
            // followed by three blank cells.
            TextView name = (TextView) row.getChildAt(i).findViewById(R.id.fragment_sort_item_name);
            b.append(i == 0 ? "" : ",").append(name == null ? "" : name.getText());
        }
        return b.toString();
    }

    @Test
    public void wordListsMatchesPerType() {
        final SquareSearchNewActivity s = openSearch();
        search(s, "茶");
        // The user row always has four cells here; waiting for both counts makes sure the videos
        // and users replies have both landed.
        waitFor(() -> rows(s) == 1 && ((ViewGroup) s.findViewById(R.id.search_detail_lin_user)).getChildCount() == 4);
        assertEquals("茶艺小李,,,", users(s));
        assertEquals("泡一壶绿茶", titles(s));
        // The single video row opens its detail screen with normal_video_id "4".
        list(s).getChildAt(0).performClick();
        Intent video = shadowOf(s).getNextStartedActivity();
        assertEquals(NormalDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("4", video.getStringExtra("normal_video_id"));

        // The search_detail_paixu button switches the list to products, of which two match.
        s.findViewById(R.id.search_detail_paixu).performClick();
        waitFor(() -> rows(s) == 2);
        assertEquals("绿茶礼盒,茶具套装", titles(s));
        list(s).getChildAt(1).performClick();
        Intent product = shadowOf(s).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The second product row carries product_id "7".
        assertEquals("7", product.getStringExtra("product_id"));
    }

    @Test
    public void moreListsAllMatchingUsers() {
        // Two more users whose names match bring the matches to five, one more than the four cells
        // of the row; the row shows the first four and the more page lists all five.
        State.list("users").add(JSONObject.parseObject("{\"user_id\":\"5\",\"nick_name\":\"小美\"}"));
        State.list("users").add(JSONObject.parseObject("{\"user_id\":\"6\",\"nick_name\":\"小刚\"}"));
        final SquareSearchNewActivity s = openSearch();
        search(s, "小");
        waitFor(() -> ((ViewGroup) s.findViewById(R.id.search_detail_lin_user)).getChildCount() == 4);
        assertEquals("小明,小红的店,茶艺小李,小美", users(s));

        s.findViewById(R.id.search_detail_user_more).performClick();
        SearchMoreUserActivity more = next(s, SearchMoreUserActivity.class);
        final RecyclerView r = (RecyclerView) more.findViewById(R.id.search_more_user_data);
        waitFor(() -> r.getAdapter().getItemCount() == 5);
        // A fixed 2000 px height lays out all five rows, so child 4 is the last added user.
        r.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 720, 2000);
        assertEquals("小刚", ((TextView) r.getChildAt(4).findViewById(R.id.search_user_name)).getText().toString());
        r.getChildAt(4).performClick();
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals(MyMainPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("flag", -1));
        assertEquals("6", page.getStringExtra("user_id"));
    }

    @Test
    public void wordMatchingNothingEmptiesTheResult() {
        final SquareSearchNewActivity s = openSearch();
        search(s, "茶");
        waitFor(() -> rows(s) == 1 && s.findViewById(R.id.search_detail_rel_user).getVisibility() == View.VISIBLE);
        search(s, "咖啡");
        // A word with no match empties the list, hides the user block and removes its cells,
        // rather than leaving the previous results.
        waitFor(() -> rows(s) == 0 && s.findViewById(R.id.search_detail_rel_user).getVisibility() == View.GONE);
        assertEquals(0, ((ViewGroup) s.findViewById(R.id.search_detail_lin_user)).getChildCount());
    }

    @Test
    public void emptyKeyWordRepeatsTheLastSearch() {
        final SquareSearchNewActivity s = openSearch();
        search(s, "茶");
        waitFor(() -> rows(s) == 1);
        s.findViewById(R.id.search_detail_paixu).performClick();
        waitFor(() -> rows(s) == 2);
        // An empty word searches the previous word again, and the list goes back to the single
        // video row it showed first.
        search(s, "");
        waitFor(() -> rows(s) == 1);
        assertEquals("泡一壶绿茶", titles(s));
    }

    @Test
    public void loadMoreStepsBackOnCode2() {
        final SquareSearchNewActivity s = openSearch();
        search(s, "茶");
        waitFor(() -> rows(s) == 1);
        final TextView footer = (TextView) s.findViewById(R.id.search_detail_list_footer);
        // The first footer tap asks for page 2, which is empty; the footer then reads 查看更多 again.
        footer.performClick();
        waitFor(() -> "查看更多".equals(footer.getText().toString()));
        // Page 2 was empty (code 2): the next load asks for page 2 again, which now has one video.
        for (int i = 0; i < 10; i++) {
            // Ten more matching videos, ids 10 to 19, make eleven matches: page 1 holds ten and
            // page 2 holds only 茶9, so the retried load adds one row.
            State.list("videos").add(JSONObject.parseObject("{\"normal_video_id\":\"" + (10 + i) + "\",\"normal_video_title\":\"茶" + i + "\"}"));
        }
        footer.performClick();
        waitFor(() -> rows(s) == 2);
        assertEquals("泡一壶绿茶,茶9", titles(s));
        // A new search starts again from the first page.
        search(s, "茶");
        // A new search resets to the first page, which replaces the rows with ten instead of
        // appending.
        waitFor(() -> rows(s) == 10);
    }
}
