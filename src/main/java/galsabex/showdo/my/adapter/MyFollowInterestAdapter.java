/*
 * Fills a list of rows that each show one signed-up user's nickname and avatar, with the avatar
 * loaded through the shared ImageLoader singleton. Inflated rows are reused through a ViewHolder
 * stored as the view's tag. setDatas swaps or empties the backing list and refreshes the rows.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.group.adapter.AsyncImageLoader;
import galsabex.showdo.my.bean.MySignUpUser;

public class MyFollowInterestAdapter extends BaseAdapter {

	private List<MySignUpUser> list;
	private AsyncImageLoader asyncImageLoader;

	public MyFollowInterestAdapter(Context context, List<MySignUpUser> list) {
		this.context = context;
		this.list = list;
		asyncImageLoader = new AsyncImageLoader();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and has its child views looked up. A recycled row gets its
		// holder back from the tag, which is why both widgets are set again below on every pass.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.item_first_follow, null);
			holder = new ViewHolder();

			holder.first_follow_name = (TextView) convertView
					.findViewById(R.id.first_follow_name);
			holder.first_follow_avatar = (RoundImageViewByXfermode) convertView
					.findViewById(R.id.first_follow_avatar);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.first_follow_name.setText(list.get(position).getNick_name());
		ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), holder.first_follow_avatar);
		return convertView;
	}

	/**
	 * A non-null list replaces the reference. A null argument instead empties the current list in
	 * place, which also empties it for any caller still holding that same list object.
	 */
	public void setDatas(List<MySignUpUser> data) {
		if (data != null) {
			this.list = data;
		} else {
			this.list.clear();
		}
		notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView first_follow_name;
		RoundImageViewByXfermode first_follow_avatar;
	}

	private Context context;

}
