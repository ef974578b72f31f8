/*
 * Lists users as rows showing an avatar with a badge frame, the nickname, fan and following
 * counts, and a follow label. Tapping the row opens MyMainPageActivity for that user. Tapping the
 * label asks for confirmation and then sends a follow or unfollow request through ShowHttpHelper,
 * with the reply delivered to the Handler given at construction. When no one is logged in, the
 * label instead shows a login prompt that, on confirm, posts message 1212 to that Handler.
 * updateData replaces the rows and addData appends to them.
 */
package galsabex.showdo.my.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.my.bean.MyPageFavoriteUserModel;

public class MyPageFavoriteUserAdapter extends BaseAdapter {

    private Context context;
    private List<MyPageFavoriteUserModel> list;
    /**
     * Both click listeners write this field just before use, and the dialog callbacks read it when
     * the user confirms. It therefore holds the id of the row last tapped, not necessarily the row
     * whose dialog is open.
     */
    private String user_id;
    /**
     * Receives the replies to the follow and unfollow requests and the 1212 message from the login
     * prompt.
     */
    private Handler mHandle;

    public MyPageFavoriteUserAdapter(Context context, List<MyPageFavoriteUserModel> list, Handler mHandle) {
        this.context = context;
        this.list = list;
        this.mHandle = mHandle;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a new row. A recycled row gets its holder back
        // from the tag, which is why each widget below is set again on every pass.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_page_favorite_user, null);
            holder.fav_avatar = (RoundImageViewByXfermode) convertView
                    .findViewById(R.id.fav_avatar);
            holder.fav_name = (TextView) convertView.findViewById(R.id.fav_name);
            holder.like_text = (TextView) convertView.findViewById(R.id.like_text);
            holder.other_page_layout = (LinearLayout) convertView
                    .findViewById(R.id.other_page_layout);
            holder.fans_count = (TextView) convertView.findViewById(R.id.fans_count);
            holder.attention_count = (TextView) convertView
                    .findViewById(R.id.attention_count);
            holder.fav_avatar_border = (ImageView) convertView
                    .findViewById(R.id.fav_avatar_border);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured as final so the listeners set below act on the user this row is bound to. Each
        // rebinding of the row replaces those listeners.
        final MyPageFavoriteUserModel userModel = list.get(position);
        String avatar = userModel.getAvatar();
        String nickname = userModel.getNick_name();


        // A null or empty avatar skips the load and clears whatever image the reused view
        // showed.
        if (avatar != null && !"".equals(avatar)) {
            ImageLoader.getInstance().displayImage(avatar, holder.fav_avatar);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.fav_avatar);
            holder.fav_avatar.setImageDrawable(null);
        }

        // A name over 15 characters becomes its first 12 characters plus "...", so a 20-character
        // name is shown as 15 characters. A null name leaves the TextView's current text as it is.
        if( nickname!= null) {
            if(nickname.length()>15){
                nickname = nickname.substring(0,12)+"...";
            }
            holder.fav_name.setText(nickname);
        }



        // is_faved 1 shows the already-attention string and 0 shows "+" with the add-attention
        // string. Any other value shows the each-attention string.
        final int is_faved = userModel.getIs_faved();
        // When someone is logged in, the label is hidden on the row for their own account. When no
        // one is logged in, the label is always shown with the same three texts.
        if (Constants.loginMsg != null) {
            if (!userModel.getUser_id().equals(
                    Constants.loginMsg.getUser_id())) {
                holder.like_text.setVisibility(View.VISIBLE);
                if (is_faved == 1) {
                    holder.like_text.setText(context.getString(R.string.item_attention_already_attention));//已关注
                } else if (is_faved == 0) {
                    holder.like_text.setText("+	" + context.getString(R.string.item_attention_add_attention));//关注
                } else {
                    holder.like_text.setText(context.getString(R.string.item_attention_each_attention));//相互关注
                }
            } else {
                holder.like_text.setVisibility(View.GONE);
            }
        } else {
            holder.like_text.setVisibility(View.VISIBLE);
            if (is_faved == 1) {
                holder.like_text.setText(context.getString(R.string.item_attention_already_attention));//已关注
            } else if (is_faved == 0) {
                holder.like_text.setText("+	" + context.getString(R.string.item_attention_add_attention));//关注
            } else {
                holder.like_text.setText(context.getString(R.string.item_attention_each_attention));//相互关注
            }
        }

        // 复用的视图可能已被隐藏
        holder.fav_avatar_border.setVisibility(View.VISIBLE);
        // The badge flags are checked in a fixed order, so a user with both if_vip and
        // if_official_vip set gets the personal frame. With none of the three flags set, the frame
        // is hidden.
        if (userModel.getIf_vip() == 1) {
            // 个人
            holder.fav_avatar_border.setImageResource(R.drawable.geren3x);
        } else if (userModel.getIf_official_vip() == 1) {
            // 官方
            holder.fav_avatar_border.setImageResource(R.drawable.guanfang3x);
        } else if (userModel.getIf_celebrity_vip() == 1) {
            // 达人
            holder.fav_avatar_border.setImageResource(R.drawable.daren3x);
        } else {
            holder.fav_avatar_border.setVisibility(View.GONE);
        }

        // A null or empty count clears the text, including on a reused row.
        if (userModel.getFans_count() == null || "".equals(userModel.getFans_count())) {// 粉丝数量
            holder.fans_count.setText("");
        } else {
            holder.fans_count.setText("粉丝"
                    + userModel.getFans_count());
        }
        // The following count uses friend_shop_count and clears the same way the fan count does.
        if (userModel.getFriend_shop_count() == null
                || "".equals(userModel.getFriend_shop_count())) {
            holder.attention_count.setText("");
        } else {
            holder.attention_count.setText("关注"
                    + userModel.getFriend_shop_count());
        }

        // Opens the tapped user's main page, passing flag 1 alongside the user id.
        holder.other_page_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_id = userModel.getUser_id();
                Intent intent = new Intent(context, MyMainPageActivity.class);
                intent.putExtra("user_id", user_id);
                intent.putExtra("flag", 1);
                context.startActivity(intent);
            }
        });

        holder.like_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int is_faved = userModel.getIs_faved();
                final String nick_name = userModel.getNick_name();
                user_id = userModel.getUser_id();
                if (Constants.loginMsg != null) {
                    // is_faved is read from the model at tap time. Only 0 opens the follow dialog;
                    // 1 and every other value, including mutual follow, open the unfollow dialog.
                    if (is_faved == 0) {
                        // 关注
                        new AlertDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("关注\"" + nick_name + "\"?")
                                .setPositiveButton(
                                        "确定",
                                        new IntervalDialogClick(
                                                new DialogInterface.OnClickListener() {

                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        // The follow request sends the logged-in user's
                                                        // token and the target id from the shared user_id
                                                        // field, turned into a string. The reply arrives on
                                                        // mHandle.
                                                        ShowHttpHelper
                                                                .getInstance()
                                                                .fellowSeller(
                                                                        context,
                                                                        mHandle,
                                                                        Constants.loginMsg
                                                                                .getAuth_token(),
                                                                        user_id + "");
                                                    }
                                                }))
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                            }
                                        }).create().show();
                    } else {
                        // 取消
                        new AlertDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("取消关注\"" + nick_name + "\"?")
                                .setPositiveButton(
                                        "确定",
                                        new IntervalDialogClick(
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        // The unfollow request sends the same token and the
                                                        // shared user_id, and its reply also arrives on
                                                        // mHandle.
                                                        ShowHttpHelper
                                                                .getInstance()
                                                                .delFellowSeller(
                                                                        context,
                                                                        mHandle,
                                                                        Constants.loginMsg
                                                                                .getAuth_token(),
                                                                        user_id);
                                                    }
                                                }))
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                            }
                                        }).create().show();
                    }

                } else {
                    // Without a login no request is made. Confirming this prompt only posts what
                    // 1212 with obj true to mHandle, and what happens next is left to that
                    // Handler.
                    new AlertDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage("请登录后关注")
                            .setPositiveButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            Message msg = new Message();
                                            msg.what = 1212;
                                            msg.obj = true;
                                            mHandle.sendMessage(msg);
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                        }
                                    }).create().show();
                }
            }
        });
        return convertView;
    }

    /**
     * A null list is ignored; an empty one empties the rows.
     */
    public void updateData(List<MyPageFavoriteUserModel> list) {
        if (list != null) {
            // The caller's list object itself is kept, so later addData calls append into that
            // same list.
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends into the current backing list, which is the same object passed to the constructor or
     * to updateData. It refreshes only when something was added; a null or empty list does
     * nothing.
     */
    public void addData(List<MyPageFavoriteUserModel> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        ImageView fav_avatar_border;
        RoundImageViewByXfermode fav_avatar;
        TextView fav_name, like_text, fans_count, attention_count;
        LinearLayout other_page_layout;
    }
}
