/*
 * Holder for one hot-list row: the constructor looks up each child view by id once and keeps it in
 * a public field for the adapter to fill when it binds a row.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * Child views of one row of the hot list (a product or a video).
 */
public class SquareDiscoverHolder extends RecyclerView.ViewHolder {
    /**
     * The lookups below cast findViewById's result; an id missing from itemLayout leaves that
     * field null, and the error only shows once the field is used.
     */
    public ImageView header_img;
    public TextView title;
    public TextView play_count;
    public TextView comment_count;
    public TextView min_price;
    public TextView product_category_maybe_label;
    /**
     * Kept as a plain View, not a TextView, so a binder can only use View methods on it, such as
     * visibility, without a cast.
     */
    public View product_total_stock;

    public SquareDiscoverHolder(View itemLayout) {
        super(itemLayout);
        header_img = (ImageView) itemLayout.findViewById(R.id.discover_around_head_img);
        title = (TextView) itemLayout.findViewById(R.id.discover_around_name);
        play_count = (TextView) itemLayout.findViewById(R.id.discover_around_play_count);
        comment_count = (TextView) itemLayout.findViewById(R.id.discover_around_comment_count);
        min_price = (TextView) itemLayout.findViewById(R.id.discover_around_price);
        product_category_maybe_label = (TextView) itemLayout.findViewById(R.id.product_category_maybe_label);
        product_total_stock = itemLayout.findViewById(R.id.product_total_stock);
    }
}
