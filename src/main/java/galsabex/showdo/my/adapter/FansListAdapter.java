/*
 * List adapter for a fans list. Each row shows the avatar, a badge by VIP type, fans and follow
 * counts, a shortened nickname, and a follow button whose text reflects the follow state. Tapping
 * the follow text asks for confirmation, then calls fellowSeller or delFellowSeller through
 * ShowHttpHelper with the login token, reporting to the handler passed in. Tapping
 * other_page_layout opens MyMainPageActivity for that fan, found from the position stored in the
 * view's tag. The user_id field carries the tapped fan's id into the dialog callbacks.
 */
package galsabex.showdo.my.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.IntervalDialogClick;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.my.bean.Fans;

public class FansListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<Fans> list;
    private Handler mHandle;
    /**
     * Written on each tap and read when a confirm dialog's positive button runs.
     */
    private String user_id;

    /**
     * The list is stored as given; getCount and getView read it directly, so it must not be null.
     */
    public FansListAdapter(Context context, List<Fans> list, Handler mHandle){
        this.list = list;
        this.context = context;
        this.mHandle = mHandle;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; rows find their Fans through the list and the
        // position tags instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){

            holder = new ViewHolder();

            // Child views are looked up once per inflated row; the holder stored in the tag spares
            // recycled rows the findViewById calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fans_list,null);
            holder.fans_avatar = (ImageView) convertView.findViewById(R.id.fans_avatar);
            holder.like_text = (TextView) convertView.findViewById(R.id.like_text);
            holder.fans_name = (TextView) convertView.findViewById(R.id.fans_name);
            holder.like_text.setOnClickListener(this);
            holder.other_page_layout = (LinearLayout) convertView.findViewById(R.id.other_page_layout);
            holder.other_page_layout.setOnClickListener(this);
            holder.fans_count = (TextView) convertView.findViewById(R.id.fans_count);
            holder.attention_count = (TextView) convertView.findViewById(R.id.attention_count);
            holder.fans_avatar_border = (ImageView) convertView.findViewById(R.id.fans_avatar_border);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 复用的条目也要更新位置
        holder.like_text.setTag(position);
        // onClick reads these tags to pick the row's Fans, so a stale tag would act on the wrong
        // fan.
        holder.other_page_layout.setTag(position);
        final Fans item = list.get(position);
        String avator = item.getAvator();
        // An empty or missing avatar URL cancels any load still pending for this recycled view and
        // clears its image.
        if (avator != null && !"".equals(avator)) {


            ImageLoader.getInstance().displayImage(avator, holder.fans_avatar);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.fans_avatar);
            holder.fans_avatar.setImageDrawable(null);
        }

        holder.fans_avatar_border.setVisibility(View.VISIBLE);
        // Badge priority is personal VIP, then official, then celebrity. A fan flagged as several
        // shows only the first match, and none hides the border.
        if(item.getIf_vip() == 1){
            holder.fans_avatar_border.setImageResource(R.drawable.geren3x);
        }else if(item.getIf_official_vip() == 1){
            holder.fans_avatar_border.setImageResource(R.drawable.guanfang3x);
        }else if (item.getIf_celebrity_vip() == 1){
            holder.fans_avatar_border.setImageResource(R.drawable.daren3x);
        }else{// 其他
            holder.fans_avatar_border.setVisibility(View.GONE);
        }

        // Counts are set only when present. An empty or null value clears the text.
        if(item.getFans_count()!=null && !"".equals(item.getFans_count())){
            holder.fans_count.setText("粉丝"+item.getFans_count());

        } else {
            holder.fans_count.setText("");
        }

        if(item.getFriend_shop_count()!=null && !"".equals(item.getFriend_shop_count())){
            holder.attention_count.setText("关注"+item.getFriend_shop_count());
        } else {
            holder.attention_count.setText("");
        }

        String nick_name = item.getNick_name();
        if (nick_name != null) {
            // Names longer than 15 characters are cut to the first 12 plus "...". A 20-character
            // name shows 12 characters and the ellipsis, while a 15-character one shows whole.
            if (nick_name.length() > 15) {
                nick_name = nick_name.substring(0, 12) + "...";
            }
            holder.fans_name.setText(nick_name);
        }

        int is_faved = item.getIs_faved();

        // When logged in, the follow button is hidden on the user's own row, with the ids compared
        // as strings. When logged out, every row shows it.
        if(Constants.loginMsg != null){
            //判断登录的用户Id和粉丝的用户Id不为同一个人
            if (! item.getUser_id().equals(Constants.loginMsg.getUser_id())){
                //有关注按钮
                holder.like_text.setVisibility(View.VISIBLE);

                //关注状态 0:未关注  1:已关注 2:互相关注
                if (is_faved == 1) {
                    // Any value other than 0 and 1 falls through to the mutual-follow text.
                    holder.like_text.setText(context.getString(R.string.item_attention_already_attention));
                } else if (is_faved == 0) {
                    holder.like_text.setText("+\t" + context.getString(R.string.item_attention_add_attention));
                } else {
                    holder.like_text.setText(context.getString(R.string.item_attention_each_attention));
                }
            }else{
                //没关注按钮
                holder.like_text.setVisibility(View.GONE);
            }
        }else{
            //有关注按钮
            holder.like_text.setVisibility(View.VISIBLE);

            //关注状态 0:未关注  1:已关注 2:互相关注
            if (is_faved == 1) {
                holder.like_text.setText(context.getString(R.string.item_attention_already_attention));
            } else if (is_faved == 0) {
                holder.like_text.setText("+\t" + context.getString(R.string.item_attention_add_attention));
            } else {
                holder.like_text.setText(context.getString(R.string.item_attention_each_attention));
            }
        }
        // A new listener is set on every bind so it captures this row's item; it replaces the
        // adapter-level listener set when the row was inflated.
        holder.like_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow state and name are read at tap time, from the same item object this
                // bind displayed.
                int is_faved = item.getIs_faved();
                final String nick_name = item.getNick_name();
                // Copied into the field so the confirm callback sends this fan's id.
                user_id = item.getUser_id();
                if (is_faved == 0) {

                    new AlertDialog.Builder(context)
                            .setTitle("温馨提示").setMessage("关注" + "\"" + nick_name + "\"?")
                            .setPositiveButton("确定", new IntervalDialogClick(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The result goes to mHandle. The adapter changes no row
                                    // itself, so the button text only changes when new data
                                    // arrives through updateData.
                                    ShowHttpHelper.getInstance().fellowSeller(context, mHandle, Constants.loginMsg.getAuth_token(),
                                            String.valueOf(user_id));
                                }
                            })).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                } else {

                    // Any non-zero state, mutual follow included, leads to the unfollow dialog.
                    new AlertDialog.Builder(context)
                            .setTitle("温馨提示").setMessage("取消关注" + "\"" + nick_name + "\"?")
                            .setPositiveButton("确定", new IntervalDialogClick(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    ShowHttpHelper.getInstance().delFellowSeller(context, mHandle, Constants.loginMsg.getAuth_token(),
                                            String.valueOf(user_id));
                                }
                            })).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }
            }
        });
        return convertView;
    }

    /**
     * The new list replaces the old one by reference; visible rows get fresh position tags on the
     * redraw that notifyDataSetChanged triggers.
     */
    public void updateData(List<Fans> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The position tag set in getView locates the tapped fan, so this relies on getView having
        // bound the row.
        int position = (Integer) v.getTag();
        Fans fans = list.get(position);
        switch (v.getId()){
            case R.id.other_page_layout:
                //跳转到他人主页
                user_id = fans.getUser_id();
                Intent intent = new Intent(context, MyMainPageActivity.class);
                intent.putExtra("user_id", user_id);
                // Flag 1 with the fan's user_id opens another user's page.
                intent.putExtra("flag", 1);
                context.startActivity(intent);
                break;
            case R.id.like_text:
                int is_faved = fans.getIs_faved();
                final String nick_name = fans.getNick_name();
                user_id = fans.getUser_id();
                //关注状态 0:未关注  1:已关注 2:互相关注
                if (is_faved == 0) {

                    new android.app.AlertDialog.Builder(context)
                            .setTitle("温馨提示").setMessage("关注" + "\"" + nick_name + "\"?")
                            .setPositiveButton("确定", new IntervalDialogClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ShowHttpHelper.getInstance().fellowSeller(context, mHandle, Constants.loginMsg.getAuth_token(),
                                    String.valueOf(user_id));
                        }
                    })).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                } else {

                    new android.app.AlertDialog.Builder(context)
                            .setTitle("温馨提示").setMessage("取消关注" + "\"" + nick_name + "\"?")
                            .setPositiveButton("确定", new IntervalDialogClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ShowHttpHelper.getInstance().delFellowSeller(context, mHandle, Constants.loginMsg.getAuth_token(),
                                    user_id);
                        }
                    })).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }
                break;
        }
    }

    /**
     * Caches one row's child views; one instance is created per inflated row and stored in its
     * tag.
     */
    private class ViewHolder{
        TextView fans_count;
        TextView attention_count;
        ImageView fans_avatar;
        ImageView fans_avatar_border;
        TextView like_text;
        TextView fans_name;
        LinearLayout other_page_layout;

    }
}
