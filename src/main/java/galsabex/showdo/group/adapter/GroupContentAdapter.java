/*
 * Binds one RecyclerView grid of item_my_collection cards from a raw List whose element type
 * depends on the constructor flag. With flag 0 each element is read as a ProductListModel and
 * shows a name and price; otherwise it is read as a SortNormalModel and shows a title and play
 * count. onBindViewHolder sets margins by position, loads the head image through the shared
 * ImageLoader and sends an image tap to the matching detail activity. setDatas and addDatas change
 * the backing list and rebind every row with notifyDataSetChanged.
 */
package galsabex.showdo.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.group.GroupContentHolder;
import galsabex.showdo.group.bean.ProductListModel;
import galsabex.showdo.group.bean.SortNormalModel;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;

public class GroupContentAdapter extends RecyclerView.Adapter<GroupContentHolder> {

    /**
     * Raw list shared with whoever passed it in. getItemCount reads its size, so it must be
     * non-null from construction. Its elements must all match the flag's model type, or the cast
     * in onBindViewHolder throws ClassCastException.
     */
    List models;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Only the constructor sets this value, so every row of one adapter takes the same branch in
     * onBindViewHolder. That is why each branch can hide the view it does not use without ever
     * making it visible again.
     */
    private int flag = 0;

    public GroupContentAdapter(Context context, List models, int flag) {
        this.models = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.flag = flag;
    }

    @Override
    public GroupContentHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View mView = inflater.inflate(R.layout.item_my_collection, parent, false);
        GroupContentHolder holder = new GroupContentHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupContentHolder holder, final int position) {
        // The cast to GridLayoutManager.LayoutParams requires the RecyclerView to use a
        // GridLayoutManager. Even positions get Utils.dip2px(context, 5) on both sides and odd
        // positions get it only on the right. For example, position 0 gets left 5 and right 5,
        // while position 1 gets left 0 and right 5. Every item gets the same bottom margin.
        if (position % 2 == 0) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(Utils.dip2px(context, 5), 0, Utils.dip2px(context, 5), Utils.dip2px(context, 5));
        } else {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, Utils.dip2px(context, 5), Utils.dip2px(context, 5));
        }

        if (flag == 0) {
            final ProductListModel item = (ProductListModel) models.get(position);
            String head_image_str = item.getProduct_head_image();
            // A null or empty URL skips loading and clears the image a recycled view last showed.
            if (head_image_str != null && !"".equals(head_image_str)) {
                try {
                    ImageLoader.getInstance().displayImage(head_image_str, holder.header_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
                holder.header_img.setImageDrawable(null);
            }

            // The listener is replaced on every bind and captures this position's item, so a
            // recycled view opens the item it now shows. product_id is passed as a String built
            // with String.valueOf.
            holder.header_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id", String.valueOf(item.getProduct_id()));
                    context.startActivity(intent);
                }
            });
            //截取前9个字符，并去除换行
            String product_name = Utils.jiequStr(item.getProduct_name(), 9);
            // Only line-feed characters are removed, and they are removed from jiequStr's result,
            // so the cut happens before the newlines are stripped.
            Pattern p = Pattern.compile("\n");
            product_name = p.matcher(product_name).replaceAll("");
            holder.name.setText(product_name);

            //设置金额
            holder.name.setText(product_name);
            holder.play_count.setVisibility(View.GONE);
            holder.price.setText("￥ " + item.getMin_price());
            holder.price.setTextColor(Color.parseColor("#F83269"));
        } else {
            final SortNormalModel item = (SortNormalModel) models.get(position);
            String head_image_str = item.getNormal_video_head_image();
            if (head_image_str != null && !"".equals(head_image_str)) {
                try {
                    ImageLoader.getInstance().displayImage(head_image_str, holder.header_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
                holder.header_img.setImageDrawable(null);
            }

            holder.header_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same pattern as the product branch, but it launches NormalDetailActivity
                    // with normal_video_id taken from getNormal_video_id.
                    Intent intent = new Intent(context, NormalDetailActivity.class);
                    intent.putExtra("normal_video_id", String.valueOf(item.getNormal_video_id()));
                    context.startActivity(intent);
                }
            });
            //截取前9个字符，并去除换行
            String product_name = Utils.jiequStr(item.getNormal_video_title(), 9);
            Pattern p = Pattern.compile("\n");
            product_name = p.matcher(product_name).replaceAll("");
            holder.name.setText(product_name);

            holder.name.setText(product_name);
            holder.price.setVisibility(View.GONE);
            holder.play_count.setText(String.valueOf(item.getVideo_play_count()));
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A non-null list replaces the reference, so the adapter then shares the caller's list. Null
     * instead empties the current list in place. Either way every row is rebound.
     */
    public void setDatas(List datas) {
        if (datas != null) {
            this.models = datas;
        } else {
            this.models.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which must therefore be mutable. A null argument leaves the
     * list unchanged but still triggers a full rebind.
     */
    public void addDatas(List datas) {
        if (null != datas) {
            this.models.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
