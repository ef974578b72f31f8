package galsabex.showdo.common;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens.
 */
public class ShowBaseActivity extends FragmentActivity {
}
