/*
 * Finds the five views of one cell once, when the holder is built, so that binding a cell later
 * only sets their contents.
 */
package galsabex.showdo.my.holder.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * The views of one item_discover_around cell of a user's page "all" list.
 */
public class AllHolder extends RecyclerView.ViewHolder {
    public ImageView header_img;
    /**
     * Field names differ from the ids they hold: title is discover_around_name and header_img is
     * discover_around_head_img.
     */
    public TextView title;
    public TextView play_count;
    public TextView comment_count;
    public TextView discover_around_price;

    public AllHolder(View itemView) {
        super(itemView);
        header_img = (ImageView) itemView.findViewById(R.id.discover_around_head_img);
        title = (TextView) itemView.findViewById(R.id.discover_around_name);
        play_count = (TextView) itemView.findViewById(R.id.discover_around_play_count);
        comment_count = (TextView) itemView.findViewById(R.id.discover_around_comment_count);
        discover_around_price = (TextView) itemView.findViewById(R.id.discover_around_price);
    }
}
