package galsabex.showdo.my;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;

/** Tests that start on the my tab, signed in through its sign-in screen. */
abstract class MyTabTest extends AppTest {
    /** Taps an entry of the my tab and follows the screen it opens. */
    static <T extends android.app.Activity> T open(MainActivity main, int entry, Class<T> screen) {
        main.findViewById(R.id.main_tab_square).performClick();
        main.findViewById(R.id.main_tab_my).performClick();
        waitFor(() -> main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        return next(main, screen);
    }
}
