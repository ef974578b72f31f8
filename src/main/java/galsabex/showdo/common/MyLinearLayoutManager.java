package galsabex.showdo.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The search lists' LinearLayoutManager; its auto-measure gives a RecyclerView inside a ScrollView
 * the full size of its content.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
