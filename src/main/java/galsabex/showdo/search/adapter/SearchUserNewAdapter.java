/*
 * Shows the users found by a search in a RecyclerView, one row per user with avatar, nickname and
 * fan count. Taps are handed to a SpanClickListener built for the row's user id. Each UserHolder
 * finds its row views once and reuses them across binds. setDatas replaces the backing list and
 * addDatas appends to it in place; both then refresh every row.
 */
package galsabex.showdo.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.normal.listener.SpanClickListener;
import galsabex.showdo.search.bean.SearchUserModel;

/**
 * The users found by a search; a row opens the user's page (flag 0 for yourself, else flag 1 and
 * the user_id).
 */
public class SearchUserNewAdapter extends RecyclerView.Adapter<SearchUserNewAdapter.UserHolder> {
    private Context context;
    private List<SearchUserModel> models;
    private LayoutInflater mLayoutInflater;

    public SearchUserNewAdapter(Context context, List<SearchUserModel> models) {
        this.context = context;
        this.models = models;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(mLayoutInflater.inflate(R.layout.item_search_user, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        final SearchUserModel item = models.get(position);
        // The shared ImageLoader fills the rounded avatar view asynchronously from the avatar URL.
        ImageLoader.getInstance().displayImage(item.getAvatar(), holder.avatar);
        holder.name.setText(item.getNick_name());
        // The fan count becomes the format argument of the search_fans_count string resource.
        holder.fans.setText(context.getString(R.string.search_fans_count, item.getFans_count()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a SpanClickListener for this row's user id and runs its onClick at once,
                // so a row tap behaves exactly as that listener does.
                new SpanClickListener(context, item.getUser_id()).onClick(view);
            }
        });
    }

    public void setDatas(List<SearchUserModel> datas) {
        // Keeps the caller's list by reference; later addDatas calls change that same list.
        this.models = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<SearchUserModel> datas) {
        // Mutates the current list in place, so that list must be mutable.
        models.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Caches the three child views once when the holder is created, so binding does not search the
     * view tree again.
     */
    static class UserHolder extends RecyclerView.ViewHolder {
        RoundImageViewByXfermode avatar;
        TextView name;
        TextView fans;

        UserHolder(View itemView) {
            super(itemView);
            avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.search_user_avatar);
            name = (TextView) itemView.findViewById(R.id.search_user_name);
            fans = (TextView) itemView.findViewById(R.id.search_user_fans);
        }
    }
}
