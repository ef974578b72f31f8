/*
 * Binds a list of normal videos to RecyclerView rows built from a single layout, each showing a
 * head image, a shortened title, play and comment counts and joined labels. A tap on the image
 * opens the video detail screen with the video id. The list is held by reference: setDatas swaps
 * or clears it, addDatas appends to it in place, and both then rebind every row.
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
import galsabex.showdo.square.bean.DiscoverHotestNormalVideoModel;
import galsabex.showdo.square.holder.SquareNormalHolder;

public class SquareNormalAdapter extends RecyclerView.Adapter<SquareNormalHolder> {
    public List<DiscoverHotestNormalVideoModel> models;
    private Context context;
    private LayoutInflater mLayoutInflater;

    public SquareNormalAdapter(List<DiscoverHotestNormalVideoModel> models, Context context) {
        this.models = models;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the base adapter's default, which is 0 for every position, so onCreateViewHolder
     * ignores viewType and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public SquareNormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mLayoutInflater.inflate(R.layout.item_discover_xiu, parent, false);
        SquareNormalHolder mViewHolder = new SquareNormalHolder(mView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(SquareNormalHolder holder, final int position) {
        final DiscoverHotestNormalVideoModel item = models.get(position);

        String head_image_str = item.getNormal_video_head_image();
        // Only a non-empty URL starts a load, and failures are only logged with their cause and
        // type.
        if (head_image_str != null && !"".equals(head_image_str)) {

            try {
                ImageLoader.getInstance().displayImage(head_image_str, holder.header_img, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        Log.i("SquareNormalAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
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
            // Cancels a pending load for the recycled view and clears it, so a row without an
            // image does not show the previous row's picture.
            ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
            holder.header_img.setImageDrawable(null);
        }
        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalDetailActivity.class);
                // The id is sent as a string under "normal_video_id", the same key the discover
                // adapter uses for this screen.
                intent.putExtra("normal_video_id", String.valueOf(item.getNormal_video_id()));
                context.startActivity(intent);
            }
        });

        String nickname_str = item.getNormal_video_title();
        if (nickname_str != null && !"".equals(nickname_str)) {
            // A title over 15 characters becomes its first 15 plus "...", so a 16-character title
            // shows as 18 characters.
            if (nickname_str.length() > 15) {
                nickname_str = nickname_str.substring(0, 15) + "...";
            }
        }
        holder.title.setText(nickname_str);
        holder.play_count.setText("" + item.getVideo_play_count());
        holder.comment_count.setText("" + item.getComment_count());

        // getNormal_labels() must be non-null. Labels are joined, each with a trailing " / ". An
        // empty list clears the label view's text.
        String normal_labels = "";
        if (item.getNormal_labels().size() > 0) {
            for (int i = 0; i < item.getNormal_labels().size(); i++) {
                normal_labels = normal_labels + item.getNormal_labels().get(i) + " / ";
            }
            holder.normal_labels.setVisibility(View.VISIBLE);
            holder.normal_labels.setText(normal_labels);
        } else {
            holder.normal_labels.setText("");
        }

        // Stores the latest bound position in a shared static field on every bind.
        Constants.DAILY_POSITION = position;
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
    public void setDatas(List<DiscoverHotestNormalVideoModel> datas) {
        // A non-null list replaces the reference without copying it. Null clears the current list
        // in place.
        if (datas != null)
            this.models = datas;
        else {
            models.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 追加加载的数据
     *
     * @param datas
     */
    public void addDatas(List<DiscoverHotestNormalVideoModel> datas) {
        // Appends to the current list object itself, so a list given to the constructor or to
        // setDatas grows too. Null adds nothing but still rebinds all rows.
        if (datas != null) {
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
