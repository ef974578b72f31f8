/*
 * Binds a list of ForwardUserMsg entries to rows that show an avatar, a name and a follow-state
 * label, and handles taps on those rows. getView inflates a row once, keeps its views in a
 * ViewHolder, and tags the follow button and the profile area with the row position. The adapter
 * is their single click listener, and onClick reads that tag back to find the entry. A
 * follow-button tap opens a confirm dialog whose OK button calls ShowHttpHelper to follow or
 * unfollow, with mHandle passed along for the reply. A profile tap opens MyMainPageActivity for
 * that user.
 */
package galsabex.showdo.friend.adapter;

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
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.friend.bean.ForwardUserMsg;
import galsabex.showdo.my.MyMainPageActivity;

/*转发用户列表的适配器*/

public class ForwardUserAdatper extends BaseAdapter implements View.OnClickListener{

    private Context context;
    private List<ForwardUserMsg> list;
    private Handler mHandle;
    private String normal_user_id;
    /**
     * Set in onClick from the tapped entry so the dialog OK callbacks, which run later, can read
     * it.
     */
    private int user_id;

    public ForwardUserAdatper(Context context, List<ForwardUserMsg> list, Handler mHandle, String normal_user_id){
        this.list = list;
        this.context = context;
        this.mHandle = mHandle;
        this.normal_user_id = normal_user_id;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated and its listeners attached only on first use, and recycled rows
        // reuse the stored holder. This keeps click wiring to one setOnClickListener per view.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forward_user_list,null);
            holder.forward_user_avatar = (ImageView) convertView.findViewById(R.id.forward_user_avatar);
            holder.like_text = (TextView) convertView.findViewById(R.id.like_text);
            holder.forward_user_name = (TextView) convertView.findViewById(R.id.forward_user_name);
            holder.forward_like = (LinearLayout) convertView.findViewById(R.id.forward_like);
            holder.forward_like.setOnClickListener(this);
            holder.other_page_layout = (LinearLayout) convertView.findViewById(R.id.other_page_layout);
            holder.other_page_layout.setOnClickListener(this);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // recycled rows must point at the current position
        holder.forward_like.setTag(position);
        holder.other_page_layout.setTag(position);
        // Row data is always re-read from the list by position, so a recycled row never keeps the
        // previous entry's avatar or name.
        ForwardUserMsg item = list.get(position);
        ImageLoader.getInstance().displayImage(item.getAvatar(),holder.forward_user_avatar);
        String name = item.getNick_name();
        // Names over 12 characters go through Utils.jiequStr with a limit of 12, while a name of
        // exactly 12 characters is shown as is.
        if (name.length() > 12){
            name = Utils.jiequStr(name,12);
        }
        holder.forward_user_name.setText(name);

        // The user id is turned into a String because the logged-in id it is compared with is a
        // String.
        String id = String.valueOf(item.getUser_id());

        if (Constants.loginMsg != null){
            // A viewer's own entry hides the follow label entirely, since following oneself is not
            // offered.
            if ( !id.equals(Constants.loginMsg.getUser_id())){
                holder.like_text.setVisibility(View.VISIBLE);
                int is_faved = item.getIs_faved();
                // An is_faved value of 1 shows the already-following text and 0 shows the add
                // text. Any other value falls to the each-attention text.
                if (is_faved == 1){
                    holder.like_text.setText("√\t"+ context.getString(R.string.item_attention_already_attention));
                }else if (is_faved == 0){
                    holder.like_text.setText("+\t" + context.getString(R.string.item_attention_add_attention));
                }else {
                    holder.like_text.setText("√\t" + context.getString(R.string.item_attention_each_attention));
                }
            }else {
                holder.like_text.setVisibility(View.GONE);
            }
        }else {
            // With no login, the label is always visible and uses the same three-way choice as
            // above.
            holder.like_text.setVisibility(View.VISIBLE);
            int is_faved = item.getIs_faved();
            if (is_faved == 1){
                holder.like_text.setText("√\t" + context.getString(R.string.item_attention_already_attention));
            }else if (is_faved == 0){
                holder.like_text.setText("+\t" + context.getString(R.string.item_attention_add_attention));
            }else {
                holder.like_text.setText("√\t" + context.getString(R.string.item_attention_each_attention));
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in getView, and it is unboxed here to index the
        // list.
        int position = (int) v.getTag();
        ForwardUserMsg userMsg = list.get(position);
        switch (v.getId()){
            case R.id.forward_like:
                int is_faved = userMsg.getIs_faved();
                String nick_name = userMsg.getNick_name();
                user_id = userMsg.getUser_id();
                // Only is_faved 0 offers to follow, and every non-zero value, including the
                // each-attention case, offers to unfollow.
                if (is_faved == 0){ //+ 未关注
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    AlertDialog normalDialog = alert
                            .setTitle("温馨提示")
                            .setMessage("关注\"" + nick_name + "\"?")
                            .setPositiveButton("确定", new IntervalDialogClick(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The request uses the logged-in user's auth token and
                                            // the user_id field, which is read when OK is pressed.
                                            ShowHttpHelper.getInstance().fellowSeller(context, mHandle, Constants.loginMsg.getAuth_token(),
                                                    String.valueOf(user_id));
                                        }

                                    })
                            )
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }
                            )
                            .create();
                    normalDialog.show();
                }else { // √
                        AlertDialog.Builder alert = new AlertDialog.Builder(context);
                        AlertDialog normalDialog = alert
                                .setTitle("温馨提示")
                                .setMessage("取消关注\"" + nick_name + "\"?")
                                .setPositiveButton("确定", new IntervalDialogClick(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ShowHttpHelper.getInstance().delFellowSeller(context, mHandle, Constants.loginMsg.getAuth_token(),
                                                        String.valueOf(user_id));
                                            }

                                        })
                                )
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }
                                )
                                .create();
                        normalDialog.show();
                }
                break;
            // The profile tap always opens the page in flag 1 mode and passes the id as a decimal
            // string, for example 42 becomes "42".
            case R.id.other_page_layout:
                user_id = userMsg.getUser_id();
                Intent intent = new Intent(context, MyMainPageActivity.class);
                intent.putExtra("flag",1);
                intent.putExtra("user_id",Integer.toString(user_id));
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Caches the row's views so findViewById runs only once per inflated row.
     */
    private class ViewHolder{
        ImageView forward_user_avatar;
        TextView like_text;
        TextView forward_user_name;
        LinearLayout forward_like;
        LinearLayout other_page_layout;
    }
}
