/*
 * Binds a list of MainPageAllModel entries into item_discover_around rows. Each row shows a cover
 * image, a shortened name, play and comment counts, and a price only for type-1 entries. Tapping
 * the cover opens ProductDetailActivity for type 1 and NormalDetailActivity otherwise, passing the
 * entry's id as a string. The backing list is held by reference: setDatas replaces or clears it,
 * addDatas appends to it, and both end with a full notifyDataSetChanged.
 */
package galsabex.showdo.my.adapter.mainpage;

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
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.MainPageAllModel;
import galsabex.showdo.my.holder.mainpage.AllHolder;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;

public class MainPageAdapter extends RecyclerView.Adapter<AllHolder> {

    /**
     * Used to build the inflater and, at tap time, the detail-screen intents.
     */
    private Context context;
    public List<MainPageAllModel> models;
    private LayoutInflater inflater;

    /**
     * The raw List is stored as given, not copied, so later changes the caller makes show up after
     * the next notify.
     */
    public MainPageAdapter(List models, Context context) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AllHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View mView = inflater.inflate(R.layout.item_discover_around, parent, false);
        AllHolder holder = new AllHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(AllHolder holder, int position) {
        final MainPageAllModel item = models.get(position);
        String head_image_str = item.getHead_img();
        // A non-empty URL starts an asynchronous load whose listener only logs failures; anything
        // thrown while starting the load is caught and printed so the rest of the row still binds.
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
            // Holders are reused, so a pending load for this view is cancelled before clearing it;
            // otherwise an earlier item's image could arrive late and show on this row.
            ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
            holder.header_img.setImageDrawable(null);
        }

        // The listener is replaced on every bind so that it captures the item now shown in this
        // row.
        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getType() == 1) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id", String.valueOf(item.getId()));
                    Utils.startMyIntentForResult(context, intent, 10);
                } else {
                    Intent intent = new Intent(context, NormalDetailActivity.class);
                    intent.putExtra("normal_video_id", String.valueOf(item.getId()));
                    Utils.startMyIntentForResult(context, intent, 10);
                }
            }
        });
        String nickname_str = item.getName();
        // Names over 15 characters keep their first 15 plus "...", so a 20-character name becomes
        // 18 characters; 15 or fewer are shown whole.
        if (nickname_str != null && !"".equals(nickname_str) && nickname_str.length() > 15) {
            nickname_str = nickname_str.substring(0, 15) + "...";
        }
        holder.title.setText(nickname_str);
        // Concatenating with an empty string turns the count into a String for setText.
        holder.play_count.setText("" + item.getVideo_play_count());
        holder.comment_count.setText("" + item.getComment_count());
        // Visibility is set in both branches because a reused holder may still carry a previous
        // row's state.
        if (item.getType() == 1) {
            holder.discover_around_price.setVisibility(View.VISIBLE);
            String min_price = Utils.jiequ_str_2(item.getMin_price());
            holder.discover_around_price.setText("￥" + min_price);
        } else {
            holder.discover_around_price.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value, so every row uses the single layout from onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A non-null list replaces the reference; null empties the current list in place instead of
     * dropping it.
     */
    public void setDatas(List<MainPageAllModel> datas) {
        if (datas != null) {
            models = datas;
        } else {
            models.clear();
        }
        notifyDataSetChanged();

    }

    /**
     * Null adds nothing, but the full refresh still runs.
     */
    public void addDatas(List<MainPageAllModel> datas) {
        if (datas != null) {
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
