package galsabex.showdo.my;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.fragments.collection.MyCollectionProductFragment;

/** Tests that start on the my tab, signed in through its sign-in screen. */
public abstract class MyTabTest extends AppTest {
    /** Shows the my tab afresh (by way of the square tab) and waits until its view `shown` shows. */
    protected static void showMyTab(MainActivity main, int shown) {
        main.findViewById(R.id.main_tab_square).performClick();
        main.findViewById(R.id.main_tab_my).performClick();
        waitFor(() -> main.findViewById(shown).isShown());
    }

    /** Taps an entry of the my tab and follows the screen it opens. */
    protected static <T extends android.app.Activity> T open(MainActivity main, int entry, Class<T> screen) {
        showMyTab(main, entry);
        main.findViewById(entry).performClick();
        return next(main, screen);
    }

    /** A tab of 我的收藏: 0 videos, 1 products. */
    protected static RecyclerView grid(MyCollectionActivity collection, int tab) {
        for (Fragment fragment : collection.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCollectionProductFragment == (tab == 1)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.collection_fragment_data);
            }
        }
        throw new AssertionError("no tab " + tab);
    }
}
