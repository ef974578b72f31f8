/*
 * Binds a list of MyPageVideoModel products to grid cells inflated from item_my_enshrine. Each
 * cell shows the head image, a shortened name and a pink price, and hides the favourite toggle,
 * play count and status views. Rows are read straight from the models list, which setDatas
 * replaces or empties and addDatas extends; both then redraw every row. Tapping a head image posts
 * a message with what 3 carrying a MyPageVideoModelSerializable to the Handler given to the
 * constructor, and that handler decides what happens next.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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
import galsabex.showdo.my.bean.MyPageVideoModel;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.my.holder.mainpage.MyProductHolder;

public class MyProductAdapter extends RecyclerView.Adapter<MyProductHolder> {

    private LayoutInflater inflater;

    private Context context;

    /**
     * Holds the list that was passed in or set, not a copy, so edits made to it elsewhere show up
     * here after a notify call.
     */
    public List<MyPageVideoModel> models;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };


    /**
     * The handler given here replaces the field's default one, so it receives every click message
     * this adapter sends.
     */
    public MyProductAdapter(List<MyPageVideoModel> models, Context context,Handler handler) {
        this.models = models;
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Every row reports the default view type, so onCreateViewHolder always builds the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent without attaching lets the inflater create layout params for the cell,
        // and onBindViewHolder edits those params.
        View mView = inflater.inflate(R.layout.item_my_enshrine, parent, false);
        MyProductHolder holder = new MyProductHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyProductHolder holder, int position) {
        final MyPageVideoModel item = models.get(position);

        // Even positions get a 1dp right margin as well as a 1dp bottom margin, and odd positions
        // get only the bottom one. For example, position 4 gets (0,0,1,1)dp and position 5 gets
        // (0,0,0,1)dp. The cast throws ClassCastException unless the params are
        // GridLayoutManager.LayoutParams.
        if (position % 2 == 0) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, Utils.dip2px(context, 1), Utils.dip2px(context, 1));
        } else {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, Utils.dip2px(context, 1));
        }


        String head_image_str = item.getProduct_head_image();
        // With a null or empty URL no load starts, so any pending load is cancelled and the
        // recycled header_img is cleared.
        if (head_image_str != null && !"".equals(head_image_str)) {
            // Any exception from starting the load is printed, and binding goes on with the text
            // fields.
            try {
                ImageLoader.getInstance().displayImage(head_image_str, holder.header_img,
                        new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            // Failures are only logged, with their cause and type, under the tag
                            // "MainPageAdapter".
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
            ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
            holder.header_img.setImageDrawable(null);
        }
        // These three views are hidden on every bind, so a recycled holder never shows them in
        // this list.
        holder.cancelFavorite.setVisibility(View.GONE);
        holder.item_collection_video_play_count.setVisibility(View.GONE);
        holder.status.setVisibility(View.GONE);

        String product_name_str = item.getProduct_name();
        // Names over 10 characters keep their first 9 and gain "...". A 12-character name becomes
        // 9 characters plus "...", while a 10-character name is shown whole.
        if (product_name_str.length() > 10) {
            product_name_str = product_name_str.substring(0, 9) + "...";
        }
        holder.product_name.setText(product_name_str);
        holder.price.setText("￥ " + item.getProduct_price());
        holder.price.setTextColor(Color.parseColor("#F83269"));
        // The listener captures this row's item, so the serializable is built from the item's
        // fields as they are at tap time.
        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPageVideoModelSerializable serializable = new MyPageVideoModelSerializable(item.getProduct_head_image(),
                        item.getProduct_id(), item.getProduct_name(), item.getProduct_price());

                // sendMessage only queues the message; the handler's owner reacts to it on its own
                // looper.
                Message msg = new Message();
                msg.what = 3;
                msg.obj = serializable;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A non-null list replaces models by reference. Null empties the held list in place, which
     * also empties the caller's list if that is the one held.
     */
    public void setDatas(List<MyPageVideoModel> datas) {
        if (datas != null) {
            this.models = datas;
        } else {
            models.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Appends into the list currently held, which may be the caller's own list. A null argument
     * still triggers a full redraw.
     */
    public void addDatas(List<MyPageVideoModel> datas) {
        if (datas != null) {
            this.models.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
