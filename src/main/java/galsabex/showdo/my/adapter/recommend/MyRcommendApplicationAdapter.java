/*
 * Fills a ListView with recommended apps from a list that is kept by reference, one row per entry.
 * Row views are recycled. The first time a row is inflated, its icon, name and description views
 * are looked up once and kept in a ViewHolder stored as the row's tag. A recycled row gets them
 * back from that tag, so getView only rebinds data.
 */
package galsabex.showdo.my.adapter.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.my.bean.RecommendApplicationModel;

/**
 * One row per recommended app: icon, name and description.
 */
public class MyRcommendApplicationAdapter extends BaseAdapter {

    private Context context;
    private List<RecommendApplicationModel> list;

    public MyRcommendApplicationAdapter(Context context, List<RecommendApplicationModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to whatever entry sits at that index
        // after the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // child views are cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_application, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.recommend_application_icon);
            holder.name = (TextView) convertView.findViewById(R.id.recommend_application_name);
            holder.content = (TextView) convertView.findViewById(R.id.recommend_application_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecommendApplicationModel model = list.get(position);
        // Runs on every bind so a recycled row's icon is replaced with this entry's icon and does
        // not keep the previous one.
        ImageLoader.getInstance().displayImage(model.getApplication_icon(), holder.icon);
        holder.name.setText(model.getApplication_name());
        holder.content.setText(model.getApplication_content());
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches one row's three child views.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView content;
    }
}
