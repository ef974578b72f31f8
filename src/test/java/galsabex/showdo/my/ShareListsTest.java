package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.bean.CommissionRankingModel;
import galsabex.showdo.my.bean.IWantShareModel;

public class ShareListsTest extends MyTabTest {
    /** The ranking lists users by their forward earnings, the highest first. */
    @Test
    public void rankingOrdersUsersByEarnings() {
        MainActivity main = signedIn("13800000002");
        CommissionRankingActivity ranking = open(main, R.id.my_galsabex_commission_ranking, CommissionRankingActivity.class);
        final ListView list = (ListView) ranking.findViewById(R.id.user_list);
        // The test polls until both rows are present before reading any, so the checks never run
        // against an adapter that is still empty.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("老王", ((CommissionRankingModel) list.getAdapter().getItem(0)).getUser_name());
        assertEquals("小明", ((CommissionRankingModel) list.getAdapter().getItem(1)).getUser_name());
        // getView with a null convertView inflates a fresh row, so the text is read as the adapter
        // renders it; the amount shows with two decimals, as in 6.00.
        TextView commission = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.commission);
        assertEquals("佣金：￥6.00", commission.getText().toString());
    }

    /** The sharers list, by earnings; an avatar opens that user's page (another user's: flag 1 with the id). */
    @Test
    public void sharerAvatarOpensTheirPage() {
        MainActivity main = signedIn("13800000001");
        SharePeopleActivity people = open(main, R.id.my_galsabex_share_people, SharePeopleActivity.class);
        final ListView list = (ListView) people.findViewById(R.id.user_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 0 is the top earner, and clicking that row's avatar must open a page for user id 3
        // with flag 1.
        list.getAdapter().getView(0, null, list).findViewById(R.id.share_people_avatar).performClick();
        MyMainPageActivity page = next(people, MyMainPageActivity.class);
        assertEquals("3", page.getUser_id());
        assertEquals(1, page.getFlag());
    }

    /** "I want to share" lists the best-paid products first; a row's share button hands the product to the share sheet. */
    @Test
    public void shareButtonHandsProductToShareSheet() {
        MainActivity main = signedIn("13800000002");
        IWantShareActivity share = open(main, R.id.my_galsabex_i_want_share, IWantShareActivity.class);
        final ListView list = (ListView) share.findViewById(R.id.i_want_share_list);
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("绿茶礼盒", ((IWantShareModel) list.getAdapter().getItem(0)).getProduct_name());
        list.getAdapter().getView(0, null, list).findViewById(R.id.share_button).performClick();
        // Peeking leaves the started intent queued, so the getNextStartedActivity call that
        // follows can still take it for the checks.
        waitFor(() -> Shadows.shadowOf(share).peekNextStartedActivity() != null);
        Intent sheet = Shadows.shadowOf(share).getNextStartedActivity();
        // The share sheet is identified by its class name string, so the check compares the
        // component's class name and not a class object.
        assertEquals("galsabex.showdo.normal.listener.ShareActivity", sheet.getComponent().getClassName());
        assertEquals("6", sheet.getStringExtra("product_id"));
    }
}
