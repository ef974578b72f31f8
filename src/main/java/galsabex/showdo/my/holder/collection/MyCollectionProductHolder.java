/*
 * Caches the views of one collection row so a RecyclerView adapter can fill the image, name,
 * price, play count, status icon and cancel-favorite button without looking them up again.
 */
package galsabex.showdo.my.holder.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class MyCollectionProductHolder extends RecyclerView.ViewHolder {
    public ImageView header_img;
    public TextView name;
    public TextView price;
    public ImageView status;
    public TextView play_count;
    public ImageView delete;
    public ImageView cancelFavorite;
    /**
     * findViewById returns null for any id missing from the inflated row layout, so that layout
     * must define all six ids.
     */
    public MyCollectionProductHolder(View itemView) {
        super(itemView);
        header_img=(ImageView)itemView.findViewById(R.id.item_my_collection_image);
        name=(TextView)itemView.findViewById(R.id.item_my_collection_name);
        price=(TextView)itemView.findViewById(R.id.item_my_collection_price);
        play_count = (TextView)itemView.findViewById(R.id.item_collection_video_play_count);
        status=(ImageView)itemView.findViewById(R.id.status);
        cancelFavorite = (ImageView)itemView.findViewById(R.id.cancelFavorite);
    }
}
