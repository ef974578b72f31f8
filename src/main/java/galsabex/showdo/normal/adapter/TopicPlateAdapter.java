/*
 * Binds topic video models into grid cells built from item_my_collection and held by TopicHolder.
 * Each bind sets margins by column parity, loads or clears the cover image, shortens the title,
 * hides the price view and shows the play count. Tapping the cover opens NormalDetailActivity with
 * the video id as a String extra. setDatas replaces the list or clears it on null, addDatas
 * appends to it, and both then refresh every item.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import galsabex.showdo.group.TopicHolder;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.normal.bean.TopicPlateModel;

public class TopicPlateAdapter extends RecyclerView.Adapter<TopicHolder> {
    private Context context;
    private List<TopicPlateModel> topicPlateModelList;
    private LayoutInflater inflater;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public TopicPlateAdapter(Context context, Handler handler, List<TopicPlateModel> topicPlateModelList) {
        this.context = context;
        this.topicPlateModelList = topicPlateModelList;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicHolder(inflater.inflate(R.layout.item_my_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        // The cast requires a GridLayoutManager. Even positions get 2dp left, right and bottom,
        // odd positions only right and bottom; in two columns, position 0's right margin plus
        // position 1's zero left margin leave a 2dp gap, matching the 2dp outer edges.
        if (position % 2 == 0) {
            GridLayoutManager.LayoutParams itemParam =
                    (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            itemParam.setMargins(Utils.dip2px(context, 2), 0, Utils.dip2px(context, 2), Utils
                    .dip2px(context, 2));
        } else {
            GridLayoutManager.LayoutParams itemParam =
                    (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            itemParam.setMargins(0, 0, Utils.dip2px(context, 2), Utils.dip2px(context, 2));
        }
        final TopicPlateModel item = topicPlateModelList.get(position);
        String normal_video_head_image = item.getNormal_video_head_image();
        if (normal_video_head_image != null && !"".equals(normal_video_head_image)) {
            try {
                // Any exception from the loader is caught and printed, so one bad URL does not
                // abort binding the rest of the cell.
                ImageLoader.getInstance().displayImage(normal_video_head_image, holder.normal_video_head_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cancelling a pending load and clearing the drawable keeps a recycled cell from
            // showing a previous item's cover.
            ImageLoader.getInstance().cancelDisplayTask(holder.normal_video_head_image);
            holder.normal_video_head_image.setImageDrawable(null);
        }
        holder.normal_video_head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalDetailActivity.class);
                // The id is converted with String.valueOf, so it is sent as a String extra under
                // normal_video_id.
                intent.putExtra("normal_video_id", String.valueOf(item.getNormal_video_id()));
                context.startActivity(intent);
            }
        });
        // The title is shortened by Utils.jiequStr with a limit of 9, then every newline is
        // removed before display.
        String normal_video_title = Utils.jiequStr(item.getNormal_video_title(), 9);
        Pattern p = Pattern.compile("\n");
        normal_video_title = p.matcher(normal_video_title).replaceAll("");
        holder.normal_video_title.setText(normal_video_title);
        holder.item_my_collection_price.setVisibility(View.GONE);
        holder.item_collection_video_play_count.setText(String.valueOf(item.getVideo_play_count()));
    }

    @Override
    public int getItemCount() {
        return topicPlateModelList.size();
    }

    /**
     * A non-null list is stored by reference, not copied; a null argument clears the current list
     * in place, which also empties any caller list that is the same object.
     */
    public void setDatas(List datas) {
        if (datas != null) {
            this.topicPlateModelList = datas;
        } else {
            this.topicPlateModelList.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the list currently held, which may be the caller's own list given earlier; a null
     * argument changes nothing but still triggers a full refresh.
     */
    public void addDatas(List datas) {
        if (datas != null) {
            this.topicPlateModelList.addAll(datas);
        }
        this.notifyDataSetChanged();
    }
}
