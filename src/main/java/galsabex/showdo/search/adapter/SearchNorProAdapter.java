/*
 * Binds a mixed list of search rows to one RecyclerView layout. Each row's type decides whether
 * its product model or its share-video model fills the shared image, title and info views, and the
 * same test decides which detail screen a tap opens. The caller owns the list: setDatas swaps in a
 * new one, while addDatas appends to whichever list is current. So each later page grows the list
 * that was set last. Images load through the shared ImageLoader instance.
 */
package galsabex.showdo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.search.bean.SearchNorProModel;
import galsabex.showdo.search.bean.SearchNormalModel;
import galsabex.showdo.search.bean.SearchProductModel;
import galsabex.showdo.search.holder.SearchNorProHolder;

/**
 * Search result rows: products (type 1) open ProductDetailActivity, share videos (type 2) open
 * NormalDetailActivity.
 */
public class SearchNorProAdapter extends RecyclerView.Adapter<SearchNorProHolder> {
    /**
     * Used for inflating rows, formatting the info text from string resources and starting the
     * detail screen on tap.
     */
    private Context context;
    /**
     * The adapter reads this list directly, so getItemCount and binding reflect changes to it once
     * notifyDataSetChanged runs.
     */
    private List<SearchNorProModel> models;
    private LayoutInflater mLayoutInflater;

    public SearchNorProAdapter(Context context, List<SearchNorProModel> models) {
        this.context = context;
        this.models = models;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public SearchNorProHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever its type, because viewType is ignored.
        // attachToRoot is false so RecyclerView can add the view itself.
        View mView = mLayoutInflater.inflate(R.layout.item_search_nor_pro, parent, false);
        return new SearchNorProHolder(mView);
    }

    @Override
    public void onBindViewHolder(SearchNorProHolder holder, int position) {
        // Final so the click listener below can read this row's model when it is tapped later.
        final SearchNorProModel item = models.get(position);
        // Child views are looked up on every bind rather than cached in the holder.
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.search_item_image);
        TextView title = (TextView) holder.itemView.findViewById(R.id.search_item_title);
        TextView info = (TextView) holder.itemView.findViewById(R.id.search_item_info);
        // Any type other than 1 is treated as a share video. A type-1 row needs a non-null product
        // model and any other row needs a non-null normal model, or the getter calls below throw a
        // NullPointerException.
        if (item.getType() == 1) {
            SearchProductModel product = item.getProductModel();
            ImageLoader.getInstance().displayImage(product.getProduct_image(), image);
            title.setText(product.getProduct_name());
            // The float price is passed as the format argument of the search_price string
            // resource.
            info.setText(context.getString(R.string.search_price, product.getPrice()));
        } else {
            SearchNormalModel normal = item.getNormalModel();
            ImageLoader.getInstance().displayImage(normal.getNormal_image(), image);
            title.setText(normal.getNormal_video_title());
            // The search_normal_info string takes three arguments in this order: name, play count,
            // message count.
            info.setText(context.getString(R.string.search_normal_info, normal.getNormal_name(),
                    normal.getNormal_play_count(), normal.getNormal_message_count()));
        }
        // Each bind sets a new listener, replacing the old one, so a recycled view always opens
        // the item now bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Repeats the type test from binding, so the screen opened always matches what the
                // row shows.
                if (item.getType() == 1) {
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id", item.getProductModel().getProduct_id());
                } else {
                    intent = new Intent(context, NormalDetailActivity.class);
                    intent.putExtra("normal_video_id", item.getNormalModel().getNormal_video_id());
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * 设置数据，每次都刷新数组
     */
    public void setDatas(List<SearchNorProModel> datas) {
        // Keeps the passed reference rather than copying it, so later addDatas calls append to,
        // and change, this same caller-owned list.
        this.models = datas;
        notifyDataSetChanged();
    }

    /**
     * 添加数据,追加更多的一页数据
     */
    public void addDatas(List<SearchNorProModel> datas) {
        // Appends in place, so the current list must be mutable; a fixed-size list would throw
        // here.
        models.addAll(datas);
        notifyDataSetChanged();
    }
}
