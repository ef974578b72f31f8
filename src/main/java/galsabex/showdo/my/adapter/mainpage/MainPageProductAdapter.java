/*
 * Binds MyPageVideoModel product entries into item_square_list_content cells, showing the cover
 * image, a shortened name, and a "￥" price. Margins alternate by position parity. What a tap on
 * the cover does depends on the shared static Constants.father_tag. When it equals "myFavorite",
 * the entry is wrapped in a MyPageVideoModelSerializable and posted to the supplied Handler with
 * what = 3. Any other tag opens ProductDetailActivity. The list is kept by reference: setDatas
 * replaces or clears it, addDatas appends to it, and both trigger a full refresh.
 */
package galsabex.showdo.my.adapter.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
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
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.MyPageVideoModel;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.square.holder.SquareProductHolder;
import galsabex.showdo.product.ProductDetailActivity;

public class MainPageProductAdapter extends RecyclerView.Adapter<SquareProductHolder> {

    private Context context;
    /**
     * Set only by the three-argument constructor. It is the target of the favorite-selection
     * message sent from the click listener.
     */
    private Handler handler;
    /**
     * Public and shared with the caller by reference. Binding and getItemCount read it directly.
     */
    public List<MyPageVideoModel> models;
    private LayoutInflater inflater;

    public MainPageProductAdapter(List<MyPageVideoModel> models, Context context) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Use this constructor where Constants.father_tag can be "myFavorite", because that click path
     * sends through this handler.
     */
    public MainPageProductAdapter(List<MyPageVideoModel> models, Context context, Handler handler) {
        this.models = models;
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public SquareProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_square_list_content, parent, false);
        SquareProductHolder holder = new SquareProductHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(SquareProductHolder holder, int position) {
        final MyPageVideoModel item = models.get(position);
        // The cast requires a StaggeredGridLayoutManager. Even positions add a right and a bottom
        // margin of Utils.dip2px(context, 1); odd positions add only the bottom margin.
        if (position % 2 == 0) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, Utils.dip2px(context, 1), Utils.dip2px(context, 1));
        } else {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, Utils.dip2px(context, 1));
        }
        String head_image_str = item.getProduct_head_image();
        // A non-empty URL loads asynchronously with failures only logged. Anything thrown while
        // starting the load is caught so the rest of the binding still happens.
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
            // Cancelling the pending task for this recycled view keeps an earlier row's image from
            // appearing here after it is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.header_img);
            holder.header_img.setImageDrawable(null);
        }
        String product_name_str = item.getProduct_name();
        // Names of 11 or more characters become their first 9 characters plus "...". For example,
        // "ABCDEFGHIJK" shows as "ABCDEFGHI...".
        if (product_name_str.length() > 10) {
            product_name_str = product_name_str.substring(0, 9) + "...";
        }
        holder.product_name.setText(product_name_str);
        // A space follows the currency sign, and the price is shown exactly as getProduct_price
        // returns it.
        holder.price.setText("￥ " + item.getProduct_price());
        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // father_tag is static state set outside this adapter and is read at tap time, not
                // at bind time. Changing it after binding changes what later taps do.
                if ("myFavorite".equals(Constants.father_tag)) {
                    // Carries only the head image, id, name and price. These are the fields a
                    // receiver of the message can use.
                    MyPageVideoModelSerializable serializable = new MyPageVideoModelSerializable(item.getProduct_head_image(), item.getProduct_id(), item.getProduct_name(), item.getProduct_price());
                    Message msg = new Message();
                    // The receiving Handler is expected to tell this message apart by what = 3.
                    msg.what = 3;
                    msg.obj = serializable;
                    handler.sendMessage(msg);
                } else {
                    // Opens the product page with the product id under "product_id", with request
                    // code 10.
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id", item.getProduct_id());
                    Utils.startMyIntentForResult(context, intent, 10);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A non-null list is adopted without copying. Null clears the held list in place, which also
     * empties the caller's list if it is shared.
     */
    public void setDatas(List<MyPageVideoModel> datas) {
        if (datas != null) {
            models = datas;
        } else {
            models.clear();
        }
        notifyDataSetChanged();

    }

    /**
     * Appends to the held list, so the new items also appear in any list shared with the caller. A
     * refresh runs even when datas is null.
     */
    public void addDatas(List<MyPageVideoModel> datas) {
        if (datas != null) {
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
