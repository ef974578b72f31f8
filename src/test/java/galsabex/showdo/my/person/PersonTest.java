/*
 * Drives the signed-in "my" tab into the voucher list and the recommended-apps list, using the
 * helpers inherited from MyTabTest. Each test opens its screen from the tab button and waits,
 * because the list is filled asynchronously from the shared State store. It then reads rows
 * straight from the adapter or its view holders.
 */
package galsabex.showdo.my.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import galsabex.showdo.R;
import galsabex.showdo.my.MyTabTest;
import galsabex.showdo.my.person_info_center.RecommendApplicationActivity;
import galsabex.showdo.my.voucher.MyVoucherActivity;
import galsabex.showdo.server.State;

/** Vouchers and recommended apps, reached from the my tab once signed in. */
public class PersonTest extends MyTabTest {

    @Test
    public void vouchersShowTheUsersOwn() {
        // The voucher is changed in State before the screen opens, so the list's first fetch
        // already sees it.
        State.find("vouchers", "voucher_sn", "V0002").put("used", true); // used in an order
        MyVoucherActivity vouchers = open(signedIn("13800000001"), R.id.my_galsabex_voucher, MyVoucherActivity.class);
        RecyclerView list = (RecyclerView) vouchers.findViewById(R.id.voucher_data);
        // The adapter exists but is empty until the load returns, so the test polls for any item
        // before asserting the exact count of two.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates view holders only during layout, so it is measured and laid out at
        // 720 by 2000 before text() asks for the holders of rows 0 and 1.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        assertEquals("￥5.00", text(list, 0, R.id.voucher_amount));
        assertEquals("立减", text(list, 0, R.id.voucher_amount_text));
        assertEquals("有效期：2024-01-01 至 2030-12-31", text(list, 0, R.id.effective_time));
        // type 1 shows its description
        assertEquals("新人专享", text(list, 1, R.id.voucher_amount_text));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, which
     * makes this line throw, so call it only after the list has been measured and laid out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendedAppsOpenTheirDownloadLink() {
        RecommendApplicationActivity apps = open(signedIn("13800000002"), R.id.my_galsabex_recommend_application,
                RecommendApplicationActivity.class);
        ListView list = (ListView) apps.findViewById(R.id.my_galsabex_recommend_application_data);
        // getAdapter() is null until the load finishes, so both conditions are checked, the null
        // test first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Passing a null convertView makes the adapter inflate a fresh row, so its text can be
        // read without laying out the ListView.
        TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.recommend_application_name);
        assertEquals("秀逗小店", name.getText().toString());
        // A click on position 1 must start an ACTION_VIEW intent carrying that app's download
        // link, read back from the activity's shadow.
        list.performItemClick(null, 1, 1);
        Intent view = Shadows.shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/shop.apk", view.getDataString());
    }
}
