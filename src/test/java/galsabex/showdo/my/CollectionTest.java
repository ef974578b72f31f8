/*
 * Checks the favourites screen: a video tab and a product tab, each filled from the `favorites`
 * state of the signed-in user. Favourites are seeded before sign-in, so the screen loads them the
 * first time it opens. `grid` from the base class reaches each tab's RecyclerView. Unfavouriting
 * is checked from the list's heart and from a detail screen; in both cases the dropped item
 * disappears only on the next load. The second test rebuilds the screen from a saved instance
 * state to show that it still reloads when a detail returns.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.server.State;

public class CollectionTest extends MyTabTest {
    /** Favourites (a video, products) show in the two tabs; the heart unfavourites, and the next load drops the item. */
    @Test
    public void favouritesShowAndUnfavouriteRemoves() {
        // Type "2" marks a video favourite and type "1" a product favourite. This record belongs
        // to user 1.
        JSONObject video = JSONObject.parseObject("{\"user_id\":\"1\",\"id\":\"1\",\"type\":\"2\"}");
        State.list("favorites").add(video);
        for (String productId : new String[]{"3", "4"}) {
            // The clone keeps `user_id`, so each product favourite also belongs to user 1. Only
            // its `id` and `type` change.
            JSONObject product = video.clone();
            product.put("id", productId);
            product.put("type", "1");
            State.list("favorites").add(product);
            State.find("products", "product_id", productId).put("status", 3); // under review
        }
        MainActivity main = signedIn("13800000001");

        MyCollectionActivity collection = open(main, R.id.my_galsabex_collection, MyCollectionActivity.class);
        final RecyclerView videos = grid(collection, 0);
        final RecyclerView products = grid(collection, 1);
        // Waits for both tabs together: 1 video and 2 products.
        waitFor(() -> videos.getAdapter().getItemCount() == 1 && products.getAdapter().getItemCount() == 2);
        ImageView status = products.getChildAt(0).findViewById(R.id.status);
        // The status badge is checked by the resource its drawable was created from.
        assertEquals(R.drawable.shenhezhong2x, shadowOf(status.getDrawable()).getCreatedFromResId());

        products.getChildAt(0).findViewById(R.id.cancelFavorite).performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The screen is opened again, because only the reload drops the unfavourited product,
        // leaving 1.
        MyCollectionActivity again = open(main, R.id.my_galsabex_collection, MyCollectionActivity.class);
        // Waits until the video row is laid out, since the test taps that child next.
        waitFor(() -> grid(again, 1).getAdapter().getItemCount() == 1 && grid(again, 0).getChildCount() == 1);

        // unfavourited on its detail: back on the list, the video tab has dropped it
        tap(grid(again, 0).getChildAt(0).findViewById(R.id.item_my_collection_image));
        NormalDetailActivity detail = next(again, NormalDetailActivity.class);
        waitFor(() -> text(detail, R.id.normal_detail_title).length() > 0);
        tap(detail.findViewById(R.id.normal_detail_more));
        // The first item of the detail's more menu removes the favourite, which leaves no type "2"
        // favourites in state.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> State.filter("favorites", "type", "2").isEmpty());
        tap(detail.findViewById(R.id.product_detail_back));
        // Delivers the finished detail's result back to the list screen, which then reloads and
        // finds no video.
        giveBack(again, detail);
        settle(() -> grid(again, 0).getAdapter().getItemCount() == 0);
    }

    /** Restored (e.g. after a rotation), the screen still reloads its tabs when a detail returns. */
    @Test
    public void aRestoredScreenReloadsWhenADetailReturns() {
        State.list("favorites").add(JSONObject.parseObject("{\"user_id\":\"1\",\"id\":\"1\",\"type\":\"2\"}"));
        MainActivity main = signedIn("13800000001");
        MyCollectionActivity first = open(main, R.id.my_galsabex_collection, MyCollectionActivity.class);
        Bundle state = new Bundle();
        // Saves the first screen's state just as the system would before recreating it.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(first, state);
        // A new instance built from the same intent and restored from that bundle must still be
        // wired to reload.
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class, first.getIntent()).setup(state).get();
        waitFor(() -> grid(collection, 0).getChildCount() == 1);
        tap(grid(collection, 0).getChildAt(0).findViewById(R.id.item_my_collection_image));
        NormalDetailActivity detail = next(collection, NormalDetailActivity.class);
        // Clearing favourites before the detail returns means a reload shows zero items, while no
        // reload would keep the old one.
        State.list("favorites").clear();
        detail.finish();
        giveBack(collection, detail);
        settle(() -> grid(collection, 0).getAdapter().getItemCount() == 0);
    }
}
