// Stand-in for the com.custom.vg.list library (CustomListView, a flow list): not served by any
// registry. Only the members the app calls.
package com.custom.vg.list;

import android.widget.BaseAdapter;

/** The adapter a {@link CustomListView} shows. */
public abstract class CustomAdapter extends BaseAdapter {
}
