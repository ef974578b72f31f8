package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.fragments.collection.MyCollectionProductFragment;

public class CollectionTest extends MyTabTest {
    /** D7: favourites show in the two tabs; the heart unfavourites, and the next load drops the item. */
    @Test
    public void favouritesShowAndUnfavouriteRemoves() {
        MainActivity main = signedIn("13800000001");
        // What the video and product details send for their heart.
        ShowHttpHelperNew.getInstance().add_favorite(main, new Handler(), Constants.loginMsg.getAuth_token(), "1", 2);
        ShowHttpHelperNew.getInstance().add_favorite(main, new Handler(), Constants.loginMsg.getAuth_token(), "3", 1);
        ShowHttpHelperNew.getInstance().add_favorite(main, new Handler(), Constants.loginMsg.getAuth_token(), "4", 1);

        MyCollectionActivity collection = open(main, R.id.my_galsabex_collection, MyCollectionActivity.class);
        final RecyclerView videos = grid(collection, 0);
        final RecyclerView products = grid(collection, 1);
        waitFor(() -> videos.getAdapter().getItemCount() == 1 && products.getAdapter().getItemCount() == 2);

        products.getChildAt(0).findViewById(R.id.cancelFavorite).performClick();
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
