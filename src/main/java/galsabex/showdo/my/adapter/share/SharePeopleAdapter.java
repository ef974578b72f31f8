/*
 * Binds SharePeopleModel entries to rows of item_share_people_list, showing each person's avatar,
 * forward count and forward charge. The avatar view stores its row position as a tag, and the
 * adapter is its click listener, so a tap opens MyMainPageActivity for that person. If a user is
 * logged in through Constants.loginMsg and the tapped person is that user, the page opens with
 * flag 0 and no user id. In every other case it receives the tapped user_id and flag 1. updateData
 * replaces the list and refreshes the view.
 */
package galsabex.showdo.my.adapter.share;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.my.bean.SharePeopleModel;

public class SharePeopleAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context;
    private LayoutInflater inflater;
    private List<SharePeopleModel> models;

    public SharePeopleAdapter(List<SharePeopleModel> models, Context context) {
        this.models = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ids change whenever the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Temp temp = null;
        // Views are found and the avatar listener attached only for a newly inflated row; recycled
        // rows reuse the holder from their tag.
        if (convertView == null) {
            temp = new Temp();
            convertView = inflater.inflate(R.layout.item_share_people_list, null);
            temp.shaer_people_share_count = (TextView) convertView.findViewById(R.id.shaer_people_share_count);
            temp.share_people_avatar = (RoundImageViewByXfermode) convertView.findViewById(R.id.share_people_avatar);
            temp.share_people_forward_charge = (TextView) convertView.findViewById(R.id.share_people_forward_charge);
            temp.share_people_avatar.setOnClickListener(this);
            convertView.setTag(temp);
        }else {
            temp = (Temp) convertView.getTag();
        }
        // Reset on every bind because a recycled avatar view may now belong to another position,
        // and onClick reads this tag.
        temp.share_people_avatar.setTag(position);
        SharePeopleModel sharePeopleModel = models.get(position);
        String avatar = sharePeopleModel.getAvatar();
        double forward_charge = sharePeopleModel.getForward_charge();
        int forward_count = sharePeopleModel.getForward_count();
        // A null or empty avatar URL skips loading and clears the avatar left by a recycled row.
        if(avatar!=null&&!"".equals(avatar)){
            ImageLoader.getInstance().displayImage(avatar, temp.share_people_avatar);
        }else {
            ImageLoader.getInstance().cancelDisplayTask(temp.share_people_avatar);
            temp.share_people_avatar.setImageDrawable(null);
        }
        // The count is shown as a plain number, while the charge goes through Utils.jiequ before
        // display.
        temp.shaer_people_share_count.setText(String.valueOf(forward_count));
        String forward_charge_str = Utils.jiequ(forward_charge);
        temp.share_people_forward_charge.setText(forward_charge_str);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the avatar view registers this listener, so it is the only id handled.
        switch (v.getId()) {
            case R.id.share_people_avatar:
                int position = (int) v.getTag();
                String user_id = models.get(position).getUser_id();
                Intent intent;
                // Flag 0 without a user_id is chosen only when a user is logged in and the ids
                // match; a missing login and a different id both lead to flag 1 with the tapped
                // user_id.
                if (Constants.loginMsg != null) {
                    if (user_id.equals(Constants.loginMsg.getUser_id())) {
                        intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("flag", 0);
                    } else {
                        intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("user_id", user_id);
                        intent.putExtra("flag", 1);
                    }
                } else {
                    intent = new Intent(context, MyMainPageActivity.class);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("flag", 1);
                }
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Keeps the new list reference and has the list view rebind its rows against it.
     */
    public void updateData(List<SharePeopleModel> list){
        this.models = list;
        this.notifyDataSetChanged();
    }


    /**
     * View holder stored in each row's tag so recycled rows skip the view lookups.
     */
    class Temp {
        private TextView shaer_people_share_count;
        private RoundImageViewByXfermode share_people_avatar;
        private TextView share_people_forward_charge;
    }
}
