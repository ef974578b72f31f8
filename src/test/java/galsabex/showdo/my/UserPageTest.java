/*
 * Robolectric tests for a user's page in its two forms: MyMainPageActivity, a RecyclerView with
 * product, video, all and share tabs, and MainPageActivity, whose products are laid out in two
 * columns inside a scroll view. Each test first edits the server State records, then builds the
 * activity from an Intent carrying user_id or normal_video_id. It polls the views until the
 * expected rows or labels appear. The tests cover tab contents, loading the next page by
 * scrolling, and following, where a sign-in or an unfollow must show when the page is seen again.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.server.State;

public class UserPageTest extends MyTabTest {
    /** Waits for the list's rows, then lets a frame pass so they are laid out (bound). */
    private static void showsRows(RecyclerView list, int rows) {
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Matching the child count to the row count proves every row is laid out.
        // findViewHolderForAdapterPosition, which the callers use, returns null for a row that is
        // not laid out.
        assertEquals(rows, list.getChildCount());
    }

    /** Another user's page, as a list row opens it, shows the user's products, videos, both, and shares. */
    @Test
    public void otherUsersPageShowsProductsVideosAndShares() {
        // Moving product 7 to user 2 and video 2 to user 3 leaves user 3 with two products and two
        // videos, which is what the row counts below expect.
        State.find("products", "product_id", "7").put("user_id", "2");
        State.find("videos", "normal_video_id", "2").put("user_id", "3"); // 老王: products 4, 6; videos 2, then the newer 4
        MainActivity main = launch(MainActivity.class);
        // A user id together with flag 1 opens another user's page, the same extras the sharers
        // list sends.
        Intent intent = new Intent(main, MyMainPageActivity.class).putExtra("user_id", "3").putExtra("flag", 1);
        final MyMainPageActivity page = Robolectric.buildActivity(MyMainPageActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.main_page_list);
        showsRows(list, 2);
        waitFor(() -> "老王".equals(text(page, R.id.main_page_nick_name)));
        // Each tab switch reloads the list, so the rows are polled again: two videos, four rows
        // for all, and four shares.
        page.findViewById(R.id.main_page_tab_normal).performClick();
        showsRows(list, 2);
        assertEquals("泡一壶绿茶", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.square_list_product_name));
        page.findViewById(R.id.main_page_tab_all).performClick();
        showsRows(list, 4);
        page.findViewById(R.id.main_page_tab_share).performClick();
        showsRows(list, 4);
        // In share rows the price field holds the share's date; row 3 is the last of the four.
        assertEquals("2023-11-26", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.square_list_price));
    }

    /**
     * The square's recommend list opens a user's page with the user id under normal_video_id; it
     * shows the user's products, and after a sign-in made from its follow button, that the user is followed.
     */
    @Test
    public void recommendedUsersPageShowsProducts() {
        JSONObject follow = new JSONObject();
        follow.put("user_id", "1");
        follow.put("fav_user_id", "2");
        State.list("follows").add(follow); // 小明 follows 小红
        MainActivity main = launch(MainActivity.class);
        // Here the user id travels under normal_video_id; the value 2 is the user followed in the
        // record added above.
        Intent intent = new Intent(main, MainPageActivity.class).putExtra("normal_video_id", "2");
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class, intent).setup();
        final MainPageActivity page = controller.get();
        final ViewGroup columns = (ViewGroup) page.findViewById(R.id.main_page_all_content);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the fragment's first load waits 500 ms
        // The three products land in two columns, two on the left and one on the right, and both
        // are checked before the header text is read.
        waitFor(() -> columns.getChildCount() == 2
                && ((ViewGroup) columns.getChildAt(0)).getChildCount() == 2
                && ((ViewGroup) columns.getChildAt(1)).getChildCount() == 1);
        assertEquals("小红的店", text(page, R.id.main_page_nick_name));
        assertEquals("+ 关注", text(page, R.id.main_page_follow));
        page.findViewById(R.id.main_page_follow).performClick();
        // The page is paused and stopped before the sign-in, then restarted and resumed after it,
        // without being rebuilt; the follow label must change to followed on that restart path.
        controller.pause().stop();
        signIn(next(page, MyLoginRegActivity.class), "13800000001");
        controller.restart().resume();
        waitFor(() -> text(page, R.id.main_page_follow).equals("已关注"));
    }

    /** Scrolling a user's products to the bottom, on either page, loads their next page of ten. */
    @Test
    public void scrollingToTheBottomLoadsTheNextPage() {
        // The nine copies bring user 2 to twelve products: a first page of ten and a second page
        // of two, matching the counts 10 and then 12 below.
        JSONObject product = State.find("products", "user_id", "2");
        for (int i = 0; i < 9; i++) {
            JSONObject copy = product.clone();
            copy.put("product_id", State.nextId("products"));
            State.list("products").add(copy);
        }
        MainActivity main = launch(MainActivity.class);
        Intent intent = new Intent(main, MainPageActivity.class).putExtra("user_id", "2");
        final MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        final ViewGroup columns = (ViewGroup) page.findViewById(R.id.main_page_all_content);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The first page of ten splits five and five, so a second column holding five means the
        // whole first page is shown.
        waitFor(() -> columns.getChildCount() == 2 && ((ViewGroup) columns.getChildAt(1)).getChildCount() == 5);
        // One more frame lays out the columns, so getHeight returns their full height and
        // scrolling to it reaches the bottom.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        page.findViewById(R.id.main_page_scroll).scrollTo(0, columns.getHeight());
        // The second page's two products bring the second column from five to six.
        waitFor(() -> ((ViewGroup) columns.getChildAt(1)).getChildCount() == 6);

        intent = new Intent(main, MyMainPageActivity.class).putExtra("user_id", "2").putExtra("flag", 1);
        final RecyclerView list = (RecyclerView) Robolectric.buildActivity(MyMainPageActivity.class, intent).setup().get()
                .findViewById(R.id.main_page_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Scrolling far past the end puts the list at its last row, and the adapter must then grow
        // to all twelve.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /** Following (from the user's page) raises their fan count and lists them as followed; unfollowing from that list reverses both. */
    @Test
    public void followThenUnfollowFromTheFollowedList() {
        final MainActivity main = signedIn("13800000001");
        Intent intent = new Intent(main, MyMainPageActivity.class).putExtra("user_id", "2").putExtra("flag", 1);
        final MyMainPageActivity page = Robolectric.buildActivity(MyMainPageActivity.class, intent).setup().get();
        // Waiting for the unfollowed label first makes sure the follow state has loaded before the
        // click.
        waitFor(() -> text(page, R.id.main_page_follow).equals("+ 关注"));
        page.findViewById(R.id.main_page_follow).performClick();
        waitFor(() -> text(page, R.id.main_page_follow).equals("已关注"));
        // The fan count goes from 0 to 1 with this follow.
        assertEquals("粉丝 1", text(page, R.id.main_page_fans_count));

        // The signed-in user's own page now counts one followed user, and tapping that count opens
        // the followed list.
        final MyMainPageActivity own = open(main, R.id.my_galsabex_main_page, MyMainPageActivity.class);
        waitFor(() -> text(own, R.id.main_page_favorite_count).equals("关注 1"));
        own.findViewById(R.id.main_page_favorite_count).performClick();
        final ListView list = (ListView) next(own, MyFavoriteUserActivity.class).findViewById(R.id.user_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        TextView like = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.like_text);
        assertEquals("已关注", like.getText().toString());
        like.performClick();
        // Unfollowing asks for confirmation, so the dialog's positive button is pressed; the row
        // must then leave the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);

        // A new page built from the same intent loads again, and shows that the unfollow undid
        // both the label and the fan count.
        final MyMainPageActivity again = Robolectric.buildActivity(MyMainPageActivity.class, intent).setup().get();
        waitFor(() -> text(again, R.id.main_page_follow).equals("+ 关注"));
        assertEquals("粉丝 0", text(again, R.id.main_page_fans_count));
    }
}
