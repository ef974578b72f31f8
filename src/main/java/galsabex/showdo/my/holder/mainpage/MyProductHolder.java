/*
 * Caches the views of one product row for a RecyclerView adapter; it reads the same ids as the
 * collection row holder, so both can use one row layout.
 */
package galsabex.showdo.my.holder.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class MyProductHolder extends RecyclerView.ViewHolder {
    public ImageView header_img;
    public TextView product_name;
    public TextView price;
    public TextView item_collection_video_play_count;
    public ImageView cancelFavorite;
    public ImageView status;
    /**
     * Each field is set once here; findViewById gives null for any id the layout lacks.
     */
    public MyProductHolder(View itemView) {
        super(itemView);
        header_img=(ImageView)itemView.findViewById(R.id.item_my_collection_image);
        product_name=(TextView)itemView.findViewById(R.id.item_my_collection_name);
        price=(TextView)itemView.findViewById(R.id.item_my_collection_price);
        cancelFavorite = (ImageView) itemView.findViewById(R.id.cancelFavorite);
        item_collection_video_play_count = (TextView)itemView.findViewById(R.id.item_collection_video_play_count);
        status = (ImageView) itemView.findViewById(R.id.status);
    }
}
