/*
 * Shows a list of product entries in a RecyclerView, one row each with a head image and a
 * shortened name, and opens the product detail screen when the image is tapped. The list comes in
 * through the constructor, and setData can swap it and refresh all rows. onCreateViewHolder
 * inflates a row and caches its image and text views in ViewHolder. onBindViewHolder then fills
 * them from the entry at the row's position, loading the image through the shared ImageLoader
 * instance.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.product.ProductDetailActivity;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Backing list read by getItemCount and onBindViewHolder. It is the caller's list itself, held
     * by reference, and only setData replaces it.
     */
    private List<MyPageVideoModelSerializable> productLinkList;
    private Context context;

    public GalleryAdapter(List<MyPageVideoModelSerializable> productLinkList, Context context) {
        this.productLinkList = productLinkList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * RecyclerView 单击事件
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int it) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so that the layout's own layout params are applied.
        View view = mInflater.inflate(
                R.layout.item_internal_products, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Views are looked up once per created holder, and every later bind of that holder reuses
        // them.
        viewHolder.product_head_image = (ImageView) view.findViewById(R.id.product_head_image);
        viewHolder.product_name = (TextView) view.findViewById(R.id.product_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final MyPageVideoModelSerializable model = productLinkList.get(i);
        String product_head_image = model.getProduct_head_image();
        // A null or empty URL skips loading; any pending load is cancelled and the image view is
        // cleared, so a recycled holder does not show the image from its earlier binding.
        if (product_head_image != null && !"".equals(product_head_image)) {
            ImageLoader.getInstance().displayImage(product_head_image, holder.product_head_image, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // A failure is only logged, with its cause and its failure type.
                    Log.i("SquareNormalAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.product_head_image);
            holder.product_head_image.setImageDrawable(null);
        }
        // A new listener is set at each bind so that a recycled holder opens the product of its
        // current entry rather than the one it showed before. The id goes out as a String extra
        // named product_id.
        holder.product_head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, ProductDetailActivity.class);
                intent1.putExtra("product_id", String.valueOf(model.getProduct_id()));
                context.startActivity(intent1);
            }
        });
        String content = model.getProduct_name();
        // Names longer than 10 characters are cut to their first 10 plus an ellipsis, so a
        // 12-character name shows as 13 characters. Shorter names are shown whole.
        if (content.length() > 10) {
            content = content.substring(0, 10) + "...";
        }
        holder.product_name.setText(content);
    }

    @Override
    public int getItemCount() {
        return productLinkList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView product_head_image;
        TextView product_name;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }

    /**
     * A null or empty list leaves the current list and the rows unchanged. Otherwise the new list
     * replaces the old one by reference and every row is rebound.
     */
    public void setData(List<MyPageVideoModelSerializable> products) {
        if (products != null && products.size() > 0) {
            this.productLinkList = products;
            notifyDataSetChanged();
        }
    }

}
