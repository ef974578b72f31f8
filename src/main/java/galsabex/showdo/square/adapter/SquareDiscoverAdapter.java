/*
 * Binds a mixed list of discover items to RecyclerView rows built from one layout, each showing a
 * title, play and comment counts and a head image. The item's own type decides the rest: type 1
 * shows price, category and a stock marker, and type 2 shows joined labels. The same type also
 * chooses whether a tap on the image opens the product screen or the video detail screen. The list
 * is shared with the caller by reference and is replaced or cleared through setDatas, after which
 * every row is rebound.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.square.bean.DiscoverHotestProductModel;
import galsabex.showdo.square.holder.SquareDiscoverHolder;

/**
 * discover的adapter
 */
public class SquareDiscoverAdapter extends RecyclerView.Adapter<SquareDiscoverHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor assigns the caller's list, not a copy, so changes the caller makes to it
     * show up on the next bind.
     */
    public List<DiscoverHotestProductModel> models;
    public int type;

    public SquareDiscoverAdapter(Context context, List<DiscoverHotestProductModel> models, int type) {
        this.context = context;
        this.models = models;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SquareDiscoverHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mLayoutInflater.inflate(R.layout.item_discover_around, parent, false);
        SquareDiscoverHolder mViewHolder = new SquareDiscoverHolder(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(SquareDiscoverHolder holder, final int position) {
        final DiscoverHotestProductModel item = models.get(position);

        String nickname_str = item.getTitle();
        if (nickname_str != null && !"".equals(nickname_str)) {
            // Titles over 15 characters are cut to their first 15 plus "...", so a 20-character
            // title shows as 18 characters. Shorter, empty or null titles are set unchanged.
            if (nickname_str.length() > 15) {
                nickname_str = nickname_str.substring(0, 15) + "...";
            }
        }
        holder.title.setText(nickname_str);
        holder.play_count.setText("" + item.getVideo_play_count());
        holder.comment_count.setText("" + item.getComment_count());
        String head_image_str = item.getHead_img();

        // Only a non-empty URL starts a load, and the listener only logs failures with their cause
        // and type.
        if (head_image_str != null && !"".equals(head_image_str)) {
            try {
                ImageLoader.getInstance().displayImage(head_image_str, holder.header_img, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        Log.i("DiscoverWaterFall", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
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
            // Cancels any load still running for this recycled view and clears its drawable, so an
            // earlier row's image cannot land on a row without one.
            ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
            holder.header_img.setImageDrawable(null);
        }
        if (item.getType() == 1) {
            holder.min_price.setVisibility(View.VISIBLE);
            holder.min_price.setText("￥" + item.getMin_price());
            // The empty-string test is null-safe because "".equals(null) is false. The null check
            // that follows then guards setText.
            if (!"".equals(item.getProduct_category()) && item.getProduct_category() != null) {
                holder.product_category_maybe_label.setVisibility(View.VISIBLE);
                holder.product_category_maybe_label.setText(item.getProduct_category() + " / ");
            } else {
                holder.product_category_maybe_label.setVisibility(View.GONE);
            }
            // A total of 0 or less shows the product_total_stock view. Both states are set because
            // recycled rows keep their last visibility.
            if (item.getProduct_total() <= 0)
                holder.product_total_stock.setVisibility(View.VISIBLE);
            else
                holder.product_total_stock.setVisibility(View.GONE);
        } else if(item.getType() == 2){
            // Labels are joined with each followed by " / ", so ["a", "b"] becomes "a / b / ".
            // getNormal_labels() must be non-null here.
            String normal_labels = "";
            holder.product_total_stock.setVisibility(View.GONE);
            holder.min_price.setVisibility(View.GONE);
            holder.product_total_stock.setVisibility(View.GONE);
            if (item.getNormal_labels().size() > 0) {
                for (int i = 0; i < item.getNormal_labels().size(); i++) {
                    normal_labels = normal_labels + item.getNormal_labels().get(i) + " / ";
                }
                holder.product_category_maybe_label.setVisibility(View.VISIBLE);
                holder.product_category_maybe_label.setText(normal_labels);
            } else {
                holder.product_category_maybe_label.setVisibility(View.GONE);
            }
        }

        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the product screen with the id under "product_id". Every other
                // type, not only 2, opens the video screen with the id under "normal_video_id".
                // Both ids are passed as strings.
                if (item.getType() == 1) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id", String.valueOf(item.getId()));
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, NormalDetailActivity.class);
                    intent.putExtra("normal_video_id", String.valueOf(item.getId()));
                    context.startActivity(intent);
                }
            }
        });
        // Records the position of the most recently bound row in a shared static field, which
        // changes whenever scrolling binds rows.
        Constants.FOUND_POSITION = position;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * 设置刷新的数据
     *
     * @param datas
     */
    public void setDatas(List<DiscoverHotestProductModel> datas) {
        // A non-null list replaces the reference. Null clears the current list in place, which
        // also empties the caller's list if that list was handed in earlier.
        if (datas != null)
            this.models = datas;
        else {
            models.clear();
        }
        notifyDataSetChanged();
    }
}
