/*
 * Lists the comments of one video, each with avatar, nickname, time, text and reply count. Under
 * each comment it shows up to five of its replies as clickable rich text, or all of them when the
 * comment's check-more flag is not 0. Taps become Messages. Replying to a comment or to a reply
 * posts to the owner's Handler with the target ids, and loading further replies goes through
 * ShowHttpHelper1_9. Reporting runs through OptionAlertDialogFactory dialogs whose choices come
 * back to the inner adapterhandler, which then sends the report. Row views are reused, so each
 * click target finds its comment through a position tag refreshed at every bind.
 */
package galsabex.showdo.normal.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.normal.bean.NormalCommentModel1_9;
import galsabex.showdo.normal.bean.NormalSonCommentModel1_9;
import galsabex.showdo.normal.bean.OptionEnum;
import galsabex.showdo.normal.listener.NormalContentClickListenter;
import galsabex.showdo.normal.listener.SpanClickListener;

/**
 * @Description:视频评论和回复的适配器
 */
public class NormalComment1_9Adapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Comments shown, one row per entry; getItem and getView index into it by position.
     */
    private List<NormalCommentModel1_9> models;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The owner's Handler. It receives reply requests (what 25 for a comment, the SON_COMMENT
     * number for a reply) and is passed to ShowHttpHelper1_9 for the load-more and report calls.
     */
    private Handler handler;
    /**
     * Id of the video the comments belong to. It is sent with load-more requests and parsed as an
     * int for reports.
     */
    private String normal_video_id;

    public NormalComment1_9Adapter(List<NormalCommentModel1_9> models, Context context, Handler handler, String normal_video_id) {
        this.models = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.normal_video_id = normal_video_id;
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
        return 0;
    }

    /**
     * Holder for one row's views, stored as the row's tag so that a recycled row skips the view
     * lookups.
     */
    private class Temp {
        RoundImageViewByXfermode avatar;
        TextView nickname;
        TextView time;
        TextView content;
        TextView item_comment_edit;
        TextView item_comment_action;
        LinearLayout son_comment;
        LinearLayout son_comment_lin;
        LinearLayout root_comment_lin;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {

        final Temp temp;
        if (itemView == null) {
            temp = new Temp();
            // Click listeners are set only here, once per new row. The adapter itself handles
            // these clicks in onClick and finds the comment through the view's tag.
            itemView = inflater.inflate(R.layout.item_normal_comment, null);
            temp.avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.item_comment_avatar);
            temp.nickname = (TextView) itemView.findViewById(R.id.item_comment_nickname);
            temp.time = (TextView) itemView.findViewById(R.id.item_comment_time);
            temp.content = (TextView) itemView.findViewById(R.id.item_comment_content);
            temp.item_comment_edit = (TextView) itemView.findViewById(R.id.item_comment_edit);
            temp.item_comment_edit.setOnClickListener(NormalComment1_9Adapter.this);
            temp.item_comment_action = (TextView) itemView.findViewById(R.id.item_comment_action);
            temp.item_comment_action.setOnClickListener(NormalComment1_9Adapter.this);
            temp.son_comment = (LinearLayout) itemView.findViewById(R.id.son_comment);
            temp.son_comment_lin = (LinearLayout) itemView.findViewById(R.id.son_comment_lin);
            temp.root_comment_lin = (LinearLayout) itemView.findViewById(R.id.root_comment_lin);
            temp.root_comment_lin.setOnClickListener(this);
            itemView.setTag(temp);
        } else {
            temp = (Temp) itemView.getTag();
        }
        final NormalCommentModel1_9 item = models.get(position);
        ImageLoader.getInstance().displayImage(item.getUser_info().getAvatar(), temp.avatar);
        // Opens the author's main page with flag 0 when the logged-in user wrote the comment.
        // Otherwise, including when nobody is logged in, it passes flag 1 and the author's
        // user_id.
        temp.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                if (Constants.loginMsg != null) {
                    if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
                        intent.putExtra("flag", 0);
                        context.startActivity(intent);
                    } else {
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_info().getUser_id());
                        context.startActivity(intent);
                    }
                } else {
                    intent.putExtra("flag", 1);
                    intent.putExtra("user_id", item.getUser_info().getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        String nickname = Utils.jiequStr(item.getUser_info().getNick_name(), 15);
        temp.nickname.setText(nickname);
        temp.content.setText(item.getContent());
        String preTime = ShowDoTools.getTimeStamp(item.getAdd_time());
        temp.time.setText(preTime);
        // The count shown is the comment's total reply count, which can be larger than the number
        // of replies loaded in sonModels. The load-more row below compares the two.
        temp.item_comment_edit.setText(String.valueOf(item.getComment_count()));

        final List<NormalSonCommentModel1_9> sonModels = item.getSonCommentModel1_9s();
        // Reply rows are rebuilt at every bind; without clearing them, a recycled row would keep
        // the replies of the comment it showed before.
        temp.son_comment.removeAllViews();
        final int position1 = position;
        // These tags are set on every bind, not at creation, because the same views serve
        // different positions as rows are recycled.
        temp.item_comment_action.setTag(position1);
        temp.root_comment_lin.setTag(position1);
        temp.item_comment_edit.setTag(position1);

        if (sonModels != null && sonModels.size() > 0) {
            temp.son_comment_lin.setVisibility(View.VISIBLE);
            int size = sonModels.size();
            // With the check-more flag at 0, a comment with 8 loaded replies shows only the first
            // 5. Any other flag value shows all 8.
            if (item.getCheckMoreFlag() == 0 && sonModels.size() > 5) {
                size = 5;
            }
            for (int i = 0; i < size; i++) {
                final NormalSonCommentModel1_9 sonModel = sonModels.get(i);
                LinearLayout sonLin = (LinearLayout) inflater.inflate(R.layout.item_normal_son_comment, null);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request carries the reply's own id as target_cid, its root id, and
                        // the author's id and nickname. Flag 1 marks a reply to a reply, and arg1
                        // holds the comment's row position.
                        String target_cid = sonModel.getId();
                        String root_id = sonModel.getRoot_id();
                        String target_uid = sonModel.getUser_info().getUser_id();
                        String nick_name = sonModel.getUser_info().getNick_name();

                        Message msg = new Message();
                        msg.what = OptionEnum.SON_COMMENT.getNum();
                        Bundle bundle = new Bundle();
                        bundle.putString("target_cid", target_cid);
                        bundle.putString("root_id", root_id);
                        bundle.putString("target_uid", target_uid);
                        bundle.putString("nick_name", nick_name);
                        bundle.putString("flag", "1");//回复子评论
                        msg.arg1 = position1;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                };
                sonLin.setOnClickListener(clickListener);
                String son_nickname_tx = sonModel.getUser_info().getNick_name();
                TextView son_content = (TextView) sonLin.findViewById(R.id.item_son_comment_content);
                // With a target user the text reads author, the reply word, target, colon and
                // content; without one it reads author, colon and content. Both go through
                // getClickableSpan, and LinkMovementMethod is needed for its clickable spans to
                // receive taps.
                if (sonModel.getTarget_user_info() != null) {
                    String other_son_nickname = sonModel.getTarget_user_info().getNick_name();
                    String content = son_nickname_tx + " 回复 " + other_son_nickname + ":" + sonModel.getContent();
                    son_content.setText(getClickableSpan(content, son_nickname_tx, other_son_nickname, sonModel.getUser_info().getUser_id(), sonModel.getTarget_user_info().getUser_id(), sonModel.getContent(), clickListener));
                    son_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    String content = son_nickname_tx + ":" + sonModel.getContent();
                    son_content.setText(getClickableSpan(content, son_nickname_tx, "", sonModel.getUser_info().getUser_id(), "", sonModel.getContent(), clickListener));
                    son_content.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Each reply line is its own inflated row, and tapping anywhere on it sends the
                // same reply request as tapping its content span.
                temp.son_comment.addView(sonLin);
            }
            // The list brings at most 5 replies of a comment; the "load more" row follows them only
            // when the comment has more than 5 in all.
            if (size == 5 && item.getComment_count() > 5) {
                TextView tv = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(params);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#e6000000"));
                tv.setText("加载更多评论");
                temp.son_comment.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the id of the fifth shown reply as the point to continue from,
                        // together with the video id, the comment id and the row position.
                        ShowHttpHelper1_9.getInstance().get_remaining_comments(handler, normal_video_id, item.getId(), sonModels.get(4).getId(), 12, position1);
                    }
                });
            }
        } else {
            // Comments with no loaded replies hide the whole reply area.
            temp.son_comment_lin.setVisibility(View.GONE);
        }
        return itemView;
    }

    /**
     * Marks up a reply line built as in getView. Each nickname gets a SpanClickListener for its
     * user id, and the content gets a NormalContentClickListenter wrapping the reply's click
     * listener; each of these spans also gets a foreground color. The offsets assume that exact
     * layout: the separator between the two names is 4 characters (space, two characters, space),
     * and the colon is 1.
     */
    private SpannableString getClickableSpan(String content, String son_nickname_tx, String other_son_nickname, String user_id, String other_user_id, String realContent, View.OnClickListener listener) {
        int start;
        int end;
        SpannableString spanableInfo = new SpannableString(content);
        if (son_nickname_tx != null && !"".equals(son_nickname_tx)) {
            start = 0;
            end = son_nickname_tx.length();
            spanableInfo.setSpan(new SpanClickListener(context, user_id), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (other_son_nickname != null && !"".equals(other_son_nickname)) {
            // Example: author "Ann", target "Bob" and content "hi" give "Ann 回复 Bob:hi". The
            // target spans 7 to 10, the colon sits at 10, and the content spans 11 to 13, the end
            // of the text.
            start = son_nickname_tx.length() + 4;
            end = start + other_son_nickname.length();
            spanableInfo.setSpan(new SpanClickListener(context, other_user_id), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            start = end + 1;
            end = start + realContent.length();
            spanableInfo.setSpan(new NormalContentClickListenter(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a target, "Ann:hi" gives a content span from 4 to 6. This branch also runs
            // when the target nickname is passed as empty.
            start = son_nickname_tx.length() + 1;
            end = start + realContent.length();
            spanableInfo.setSpan(new NormalContentClickListenter(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanableInfo;
    }


    /**
     * Replaces the list by reference and rebinds every row; an empty list is taken as it is and
     * leaves no rows.
     */
    public void updateData(List<NormalCommentModel1_9> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public static List<Message> msgList = new ArrayList<Message>();

    @Override
    public void onClick(View v) {
        // Clicks on the action text open the report menu. Clicks on the comment body or on the
        // count request a reply to the comment itself.
        switch (v.getId()) {
            case R.id.item_comment_action:
                int position2 = (Integer) v.getTag();
                System.out.println("onClick2:" + position2);
                NormalCommentModel1_9 item2 = models.get(position2);
                // The factory is one shared instance configured through its fields, so builder,
                // handler, options, msgList and title must all be set before getAlertDailog builds
                // the dialog. msgList pairs one message with each option by index, and the handler
                // given is adapterhandler.
                OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(context);
                OptionAlertDialogFactory.getInstance().handler = adapterhandler;
                OptionAlertDialogFactory.getInstance().options = new String[]{"举报"};
                List<Message> msgList = new ArrayList<Message>();
                String id = item2.getId();
                // There is one option, so there is one message: what 0 carrying the comment id,
                // which adapterhandler's case 0 takes up as the start of a report.
                for (int i = 0; i < 1; i++) {
                    Message handmsg = new Message();
                    switch (i) {
                        case 0:
                            handmsg.what = 0;
                            handmsg.obj = id;
                            break;
                    }
                    msgList.add(handmsg);
                }
                OptionAlertDialogFactory.getInstance().msgList = msgList;
                OptionAlertDialogFactory.getInstance().title = "操作";
                AlertDialog alertDialog = OptionAlertDialogFactory.getInstance().getAlertDailog();
                alertDialog.show();
                break;
            case R.id.root_comment_lin:
            case R.id.item_comment_edit:
                // Sends what 25 with root_id set to the comment id, flag 0 and arg1 set to the
                // position, asking the owner to reply to the comment itself.
                int position1 = (Integer) v.getTag();
                System.out.println("onClick1:" + position1);
                NormalCommentModel1_9 item1 = models.get(position1);
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("root_id", item1.getId());
                data.putString("flag", "0");//回复根评论
                msg.arg1 = position1;
                msg.setData(data);
                msg.what = 25;
                handler.sendMessage(msg);
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter.
     */
    private Handler adapterhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://选择举报的类型
                    // Reporting needs a login; without one, the login screen opens instead of the
                    // list of reasons.
                    if (Constants.loginMsg != null) {
                        List<Message> msgList = new ArrayList<Message>();
                        OptionAlertDialogFactory.getInstance().options = new String[]{"广告", "恶意灌水", "人身攻击", "欺诈", "色情", "违法犯罪", "其他", "取消"};
                        String id = msg.obj.toString();
                        // The eight options map to messages by index. Indexes 0 to 5 send what 4
                        // with the comment id and report type i + 1, giving types 1 to 6. Index 6
                        // sends what 6 for a typed reason, and index 7, the last option, sends
                        // what 5. The builder, handler and title set for the first dialog are
                        // reused; only options and msgList change.
                        for (int i = 0; i < 8; i++) {
                            Message handmsg = new Message();
                            if (i == 7) {
                                handmsg.what = 5;
                            } else if (i == 6) {
                                handmsg.what = 6;
                                handmsg.obj = id;
                            } else {
                                handmsg.what = 4;
                                handmsg.arg1 = i + 1;
                                handmsg.obj = id;
                            }
                            msgList.add(handmsg);
                        }
                        OptionAlertDialogFactory.getInstance().msgList = msgList;
                        AlertDialog alertDialog = OptionAlertDialogFactory.getInstance().getAlertDailog();
                        alertDialog.show();
                    } else {
                        context.startActivity(new Intent(context, MyLoginRegActivity.class));
                    }

                    break;
                case 4:
                    String id1 = msg.obj.toString();
                    int type = msg.arg1;
                    // Sends a report of type 1 to 6 against the comment id. normal_video_id must
                    // parse as an int, or Integer.parseInt throws NumberFormatException.
                    ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), id1, type, Integer.parseInt(normal_video_id), 4, "");
                    break;
                case 6:
                    final String itemId = msg.obj.toString();
                    // A typed reason opens a text-entry dialog. Confirming sends report type 7
                    // with the trimmed text, which may be empty, while cancelling sends nothing.
                    final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_report_other, null);
                    final EditText other_content = (EditText) layout.findViewById(R.id.report_other_content);
                    new AlertDialog.Builder(context)
                            .setView(layout)
                            .setTitle("其他")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    String otherContent = other_content.getText().toString().trim();
                                    ShowHttpHelper1_9.getInstance().report_add(context, handler, Constants.loginMsg.getAuth_token(), itemId, 7, Integer.parseInt(normal_video_id), 4, otherContent);
                                }
                            })
                            .setNegativeButton("取消", null).show();
                    break;
            }
        }
    };
}
