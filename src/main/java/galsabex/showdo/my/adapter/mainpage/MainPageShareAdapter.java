/*
 * Inflates one square-list cell per share and fills it with the image, the name and one line of
 * text chosen by type. A tap on the image starts the matching detail screen for result with
 * request code 10. setDatas swaps in another list, addDatas appends to the current one, and both
 * redraw every cell.
 */
package galsabex.showdo.my.adapter.mainpage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.bean.MyPageShareModel;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.square.holder.SquareProductHolder;

/**
 * Binds a user's shares (type 1 a product, type 2 a video) into item_square_list_content cells:
 * a product shows its price, a video the day it was shared; a tap opens the product or video.
 */
public class MainPageShareAdapter extends RecyclerView.Adapter<SquareProductHolder> {
    private Context context;
    private List<MyPageShareModel> models;

    public MainPageShareAdapter(List<MyPageShareModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public SquareProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SquareProductHolder(LayoutInflater.from(context).inflate(R.layout.item_square_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(SquareProductHolder holder, int position) {
        final MyPageShareModel item = models.get(position);
        // With a null or empty URL, any pending load for this recycled view is cancelled and the
        // image is cleared, so the cell cannot show the picture of the share it held before.
        if (item.getProduct_head_image() != null && !"".equals(item.getProduct_head_image())) {
            ImageLoader.getInstance().displayImage(item.getProduct_head_image(), holder.header_img);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
            holder.header_img.setImageDrawable(null);
        }
        holder.product_name.setText(item.getProduct_name());
        // Type 1 shows "￥ " followed by the min price passed through Utils.jiequ; any other type,
        // not only 2, shows the publish date formatted by getTimeStamp.
        holder.price.setText(item.getType() == 1 ? "￥ " + Utils.jiequ(item.getMin_price()) : ShowDoTools.getTimeStamp(item.getPublish_date()));
        // The listener is set again on every bind so that it captures this position's item rather
        // than the item the recycled view held last.
        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Any type other than 1 opens the video detail screen with the item id as
                // normal_video_id.
                if (item.getType() == 1) {
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id", item.getId());
                } else {
                    intent = new Intent(context, NormalDetailActivity.class);
                    intent.putExtra("normal_video_id", item.getId());
                }
                Utils.startMyIntentForResult(context, intent, 10);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setDatas(List<MyPageShareModel> datas) {
        // The given list replaces the held one by reference, so a later addDatas appends into the
        // caller's list.
        models = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<MyPageShareModel> datas) {
        // Appends to the held list in place, so that list must be mutable; a fixed-size list
        // passed in earlier throws UnsupportedOperationException here.
        models.addAll(datas);
        notifyDataSetChanged();
    }
}
