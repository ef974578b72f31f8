package galsabex.showdo.common;

import android.content.Context;
import android.view.View;

import galsabex.showdo.R;

/**
 * Builds views shared by the lists; the custom header sits above a BGARefreshLayout's list.
 */
public class DataEngine {
    private static final DataEngine instance = new DataEngine();

    public static DataEngine getInstance() {
        return instance;
    }

    /** The header above the product grid: its title. */
    public View getCustomHeaderView(Context context) {
        return View.inflate(context, R.layout.view_custom_header, null);
    }
}
