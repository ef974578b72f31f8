/*
 * Binds comment models into recycled list rows that show avatar, nickname, relative time and text,
 * and wires two taps per row. Tapping the avatar opens MyMainPageActivity: with flag 0 when the
 * commenter is the logged-in user, otherwise with flag 1 plus the commenter's user_id. Tapping the
 * action view fills every public field of the shared OptionAlertDialogFactory singleton (builder,
 * handler, options, messages, title) before asking it for a dialog, so those assignments must all
 * come before getAlertDailog. The list is held by reference and swapped whole through updateData.
 */
package galsabex.showdo.normal.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.normal.bean.NormalCommentModel;

public class NormalCommentAdapter extends BaseAdapter {
    private Context context;
    private List<NormalCommentModel> list;
    /**
     * Not used for drawing; it is handed to the dialog factory so that a chosen option's Message
     * is delivered to the screen that owns this adapter.
     */
    private Handler handler;

    public NormalCommentAdapter(Context context, List<NormalCommentModel> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row view is inflated only when the list offers no recycled one; the holder stored as
        // its tag saves repeating the findViewById lookups on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_content, null);
            holder.avatar = (RoundImageViewByXfermode) convertView.findViewById(R.id.item_comment_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.item_comment_nickname);
            holder.time = (TextView) convertView.findViewById(R.id.item_comment_time);
            holder.content = (TextView) convertView.findViewById(R.id.item_comment_content);
            holder.action = (TextView) convertView.findViewById(R.id.item_comment_action);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured as final so the click listeners below act on this row's model; each bind
        // replaces the previous listeners, so a recycled view never keeps an older row's item.
        final NormalCommentModel item = list.get(position);
        ImageLoader.getInstance().displayImage(item.getAvatar(), holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                // With nobody logged in, the avatar tap takes the same path as tapping another
                // user, so only a matching logged-in user_id gets flag 0.
                if (Constants.loginMsg != null) {
                    if (Constants.loginMsg.getUser_id().equals(item.getUser_id())) {
                        intent.putExtra("flag", 0);
                        context.startActivity(intent);
                    } else {
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_id());
                        context.startActivity(intent);
                    }
                } else {
                    intent.putExtra("flag", 1);
                    intent.putExtra("user_id", item.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        holder.nickname.setText(item.getNick_name());
        holder.content.setText(item.getContent());
        // The displayed time is derived from add_time by ShowDoTools.getTimeStamp rather than
        // shown raw.
        String preTime = ShowDoTools.getTimeStamp(item.getAdd_time());
        holder.time.setText(preTime);
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The factory is a singleton with public fields, so every tap rewrites all of
                // them; otherwise a dialog could reuse the builder, handler or options left over
                // from an earlier row.
                OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(context);
                OptionAlertDialogFactory.getInstance().handler = handler;
                // Options and messages stay empty when no one is logged in, so the dialog offers
                // nothing in that case.
                ArrayList<Message> msgList = new ArrayList();
                OptionAlertDialogFactory.getInstance().options = new String[]{};
                // Only a logged-in user gets an option, paired with exactly one Message so that
                // option index and message index line up.
                if (Constants.loginMsg != null) {
                    OptionAlertDialogFactory.getInstance().options = new String[]{"举报"};
                    int count = 0;
                    // The loop runs once with count 0, so the list holds a single Message with
                    // what 0 and arg2 set to this row's position; for row 3 the handler receives
                    // what 0, arg2 3 and can look up the comment at index 3.
                    for (int i = 0; i < 1; i++) {
                        Message handmsg = new Message();
                        switch (count) {
                            case 0:
                                handmsg.what = 0;
                                handmsg.arg2 = position;
                                break;
                        }
                        msgList.add(handmsg);
                        count++;
                    }
                }
                OptionAlertDialogFactory.getInstance().msgList = msgList;
                OptionAlertDialogFactory.getInstance().title = "操作";
                AlertDialog alertDialog = OptionAlertDialogFactory.getInstance().getAlertDailog();
                alertDialog.show();
            }
        });
        return convertView;
    }

    /**
     * The given list replaces the current one by reference, and notifyDataSetChanged makes the
     * ListView rebind every visible row.
     */
    public void updateData(List<NormalCommentModel> data) {
        this.list = data;
        this.notifyDataSetChanged();
    }

    private class ViewHolder {
        RoundImageViewByXfermode avatar;
        TextView nickname;
        TextView time;
        TextView content;
        TextView action;
    }
}
