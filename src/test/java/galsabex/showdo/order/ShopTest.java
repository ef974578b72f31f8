package galsabex.showdo.order;

import android.view.View;
import android.widget.ListView;

import galsabex.showdo.AppTest;
import galsabex.showdo.main.MainActivity;

/** Base of the order / address / payment tests: a signed-in user and the screens' list rows. */
public abstract class ShopTest extends AppTest {
    /** Starts the app and signs in the seed user 1 (小明) from the my tab. */
    protected static MainActivity signedIn() {
        return signedIn("13800000001");
    }

    /** The list's row at position, as the list shows it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
