/*
 * Shows SortModel categories in a staggered grid, each as an image and a name cut by
 * Utils.jiequStr to 6, with MyProductHolder doing the view lookup. Tapping a cell opens
 * GroupContentListActivity for that category with flag 0. setData replaces or clears the backing
 * list before rebinding all cells.
 */
package galsabex.showdo.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.group.GroupContentListActivity;
import galsabex.showdo.group.bean.SortModel;
import galsabex.showdo.group.holder.MyProductHolder;

public class SortProductAdapter extends RecyclerView.Adapter<MyProductHolder> {
    private Context context;
    private List<SortModel> models;
    private LayoutInflater inflater;

    public SortProductAdapter(List<SortModel> models, Context context) {
        this.models = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_sort_product_item, parent, false);
        MyProductHolder holder = new MyProductHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(MyProductHolder holder, int position) {
        final SortModel model = models.get(position);
        // The cast requires a StaggeredGridLayoutManager. Positions with remainder 1 modulo 3 get
        // Utils.dip2px(context, 1) on both sides, and all other positions get none. For example,
        // positions 1, 4 and 7 get side margins while 0, 2, 3 and 5 do not. Every cell gets the
        // same bottom margin.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (position % 3 == 1) {
            params.setMargins(Utils.dip2px(context, 1), 0, Utils.dip2px(context, 1), Utils.dip2px(context, 1));
        } else {
            params.setMargins(Utils.dip2px(context, 0), 0, Utils.dip2px(context, 0), Utils.dip2px(context, 1));
        }

        holder.sort_product_name.setText(Utils.jiequStr(model.getName(), 6));
        ImageLoader.getInstance().displayImage(model.getImage(), holder.sort_product_iv);

        // The listener is reset on each bind and captures this position's model, so a recycled
        // cell launches the category it now shows. type_name receives the full name, not the cut
        // one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GroupContentListActivity.class);
                intent.putExtra("type_id", model.getId());
                intent.putExtra("type_name", model.getName());
                intent.putExtra("flag", 0);
                Utils.startMyIntent(context, intent);
            }
        });
    }

    public void setData(List<SortModel> models) {
        if (models == null) {
            this.models.clear();
        } else {
            this.models = models;
        }
        notifyDataSetChanged();
    }
}
