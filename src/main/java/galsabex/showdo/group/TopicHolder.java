/*
 * Looks up the views of one topic tile once per holder, so a recycled tile can be rebound without
 * new lookups.
 */
package galsabex.showdo.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * The views of one item_my_collection tile of TopicPlateAdapter.
 */
public class TopicHolder extends RecyclerView.ViewHolder {
    public ImageView normal_video_head_image;
    public TextView normal_video_title;
    /**
     * Held as a plain View rather than a TextView, so code using this holder can show or hide it
     * but must cast before setting text.
     */
    public View item_my_collection_price;
    public TextView item_collection_video_play_count;

    public TopicHolder(View itemView) {
        super(itemView);
        // Uses the same ids as GroupContentHolder, so both holders read one tile layout; an id
        // missing from the layout leaves its field null.
        normal_video_head_image = (ImageView) itemView.findViewById(R.id.item_my_collection_image);
        normal_video_title = (TextView) itemView.findViewById(R.id.item_my_collection_name);
        item_my_collection_price = itemView.findViewById(R.id.item_my_collection_price);
        item_collection_video_play_count = (TextView) itemView.findViewById(R.id.item_collection_video_play_count);
    }
}
