/*
 * Plain RecyclerView row holder that only wraps the inflated item view and keeps no child
 * references.
 */
package galsabex.showdo.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SearchNorProHolder extends RecyclerView.ViewHolder {
    public SearchNorProHolder(View itemView) {
        super(itemView);
    }
}
