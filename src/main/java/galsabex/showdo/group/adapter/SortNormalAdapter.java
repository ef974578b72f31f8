/*
 * Shows a list of SortModel categories, each as a round avatar and a name cut by Utils.jiequStr to
 * 6, and opens GroupContentListActivity for the tapped category. The list given to the constructor
 * backs getItemCount directly, and setData swaps or clears it before rebinding every row.
 */
package galsabex.showdo.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.group.GroupContentListActivity;
import galsabex.showdo.group.bean.SortModel;

public class SortNormalAdapter extends RecyclerView.Adapter<SortNormalAdapter.ViewHolder> {
    private Context context;
    private List<SortModel> models;
    private LayoutInflater inflater;

    public SortNormalAdapter(List<SortModel> models, Context context) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SortNormalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.fragment_sort_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SortModel model = models.get(position);
        String image = model.getImage();
        ImageLoader.getInstance().displayImage(image, holder.fragment_sort_item_avatar);

        String name_str = Utils.jiequStr(model.getName(), 6);
        holder.fragment_sort_item_name.setText(name_str);

        // The whole row is clickable. The extras carry the category id, the full untruncated name
        // and a flag of 1, and the launch goes through Utils.startMyIntent rather than
        // context.startActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GroupContentListActivity.class);
                intent.putExtra("type_id", model.getId());
                intent.putExtra("type_name", model.getName());
                intent.putExtra("flag", 1);
                Utils.startMyIntent(context,intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Non-static inner holder that looks up the avatar and name views once per inflated row, so
     * binding only has to set their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageViewByXfermode fragment_sort_item_avatar;
        TextView fragment_sort_item_name;

        public ViewHolder(View itemView) {
            super(itemView);
            fragment_sort_item_avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.fragment_sort_item_avatar);
            fragment_sort_item_name = (TextView) itemView.findViewById(R.id.fragment_sort_item_name);
        }

    }

    /**
     * Null empties the current list in place; any other list replaces the reference and is then
     * shared with the caller. All rows are rebound after either change.
     */
    public void setData(List<SortModel> models) {
        if (models == null) {
            this.models.clear();
        } else {
            this.models = models;
        }
        notifyDataSetChanged();
    }
}
