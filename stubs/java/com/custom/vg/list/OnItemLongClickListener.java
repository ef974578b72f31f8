// Stand-in for the com.custom.vg.list library (CustomListView, a flow list): not served by any
// registry. Only the members the app calls.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

/** A long press on an item of a {@link CustomListView}; parent is null. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
