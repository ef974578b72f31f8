/*
 * Feeds a ListView of system messages and chooses which views each row shows from the message's
 * numeric type. getView reuses rows through a ViewHolder kept in the view's tag, then one switch
 * fills the row. One group of types shows an image and opens a detail screen on tap, and another
 * shows the message without tap handling. Type 2 shows a follow toggle that asks for confirmation
 * and calls ShowHttpHelper with the Handler given to the constructor. Any other type shows the
 * content as plain text. updateData swaps the list and rebinds.
 */
package galsabex.showdo.im.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.IntervalDialogClick;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.im.bean.SystemMsgModel;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.product.ProductDetailActivity;

/**
 * 系统消息适配器
 */

public class SystemMsgAdapter extends BaseAdapter {
    private Context context;
    private List<SystemMsgModel> list;
    /**
     * Passed only to ShowHttpHelper's follow and unfollow calls; the adapter itself never posts to
     * it.
     */
    private Handler handler;

    public SystemMsgAdapter(Context context, List<SystemMsgModel> list,Handler mHandler) {
        this.context = context;
        this.list = list;
        this.handler = mHandler;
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
        // Ids are just positions, so a given message's id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null convertView means a new row: it is inflated with a null parent, and its child
        // views are looked up once and kept in the tag. A recycled row gets them back from the
        // tag, so the switch below sets visibility for the views each branch uses, since the row
        // may have shown a message of another type.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_system_message, null);
            holder.action_layout = (RelativeLayout) view.findViewById(R.id.system_msg_action_layout);
            holder.avatar = (RoundImageViewByXfermode) view.findViewById(R.id.system_msg_avatar);
            holder.nickname = (TextView) view.findViewById(R.id.system_msg_nickname);
            holder.content = (TextView) view.findViewById(R.id.system_msg_content);
            holder.add_time = (TextView) view.findViewById(R.id.system_msg_date);
            holder.header_img = (ImageView) view.findViewById(R.id.system_msg_header_img);
            holder.follow = (TextView) view.findViewById(R.id.system_msg_follow);
            holder.content_text = (TextView) view.findViewById(R.id.system_msg_content_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SystemMsgModel item = list.get(position);
        switch (item.getType()) {
            case 21:
            case 22:
            case 23:
            case 24:
            case 1:
                // These types show the header image and leave the whole action layout tappable,
                // and a tap opens the detail screen through toDetail with getRefer_id.
                holder.action_layout.setVisibility(View.VISIBLE);
                holder.content_text.setVisibility(View.GONE);
                holder.header_img.setVisibility(View.VISIBLE);
                holder.follow.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.getAvatar(), holder.avatar);
                ImageLoader.getInstance().displayImage(item.getHeader_image(), holder.header_img);
                // The nickname is written only when non-empty and cleared otherwise, so a recycled
                // row does not keep the previous message's nickname.
                if(item.getNick_name()!= null&&!item.getNick_name().equals("")){
                    holder.nickname.setText(item.getNick_name());
                } else {
                    holder.nickname.setText("");
                }
                holder.content.setText(item.getContent());
                holder.add_time.setText(ShowDoTools.getTimeStamp(item.getAdd_time()));
                holder.action_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toDetail(item.getType(), item.getRefer_id());
                    }
                });
                break;
            case 12:
            case 102:
            case 104:
            case 103:
            case 11:
            case 13:
            case 15:
            case 14:
            case 16:
                // These types hide the header image and the follow button and call
                // setClickable(false) on the action layout. The header image is still loaded into
                // the hidden view.
                holder.action_layout.setVisibility(View.VISIBLE);
                holder.content_text.setVisibility(View.GONE);
                holder.header_img.setVisibility(View.GONE);
                holder.follow.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.getAvatar(), holder.avatar);
                ImageLoader.getInstance().displayImage(item.getHeader_image(), holder.header_img);
                if(item.getNick_name()!= null&&!item.getNick_name().equals("")){
                    holder.nickname.setText(item.getNick_name());
                } else {
                    holder.nickname.setText("");
                }
                holder.content.setText(item.getContent());
                holder.add_time.setText(ShowDoTools.getTimeStamp(item.getAdd_time()));
                holder.action_layout.setClickable(false);
                break;
            case 2:
                holder.action_layout.setVisibility(View.VISIBLE);
                holder.content_text.setVisibility(View.GONE);
                holder.header_img.setVisibility(View.GONE);
                holder.follow.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.getAvatar(), holder.avatar);
                ImageLoader.getInstance().displayImage(item.getHeader_image(), holder.header_img);
                if(item.getNick_name()!= null&&!item.getNick_name().equals("")){
                    holder.nickname.setText(item.getNick_name());
                } else {
                    holder.nickname.setText("");
                }
                holder.content.setText(item.getContent());
                holder.add_time.setText(ShowDoTools.getTimeStamp(item.getAdd_time()));
                holder.action_layout.setClickable(false);
                // The follow label is chosen from is_faved. Values 1 and 0 each have their own
                // string, with 0 prefixed by a plus sign and a tab, and any other value falls to a
                // third string.
                int is_faved = item.getIs_faved();
                if (is_faved==1){
                    holder.follow.setText(context.getString(R.string.item_attention_already_attention));
                }else if (is_faved==0){
                    holder.follow.setText("+\t" + context.getString(R.string.item_attention_add_attention));
                }else {
                    holder.follow.setText(context.getString(R.string.item_attention_each_attention));
                }
                holder.follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // is_faved is read again at tap time from the item captured at bind time.
                        // A value of 0 leads to a follow confirmation; every other value,
                        // including those shown with the third label, leads to an unfollow
                        // confirmation.
                        int is_faved = item.getIs_faved();
                        Log.i("sdfsdfasdfas",""+is_faved);
                        final String nick_name = item.getNick_name();
                        if (is_faved==0){
                            // Confirmation dialog whose positive listener is wrapped in
                            // IntervalDialogClick. The negative button does nothing beyond the
                            // dialog's own dismissal.
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage("关注" + "\"" + nick_name + "\"?")
                                    .setPositiveButton("确定", new IntervalDialogClick(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Runs only on confirm: fellowSeller gets the context,
                                            // the adapter's Handler, the auth token from
                                            // Constants.loginMsg and the message's other uid.
                                            ShowHttpHelper.getInstance().fellowSeller(context,handler, Constants.loginMsg.getAuth_token(), item.getOther_uid());
                                        }
                                    })).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                        }else {
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage("取消关注" + "\"" + nick_name + "\"?")
                                    .setPositiveButton("确定", new IntervalDialogClick(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Sends the same arguments as the follow request, this
                                            // time through delFellowSeller. The adapter never
                                            // changes is_faved itself.
                                            ShowHttpHelper.getInstance().delFellowSeller(context,handler, Constants.loginMsg.getAuth_token(), item.getOther_uid());
                                        }
                                    })).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                        }
                    }
                });
                break;
            default:
                // Any type not listed above hides the action layout and shows only the content
                // text.
                holder.action_layout.setVisibility(View.GONE);
                holder.content_text.setVisibility(View.VISIBLE);
                holder.content_text.setText(item.getContent());
                break;
        }
        return view;
    }

    /**
     * Row view references stored in each row's tag, so getView avoids repeated findViewById calls.
     */
    private class ViewHolder {
        RelativeLayout action_layout;
        RoundImageViewByXfermode avatar;
        TextView nickname;
        TextView content;
        TextView add_time;
        ImageView header_img;
        TextView follow;
        TextView content_text;
    }

    /**
     * Types 1, 21 and 22 open the product (ProductDetailActivity, product_id), and 23 and 24 the
     * video (NormalDetailActivity, normal_video_id).
     */
    private void toDetail(int type, String link_id) {
        // The intent starts aimed at ProductDetailActivity, and setClass retargets the same intent
        // for the video types. The only caller passes the first group of types in getView, and
        // each of those types has a case here.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        switch (type) {
            case 1:
            case 21:
            case 22:
                intent.putExtra("product_id", link_id);
                break;
            case 23:
            case 24:
                intent.setClass(context, NormalDetailActivity.class);
                intent.putExtra("normal_video_id", link_id);
                break;
        }
        context.startActivity(intent);
    }

    /**
     * Replaces the list reference rather than copying it, so from then on the adapter reads the
     * caller's list, and all rows are rebound.
     */
    public void updateData(List<SystemMsgModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
