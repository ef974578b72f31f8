/*
 * Looks up the four views of one grid tile once, when the holder is built, so rebinding a recycled
 * tile needs no further findViewById calls.
 */
package galsabex.showdo.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * The views of one item_my_collection tile of GroupContentAdapter.
 */
public class GroupContentHolder extends RecyclerView.ViewHolder {
    public ImageView header_img;
    public TextView name;
    public TextView price;
    public TextView play_count;

    public GroupContentHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the layout gives an id a different view type; an
        // id absent from the tile leaves its field null.
        header_img = (ImageView) itemView.findViewById(R.id.item_my_collection_image);
        name = (TextView) itemView.findViewById(R.id.item_my_collection_name);
        price = (TextView) itemView.findViewById(R.id.item_my_collection_price);
        play_count = (TextView) itemView.findViewById(R.id.item_collection_video_play_count);
    }
}
