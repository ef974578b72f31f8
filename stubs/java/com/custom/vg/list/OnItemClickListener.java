// Stand-in for the com.custom.vg.list library (CustomListView, a flow list): not served by any
// registry. Only the members the app calls.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an item of a {@link CustomListView}; parent is null (the list is no AdapterView). */
public interface OnItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
