package galsabex.showdo.my;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.fragments.collection.MyCollectionProductFragment;
import galsabex.showdo.normal.NormalDetailActivity;

public class CollectionTest extends MyTabTest {
    /** D7: favourites (a video from its detail, products) show in the two tabs; the heart unfavourites, and the next load drops the item. */
    @Test
    public void favouritesShowAndUnfavouriteRemoves() {
        MainActivity main = signedIn("13800000001");
        // The video's detail favourites it from its "more" options.
        main.startActivity(new Intent(main, NormalDetailActivity.class).putExtra("normal_video_id", "1"));
        NormalDetailActivity detail = next(main, NormalDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.normal_detail_like_text)).length() > 0);
        detail.findViewById(R.id.normal_detail_more).performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // What the product detail sends for its heart.
        ShowHttpHelperNew.getInstance().add_favorite(main, new Handler(), Constants.loginMsg.getAuth_token(), "3", 1);
        ShowHttpHelperNew.getInstance().add_favorite(main, new Handler(), Constants.loginMsg.getAuth_token(), "4", 1);

        MyCollectionActivity collection = open(main, R.id.my_galsabex_collection, MyCollectionActivity.class);
        final RecyclerView videos = grid(collection, 0);
        final RecyclerView products = grid(collection, 1);
        waitFor(() -> videos.getAdapter().getItemCount() == 1 && products.getAdapter().getItemCount() == 2);

        products.getChildAt(0).findViewById(R.id.cancelFavorite).performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        MyCollectionActivity again = open(main, R.id.my_galsabex_collection, MyCollectionActivity.class);
        waitFor(() -> grid(again, 1).getAdapter().getItemCount() == 1);
    }

    private static RecyclerView grid(MyCollectionActivity collection, int tab) {
        for (Fragment fragment : collection.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCollectionProductFragment == (tab == 1)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.collection_fragment_data);
            }
        }
        throw new AssertionError("no tab " + tab);
    }
}
