package galsabex.showdo.my;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.fragments.collection.MyCollectionProductFragment;
import galsabex.showdo.server.State;

public class CollectionTest extends MyTabTest {
    /** D7: favourites (a video, products) show in the two tabs; the heart unfavourites, and the next load drops the item. */
    @Test
    public void favouritesShowAndUnfavouriteRemoves() {
        JSONObject video = JSONObject.parseObject("{\"user_id\":\"1\",\"id\":\"1\",\"type\":\"2\"}");
        State.list("favorites").add(video);
        for (String productId : new String[]{"3", "4"}) {
            JSONObject product = (JSONObject) video.clone();
            product.put("id", productId);
            product.put("type", "1");
            State.list("favorites").add(product);
        }
        MainActivity main = signedIn("13800000001");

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
