/*
 * Looks up the sort_product_name TextView and the sort_product_iv ImageView once, when a cell view
 * is wrapped, so binding code can reach them as public fields without repeating findViewById.
 */
package galsabex.showdo.group.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class MyProductHolder extends RecyclerView.ViewHolder {
    public TextView sort_product_name;
    public ImageView sort_product_iv;

    public MyProductHolder(View itemView) {
        super(itemView);

        sort_product_name = (TextView) itemView.findViewById(R.id.sort_product_name);
        sort_product_iv = (ImageView) itemView.findViewById(R.id.sort_product_iv);
    }
}
