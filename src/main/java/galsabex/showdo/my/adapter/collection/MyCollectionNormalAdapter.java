/*
 * Binds MyCollectionModel entries into grid cells that show a head image, a trimmed name, a play
 * count, a favourite toggle and a status badge, with the price hidden. Tapping the image of an
 * item with status 1 posts what 10 with the product id and sets the shared Constants.collect_flag
 * to 0. Statuses 0, 2 and 3 only raise a toast. Tapping the favourite toggle flips the item's
 * is_collect flag and posts what 100 or 101 with the item. The list is held by reference and
 * changed through setDatas or addDatas; those two and updateData each redraw every row.
 */
package galsabex.showdo.my.adapter.collection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.holder.collection.MyCollectionProductHolder;

public class MyCollectionNormalAdapter extends RecyclerView.Adapter<MyCollectionProductHolder> {


    private List<MyCollectionModel> models;
    private Context context;
    private Handler handler;
    private LayoutInflater inflater;

    /**
     * The ArrayList is stored as given, not copied, so the caller and this adapter share it.
     */
    public MyCollectionNormalAdapter(Context context, Handler handler, ArrayList<MyCollectionModel> datas) {
        super();
        this.context = context;
        this.handler = handler;
        this.models = datas;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public MyCollectionProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_my_enshrine, parent, false);
        MyCollectionProductHolder holder = new MyCollectionProductHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyCollectionProductHolder holder, int position) {
        // Even positions get 5dp on the left, right and bottom, and odd positions get 5dp on the
        // right and bottom. For example, position 2 gets (5,0,5,5)dp and position 3 gets
        // (0,0,5,5)dp. The cast requires GridLayoutManager.LayoutParams.
        if (position % 2 == 0) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(Utils.dip2px(context, 5), 0, Utils.dip2px(context, 5), Utils.dip2px(context, 5));
        } else {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, Utils.dip2px(context, 5), Utils.dip2px(context, 5));
        }
        final MyCollectionModel item = models.get(position);
        String head_image_str = item.getProduct_head_image();
        // With a null or empty URL no load starts, and header_img's previous image is cleared.
        if (head_image_str != null && !"".equals(head_image_str)) {
            // Any exception from starting the load is printed, and binding continues.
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
            public void onClick(View v) {
                // Only status 1 sends a message: the product id goes out as a String with what 10.
                // MyCollectionProductAdapter sets the same static collect_flag to 1 on its
                // matching path. A status outside 0 to 3 does nothing on tap.
                if (item.getStatus() == 1) {
                    Message message = new Message();
                    message.what = 10;
                    message.obj = String.valueOf(item.getProduct_id());
                    handler.sendMessage(message);
                    Constants.collect_flag = 0;
                } else if (item.getStatus() == 2) {
                    ShowDoTools.showTextToast(context, "日常已经被禁用");
                } else if (item.getStatus() == 3) {
                    ShowDoTools.showTextToast(context, "日常正在审核中");
                } else if (item.getStatus() == 0) {
                    ShowDoTools.showTextToast(context, "日常已经下架");
                }

            }
        });
        // The icon is reset on every bind, because a recycled holder may still show the previous
        // row's state.
        if (item.getIs_collect() == 1) {
            holder.cancelFavorite.setBackgroundResource(R.drawable.like3x);
        } else {
            holder.cancelFavorite.setBackgroundResource(R.drawable.unlike3x);
        }
        // A tap swaps the icon at once and posts the item itself, with what 100 if it was
        // collected and 101 if not. It then flips is_collect on that shared object, so the next
        // tap and the next bind see the new state.
        holder.cancelFavorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (item.getIs_collect() == 1) {
                    holder.cancelFavorite.setBackgroundResource(R.drawable.unlike3x);
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = item;
                    handler.sendMessage(msg);
                    item.setIs_collect(0);
                } else {
                    holder.cancelFavorite.setBackgroundResource(R.drawable.like3x);
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = item;
                    handler.sendMessage(msg);
                    item.setIs_collect(1);
                }
            }

        });

        // Makes the badge visible for any status other than 1. The chain further down only sets
        // images, so without this a badge hidden on a recycled row would stay hidden. The image
        // picked here is always replaced or hidden by that chain.
        if (item.getStatus() != 1) {
            holder.status.setVisibility(View.VISIBLE);
            if (item.getStatus() == 0) {
                holder.status.setImageResource(R.drawable.yixiajia2x);
            } else {
                holder.status.setImageResource(R.drawable.yijinyong2x);
            }
        }

        // The name goes through Utils.jiequStr with 9, then every newline is removed before
        // display.
        String product_name = Utils.jiequStr(item.getProduct_name(), 9);
        Pattern p = Pattern.compile("\n"); //这个是你要删除的内容
        Matcher m = p.matcher(product_name);
        product_name = m.replaceAll("");
        holder.name.setText(product_name);
        // The play count is shown as a plain number, and the price view is hidden.
        holder.play_count.setText(String.valueOf(item.getVideo_play_count()));
        holder.price.setVisibility(View.GONE);
        // This chain makes the final badge choice. Statuses 2, 3 and 0 each get their own
        // drawable, and every other status, including 1, hides the badge. For example, status 4 is
        // made visible above but ends up hidden here.
        if (item.getStatus() == 2) {
            holder.status.setImageResource(R.drawable.yijinyong2x);
        } else if (item.getStatus() == 3) {
            holder.status.setImageResource(R.drawable.shenhezhong2x);
        } else if (item.getStatus() == 0) {
            holder.status.setImageResource(R.drawable.yixiajia2x);
        } else {
            holder.status.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Redraws every row from the current list without changing it, which lets items edited in
     * place show their new state.
     */
    public void updateData() {
        notifyDataSetChanged();
    }

    /**
     * A non-null list replaces models by reference. Null clears the held list in place, and that
     * may be the ArrayList the constructor received.
     */
    public void setDatas(List<MyCollectionModel> datas) {
        if (datas != null) {
            this.models = datas;
        } else {
            models.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Appends into whichever list is held; a null argument only redraws.
     */
    public void addDatas(List<MyCollectionModel> datas) {
        if (datas != null) {
            this.models.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
