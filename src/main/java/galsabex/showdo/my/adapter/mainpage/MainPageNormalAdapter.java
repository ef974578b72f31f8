/*
 * Binds MyPageNormalModel entries into item_square_list_content cells through SquareProductHolder.
 * Each cell shows a cover image, a shortened title, and the publish time formatted by
 * ShowDoTools.getTimeStamp, which goes into the holder's price field. Margins depend on whether
 * the position is even or odd. Tapping the cover opens NormalDetailActivity for that entry. The
 * list is kept by reference: setDatas replaces or clears it, addDatas appends to it, and each call
 * is followed by notifyDataSetChanged.
 */
package galsabex.showdo.my.adapter.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.bean.MyPageNormalModel;
import galsabex.showdo.square.holder.SquareProductHolder;
import galsabex.showdo.normal.NormalDetailActivity;

public class MainPageNormalAdapter extends RecyclerView.Adapter<SquareProductHolder> {

    private Context context;
    /**
     * Read by position during binding and by size for the item count. It is the same list the
     * caller passed in.
     */
    private List<MyPageNormalModel> models;
    private LayoutInflater inflater;

    public MainPageNormalAdapter(List<MyPageNormalModel> models, Context context) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public void onBindViewHolder(SquareProductHolder holder, int position) {
        final MyPageNormalModel item = models.get(position);
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager. Even positions get
        // a right and a bottom margin of Utils.dip2px(context, 1); odd positions get only the
        // bottom one.
        if (position % 2 == 0) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, Utils.dip2px(context, 1), Utils.dip2px(context, 1));
        } else {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, Utils.dip2px(context, 1));
        }
        String head_image_str = item.getNormal_video_head_image();
        // When a URL is present, the load runs asynchronously and failures are only logged at info
        // level. Anything thrown while starting the load is printed, and binding continues.
        if (head_image_str != null && !"".equals(head_image_str)) {
            try {
                ImageLoader.getInstance().displayImage(head_image_str, holder.header_img, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        Log.i("MainPageAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cancelling first stops an in-flight load meant for this reused view from filling it
            // after the drawable is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
            holder.header_img.setImageDrawable(null);
        }
        String product_name_str = item.getNormal_video_title();
        // Titles longer than 10 characters keep only their first 9 plus "...". An 11-character
        // title becomes 12 characters; a 10-character title is shown unchanged.
        if (product_name_str.length() > 10) {
            product_name_str = product_name_str.substring(0, 9) + "...";
        }
        holder.product_name.setText(product_name_str);
        // The publish date is formatted by ShowDoTools.getTimeStamp and shown in the holder's
        // price field.
        long publish_date = item.getPublish_date();
        String date = ShowDoTools.getTimeStamp(publish_date);
        holder.price.setText(date);
        // The listener is reset on each bind so that it captures the current item and not one from
        // an earlier use of the holder.
        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalDetailActivity.class);
                // The id is passed as getNormal_video_id returns it, under the same extra key the
                // other adapter uses for normal entries.
                intent.putExtra("normal_video_id", item.getNormal_video_id());
                Utils.startMyIntentForResult(context, intent, 10);
            }
        });

    }

    @Override
    public SquareProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same cell layout and holder type as the product adapter.
        View mView = inflater.inflate(R.layout.item_square_list_content, parent, false);
        SquareProductHolder holder = new SquareProductHolder(mView);
        return holder;
    }

    /**
     * A non-null list is adopted by reference. Null clears the list the adapter already holds.
     */
    public void setDatas(List<MyPageNormalModel> datas) {
        if (datas != null) {
            models = datas;
        } else {
            models.clear();
        }
        notifyDataSetChanged();

    }

    /**
     * Null appends nothing, but every row is still rebound.
     */
    public void addDatas(List<MyPageNormalModel> datas) {
        if (datas != null) {
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
