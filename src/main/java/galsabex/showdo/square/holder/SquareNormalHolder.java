/*
 * Holder for one normal-video row: the constructor finds each child once by id and keeps it in a
 * public field for the adapter to fill when it binds a row.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * Child views of one row of the normal video list.
 */
public class SquareNormalHolder extends RecyclerView.ViewHolder {
    public ImageView header_img;
    public TextView title;
    public TextView play_count;
    public TextView comment_count;
    /**
     * Like the others, this field is null if the inflated layout has no discover_xiu_labels view,
     * because findViewById then returns null.
     */
    public TextView normal_labels;

    public SquareNormalHolder(View itemLayout) {
        super(itemLayout);
        header_img = (ImageView) itemLayout.findViewById(R.id.discover_xiu_header_img);
        title = (TextView) itemLayout.findViewById(R.id.discover_xiu_title);
        play_count = (TextView) itemLayout.findViewById(R.id.discover_xiu_play_count);
        comment_count = (TextView) itemLayout.findViewById(R.id.discover_xiu_comment_count);
        normal_labels = (TextView) itemLayout.findViewById(R.id.discover_xiu_labels);
    }
}
