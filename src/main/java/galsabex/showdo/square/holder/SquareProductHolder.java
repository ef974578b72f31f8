/*
 * Keeps the four views of a square product list row. Each view is looked up by id once, when the
 * holder is built, so an adapter can fill them through the fields while the row is recycled. An id
 * missing from the inflated layout leaves its field null.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class SquareProductHolder extends RecyclerView.ViewHolder {
    public ImageView header_img;//头像
    public TextView product_name;
    public TextView price;
    public ImageView product_total;
    public SquareProductHolder(View itemLayout) {
        super(itemLayout);
        header_img = (ImageView) itemLayout.findViewById(R.id.square_list_header_img);
        product_name = (TextView) itemLayout.findViewById(R.id.square_list_product_name);
        price = (TextView) itemLayout.findViewById(R.id.square_list_price);
        product_total = (ImageView) itemLayout.findViewById(R.id.product_total);
    }
}
