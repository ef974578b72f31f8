/*
 * Keeps the single head image of a recommend row, found by id once at construction so an adapter
 * can reuse it.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import galsabex.showdo.R;

public class SquareRecommendHolder extends RecyclerView.ViewHolder {
    public ImageView header_image;

    public SquareRecommendHolder(View itemLayout) {
        super(itemLayout);
        header_image = (ImageView) itemLayout.findViewById(R.id.recommend_around_head_img);
    }
}
