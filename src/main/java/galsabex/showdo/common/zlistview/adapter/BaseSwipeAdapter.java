package galsabex.showdo.common.zlistview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import galsabex.showdo.common.zlistview.widget.ZSwipeItem;

/**
 * A list adapter whose rows are swipe rows: a subclass makes a row's view (generateView) and fills
 * it (fillValues); a reused row is closed before it is filled again.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** The id of the ZSwipeItem inside the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = generateView(position, parent);
        } else {
            ZSwipeItem item = (ZSwipeItem) convertView.findViewById(getSwipeLayoutResourceId(position));
            item.close();
        }
        fillValues(position, convertView);
        return convertView;
    }
}
