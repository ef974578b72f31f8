/*
 * Binds MyCollectionModel products into grid cells that show a head image, a trimmed name, the min
 * price, a favourite toggle and a status badge, with the play count hidden. The flag given at
 * construction decides whether the favourite toggle is shown. An image tap depends on the shared
 * static Constants.father_tag. When it is "myFavorite", the tap posts what 3 with a
 * MyPageVideoModelSerializable. Otherwise, status 1 posts what 10 with the product id and sets
 * Constants.collect_flag to 1, and statuses 0, 2 and 3 only toast. Toggle taps flip is_collect and
 * post what 100 or 101 with the item; setDatas, addDatas and updateData each redraw every row.
 */
package galsabex.showdo.my.adapter.collection;

import android.content.Context;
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

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.my.holder.collection.MyCollectionProductHolder;

public class MyCollectionProductAdapter extends RecyclerView.Adapter<MyCollectionProductHolder> {


    private List<MyCollectionModel> models;
    private Handler handler;
    private Context context;
    private LayoutInflater inflater;
    /**
     * 1 hides the favourite toggle and 2 shows it. Any other value leaves its visibility as the
     * layout or a recycled row left it.
     */
    private int flag;

    /**
     * The models list is stored by reference, so the caller and this adapter share it.
     */
    public MyCollectionProductAdapter(Context context, Handler handler, List<MyCollectionModel> models, int flag) {
        super();
        this.context = context;
        this.handler = handler;
        this.models = models;
        this.flag = flag;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public MyCollectionProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_my_enshrine, parent, false);
        MyCollectionProductHolder holder = new MyCollectionProductHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyCollectionProductHolder holder, int position) {
        // Even positions get 5dp right and bottom margins, and odd positions get only the 5dp
        // bottom one. For example, position 0 gets (0,0,5,5)dp and position 1 gets (0,0,0,5)dp.
        // The cast requires GridLayoutManager.LayoutParams.
        if (position % 2 == 0) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, Utils.dip2px(context, 5), Utils.dip2px(context, 5));
        } else {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, Utils.dip2px(context, 5));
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


        // Makes the badge visible for any status but 1, because the chain at the end only sets
        // images for statuses 0, 2 and 3. The image picked here is always replaced or hidden
        // there. For example, status 4 is shown here but gets the yishouwan2x drawable there when
        // product_total is 0 or less, or is hidden when it is above 0.
        if (item.getStatus() != 1) {
            holder.status.setVisibility(View.VISIBLE);
            if (item.getStatus() == 0) {
                holder.status.setImageResource(R.drawable.yixiajia2x);
            } else {
                holder.status.setImageResource(R.drawable.yijinyong2x);
            }
        }
        holder.header_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("status", "" + item.getStatus());
                // The father_tag check runs before any status check, so under "myFavorite" even a
                // status 0, 2 or 3 item posts what 3. The id is turned into a String by
                // concatenation, and the price sent is min_price.
                if ("myFavorite".equals(Constants.father_tag)) {
                    MyPageVideoModelSerializable serializable = new MyPageVideoModelSerializable(item.getProduct_head_image(),
                            "" + item.getProduct_id()
                            , item.getProduct_name(), item.getMin_price());
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = serializable;
                    handler.sendMessage(msg);
                } else {
                    // Outside "myFavorite", only status 1 posts what 10 with the id as a String
                    // and sets collect_flag to 1. Statuses 0, 2 and 3 only toast, and other values
                    // do nothing.
                    if (item.getStatus() == 1) {
                        Message message = new Message();
                        message.what = 10;
                        message.obj = String.valueOf(item.getProduct_id());
                        handler.sendMessage(message);
                        Constants.collect_flag = 1;
                    } else if (item.getStatus() == 2) {
                        ShowDoTools.showTextToast(context, "商品已经被禁用");
                    } else if (item.getStatus() == 3) {
                        ShowDoTools.showTextToast(context, "商品正在审核中");
                    } else if (item.getStatus() == 0) {
                        ShowDoTools.showTextToast(context, "商品已经下架");
                    }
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

        // Runs on every bind, so with flag 1 or 2 the toggle's visibility never carries over from
        // a recycled row.
        if (flag == 1) {
            holder.cancelFavorite.setVisibility(View.GONE);
        } else if (flag == 2) {
            holder.cancelFavorite.setVisibility(View.VISIBLE);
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
        // The name goes through Utils.jiequStr with 9, then every newline is removed before
        // display.
        String product_name = Utils.jiequStr(item.getProduct_name(), 9);
        Pattern p = Pattern.compile("\n"); //这个是你要删除的内容
        Matcher m = p.matcher(product_name);
        product_name = m.replaceAll("");
        holder.name.setText(product_name);
        // Rows here show the min price and never a play count.
        holder.play_count.setVisibility(View.GONE);
        holder.price.setText("￥ " + item.getMin_price());
        holder.price.setTextColor(Color.parseColor("#F83269"));
        // Statuses 2, 3 and 0 get their own drawable before stock is looked at. Only after that
        // does a product_total of 0 or less make the badge visible with yishouwan2x. For example,
        // status 1 with total 0 shows yishouwan2x, status 0 with total 0 shows yixiajia2x, and
        // status 1 with total 5 hides the badge.
        if (item.getStatus() == 2) {
            holder.status.setImageResource(R.drawable.yijinyong2x);
        } else if (item.getStatus() == 3) {
            holder.status.setImageResource(R.drawable.shenhezhong2x);
        } else if (item.getStatus() == 0) {
            holder.status.setImageResource(R.drawable.yixiajia2x);
        } else if (item.getProduct_total() <= 0) {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setImageResource(R.drawable.yishouwan2x);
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
     * may be the caller's original list.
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
