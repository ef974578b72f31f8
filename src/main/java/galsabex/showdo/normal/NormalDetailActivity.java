/*
 * Shows one daily video by its id and lets the viewer play it, like it, favourite it, follow its
 * author, see its forwarders and read, post, reply to and delete comments. getDetail starts
 * everything: its reply (what 0) draws the page, then requests page 1 of the comments and the like
 * count. Calling getDetail again therefore redraws all three. Server replies arrive in handler,
 * keyed by msg.what, with failures as what 100; the forwarders dialog uses its own forwardHandler.
 * normalMsg and commentMsg hold the latest parsed detail and comments, and they are changed in
 * place after follow, favourite, comment and play actions. Like, follow, commenting and the more
 * menu first send a logged-out user to MyLoginRegActivity.
 */
package galsabex.showdo.normal;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelper2_0;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.ui.ContainsEmojiEditText;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.LSScrollView;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.friend.adapter.ForwardUserAdatper;
import galsabex.showdo.friend.bean.ForwardMsg;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.normal.adapter.GalleryAdapter;
import galsabex.showdo.normal.adapter.NormalComment1_9Adapter;
import galsabex.showdo.normal.bean.AddNormalMsg;
import galsabex.showdo.normal.bean.NormalCommentModel1_9;
import galsabex.showdo.normal.bean.NormalCommentMsg1_9;
import galsabex.showdo.normal.bean.NormalLabelModel2_1;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.normal.bean.NormalSonCommentModel1_9;
import galsabex.showdo.normal.bean.NormalSonCommentMsg1_9;
import galsabex.showdo.normal.bean.OptionEnum;
import galsabex.showdo.normal.bean.ZanCount;
import galsabex.showdo.normal.listener.ShareActivity;
import galsabex.showdo.normal.listener.SpanClickListener;
import galsabex.showdo.player.PlayViewWithControl;
import galsabex.showdo.product.bean.ForwardUser;

/**
 * 日常视频详情: the video with its author, counts, labels, linked products and forwarders; like,
 * favourite and follow; the comments with their replies. Started with the extra normal_video_id.
 */
public class NormalDetailActivity extends ShowBaseActivity {
    /**
     * An alias for the activity, used inside the anonymous listeners and handlers where this means
     * the inner object.
     */
    private NormalDetailActivity context = this;
    /**
     * These fields are not found with findViewById here. onCreate relies on ButterKnife.inject to
     * set them before they are first used.
     */
    LSScrollView normal_detail_scrollview;
    RoundImageViewByXfermode normal_detail_avatar;
    TextView normal_detail_nickname;
    TextView normal_detail_title;
    TextView normal_detail_play_count;
    ImageView normal_detail_headerImg;
    ImageView normal_detail_play;
    ProgressBar normal_detail_progress;
    ContainsEmojiEditText normal_detail_comment_content;
    RelativeLayout normal_detail_like;
    TextView normal_detail_like_text;
    LinearLayout normal_detail_comment_one;
    ImageView main_page_my_avatar_border;
    ImageView normal_detail_my_image_authentication;
    ImageView main_page_my_renzhengqitian;
    ImageView main_page_my_gender;
    TextView comment_count;
    TextView normal_detail_user_fans;
    TextView normal_detail_user_attention;
    TextView normal_detail_user_fave;
    TextView normal_detail_description;
    TextView my_gouwudai_count;
    TextView my_gouwudai_count1;
    LinearLayout head_img_bg;
    ImageView forward_count_img;
    RelativeLayout product_detail_title_layout;
    RelativeLayout product_detail_title_layout1;
    RelativeLayout comment_rel;
    TextView normal_detail_loadmore;
    ImageView des_arrow;
    RecyclerView recyclerview_horizontal;
    LinearLayout recyclerview_horizontal_lin;
    FrameLayout playview_frame;
    ImageView fullscreen;
    RelativeLayout media_control;
    ImageView btnPlayUrl;
    LinearLayout forward_list_lin;
    LinearLayout forward_list;
    PlayViewWithControl normal_detail_texture;
    SeekBar skbProgress;
    LinearLayout info_lin;
    RelativeLayout my_gouwudai_iv_rel;

    /**
     * Unlike the fields above, these two views are looked up by hand after inject.
     */
    private TextView normal_detail_labels;
    private TextView forward_count;
    private String normal_video_id;
    private NormalMsg normalMsg;                         //视频详情
    private NormalCommentMsg1_9 commentMsg;              //评论
    private NormalComment1_9Adapter commentAdapter;
    private GalleryAdapter galleryAdapter;
    /**
     * Comment pages count from 1, with item_count comments per page. current_page goes back to 1
     * before a full reload and rises by one in clickLoadmore.
     */
    private int current_page = 1;
    /**
     * True while a load-more request is pending, so a failure (what 100) can undo the page step.
     */
    private boolean loadingMore = false;
    private int item_count = 10;
    /**
     * The comment being answered: root_id, target comment and its author. All empty for a new
     * root comment.
     */
    private String reply_root_id = "";
    private String reply_target_cid = "";
    private String reply_target_uid = "";
    /**
     * Starts false, meaning the description is folded.
     */
    private boolean descriptionOpen;
    /**
     * Kept so that a refreshed forwarders list can close the previous dialog before showing the
     * new one.
     */
    private AlertDialog forwardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_detail);
        // Must follow setContentView, because the views it sets come from that layout.
        ButterKnife.inject(this);
        normal_detail_labels = (TextView) findViewById(R.id.normal_detail_labels);
        forward_count = (TextView) findViewById(R.id.forward_count);
        normal_video_id = getIntent().getStringExtra("normal_video_id");

        // The handler's cases 13, 25 and SON_COMMENT read msg.arg1 as an index into commentMsg's
        // list. That index only holds while the adapter gets this same list in showComments.
        commentAdapter = new NormalComment1_9Adapter(new ArrayList<NormalCommentModel1_9>(), context, handler, normal_video_id);
        galleryAdapter = new GalleryAdapter(new ArrayList<MyPageVideoModelSerializable>(), context);
        // A horizontal layout so the linked products scroll sideways in one row.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_horizontal.setLayoutManager(manager);
        recyclerview_horizontal.setAdapter(galleryAdapter);
        forward_list_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.loginMsg == null) {
                    toLogin();
                    return;
                }
                ShowHttpHelper2_0.getInstance().forward_user_list(forwardHandler, getToken(), normal_video_id, 2);
            }
        });
        comment_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentListActivity.startActivity(context, normal_video_id);
            }
        });
        normal_detail_comment_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both Send and Done post the comment. Returning true stops the keyboard from
                // running its default action for them.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
        // Starts the detail → comments → like count chain; nothing else is drawn until its reply
        // arrives.
        getDetail();
    }

    /**
     * Guests send an empty token, so read-only requests still go out.
     */
    private String getToken() {
        return Constants.loginMsg != null ? Constants.loginMsg.getAuth_token() : "";
    }

    /**
     * Returns false when logged out, so a guest never gets the owner's follow or delete behaviour.
     */
    private boolean isMe(String user_id) {
        return Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(user_id);
    }

    private void toLogin() {
        startActivity(new Intent(context, MyLoginRegActivity.class));
    }

    private void getDetail() {
        ShowHttpHelperNew.getInstance().normalVideoDetail(context, handler, normal_video_id, getToken(), 0);
    }

    private void getComments() {
        ShowHttpHelper1_9.getInstance().get_comment_list(handler, normal_video_id, current_page, item_count, 1);
    }

    private void showDetail() {
        normal_detail_title.setText(normalMsg.getNormal_video_title());
        normal_detail_nickname.setText(normalMsg.getNick_name());
        normal_detail_play_count.setText(getString(R.string.normal_detail_play_count, normalMsg.getVideo_play_count()));
        ImageLoader.getInstance().displayImage(normalMsg.getAvatar(), normal_detail_avatar);
        ImageLoader.getInstance().displayImage(normalMsg.getNormal_video_head_image(), normal_detail_headerImg);
        normal_detail_description.setText(normalMsg.getDescription());
        normal_detail_user_fans.setText(getString(R.string.normal_detail_fans, normalMsg.getFans_count()));
        normal_detail_user_attention.setText(getString(R.string.normal_detail_attention, normalMsg.getAttention_count()));
        comment_count.setText(String.valueOf(normalMsg.getComment_count()));
        forward_count.setText(String.valueOf(normalMsg.getForward_count()));
        // Each badge shows only when its flag is exactly 1; any other value hides it.
        main_page_my_avatar_border.setVisibility(normalMsg.getIf_celebrity_vip() == 1 ? View.VISIBLE : View.GONE);
        normal_detail_my_image_authentication.setVisibility(normalMsg.getIf_vip() == 1 ? View.VISIBLE : View.GONE);
        main_page_my_renzhengqitian.setVisibility(normalMsg.getIf_official_vip() == 1 ? View.VISIBLE : View.GONE);
        main_page_my_gender.setVisibility(View.GONE);
        showFave();

        // 话题、标签和位置
        StringBuilder labels = new StringBuilder();
        // Builds one line of topic, labels and title. Topic "Run", labels A and B, and title
        // "Park" give "#Run# A B Park". trim drops the trailing space when there is no title.
        if (normalMsg.getTopic_name() != null && !"".equals(normalMsg.getTopic_name())) {
            labels.append("#").append(normalMsg.getTopic_name()).append("# ");
        }
        for (NormalLabelModel2_1 label : normalMsg.getLabelMoodel2_1s()) {
            labels.append(label.getName()).append(" ");
        }
        if (normalMsg.getTitle() != null && !"".equals(normalMsg.getTitle())) {
            labels.append(normalMsg.getTitle());
        }
        normal_detail_labels.setText(labels.toString().trim());

        // 关联商品
        int productCount = normalMsg.getProductLinks().size();
        my_gouwudai_count.setText(String.valueOf(productCount));
        my_gouwudai_count1.setText(String.valueOf(productCount));
        recyclerview_horizontal_lin.setVisibility(productCount > 0 ? View.VISIBLE : View.GONE);
        galleryAdapter.setData(normalMsg.getProductLinks());

        // 转发的人
        forward_list.removeAllViews();
        // Converts 30dp to pixels so each forwarder avatar is the same size on any screen density.
        int size = Utils.dip2px(context, 30);
        for (ForwardUser user : normalMsg.getForward_user()) {
            RoundImageViewByXfermode avatar = new RoundImageViewByXfermode(context);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // The placeholder drawable shows until ImageLoader finishes loading the avatar.
            avatar.setImageResource(R.drawable.my_avatar_bg);
            ImageLoader.getInstance().displayImage(user.getAvatar(), avatar);
            forward_list.addView(avatar);
        }
    }

    /** The follow button: hidden on your own video, else 关注 / 已关注 from seller_is_faved. */
    private void showFave() {
        if (isMe(normalMsg.getUser_id())) {
            normal_detail_user_fave.setVisibility(View.GONE);
        } else {
            normal_detail_user_fave.setVisibility(View.VISIBLE);
            normal_detail_user_fave.setText(normalMsg.getSeller_is_faved() == 0 ? R.string.normal_detail_fave : R.string.item_attention_already_attention);
        }
    }

    /** Draws the comment rows into normal_detail_comment_one, which sits inside the scroll view. */
    private void showComments() {
        List<NormalCommentModel1_9> models = commentMsg.getCommentModel1_9s();
        // Each row is built with getView and added to the linear layout, so the rows scroll with
        // the page. Every call rebuilds all loaded rows.
        commentAdapter.updateData(models);
        normal_detail_comment_one.removeAllViews();
        for (int i = 0; i < commentAdapter.getCount(); i++) {
            normal_detail_comment_one.addView(commentAdapter.getView(i, null, normal_detail_comment_one));
        }
        // "Load more" shows while fewer comments are loaded than the total. With 10 loaded of 25
        // it stays visible; with 25 of 25 it hides.
        normal_detail_loadmore.setVisibility(models.size() < commentMsg.getTotal() ? View.VISIBLE : View.GONE);
    }

    private void sendComment() {
        if (Constants.loginMsg == null) {
            toLogin();
            return;
        }
        // Whether this is a root comment or a reply depends on the reply_* fields that replyTo
        // last set. The reply comes back as what 2.
        String content = normal_detail_comment_content.getText().toString().trim();
        if (content.isEmpty()) {
            ShowDoTools.showTextToast(context, getString(R.string.normal_detail_comment_empty));
            return;
        }
        ShowHttpHelper1_9.getInstance().add_normal_video_comment(handler, Constants.loginMsg.getAuth_token(), normal_video_id, content,
                reply_root_id, reply_target_cid, reply_target_uid, 2);
    }

    /** Makes the next comment a reply to target_cid (by nick_name) under root_id. */
    private void replyTo(String root_id, String target_cid, String target_uid, String nick_name) {
        if (Constants.loginMsg == null) {
            toLogin();
            return;
        }
        // These values stay in place until a post succeeds and resetReply clears them, so one
        // reply setting can survive several failed sends.
        reply_root_id = root_id;
        reply_target_cid = target_cid;
        reply_target_uid = target_uid;
        normal_detail_comment_content.setHint(getString(R.string.normal_detail_reply_hint, nick_name));
        normal_detail_comment_content.requestFocus();
    }

    private void resetReply() {
        // Called only after a successful post. It clears the text and sets the hint back for a new
        // root comment.
        reply_root_id = "";
        reply_target_cid = "";
        reply_target_uid = "";
        normal_detail_comment_content.setText("");
        normal_detail_comment_content.setHint(R.string.normal_detail_comment_hint);
    }

    /** Your own comment: a dialog offers to delete it (what 50 with the comment's id and pid). */
    private void deleteDialog(String id, String pid) {
        // obj carries the comment id and the Bundle carries pid; case 50 reads both back when the
        // option is picked.
        Message delete = new Message();
        delete.what = 50;
        delete.obj = id;
        Bundle data = new Bundle();
        data.putString("pid", pid);
        delete.setData(data);
        showOptions("删除", delete);
    }

    /** A dialog of one option, which sends msg, and 取消 (what 52). */
    private void showOptions(String option, Message msg) {
        // The dialog is configured through fields on a shared factory instance, so every field
        // must be set before getAlertDailog. Options and msgList line up by index: option 0 sends
        // msg, option 1 sends the cancel message.
        OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(context);
        OptionAlertDialogFactory.getInstance().handler = handler;
        OptionAlertDialogFactory.getInstance().options = new String[]{option, "取消"};
        List<Message> msgList = new ArrayList<Message>();
        msgList.add(msg);
        Message cancel = new Message();
        cancel.what = 52;
        msgList.add(cancel);
        OptionAlertDialogFactory.getInstance().msgList = msgList;
        OptionAlertDialogFactory.getInstance().title = "操作";
        OptionAlertDialogFactory.getInstance().getAlertDailog().show();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReturnMsgModel returnMsg;
            switch (msg.what) {
                case 0:                                     //视频详情
                    // Only code 0 draws the page. current_page is set back to 1 before
                    // getComments, so the comment list is fetched fresh. The like count is asked
                    // for separately as what 6.
                    normalMsg = ShowParserNew.getInstance().normalVideoDetail(msg.obj.toString());
                    if (normalMsg.getCode() == 0) {
                        showDetail();
                        current_page = 1;
                        getComments();
                        ShowHttpHelper1_9.getInstance().zan_count(handler, normal_video_id, 6);
                    } else {
                        ShowDoTools.showTextToast(context, normalMsg.getMessage());
                    }
                    break;
                case 1:                                     //评论列表
                    // Any comments reply ends the load-more wait, whether it succeeded or not.
                    loadingMore = false;
                    // Page 1 replaces commentMsg, while later pages are merged into the existing
                    // commentMsg.
                    if (current_page == 1) {
                        commentMsg = ShowParser1_9.getInstance().parseNormalCommentMsg1_9(msg.obj.toString());
                    } else {
                        commentMsg = ShowParser1_9.getInstance().loadmoreComment(commentMsg, msg.obj.toString());
                    }
                    if (commentMsg.getCode() == 0) {
                        showComments();
                    } else {
                        ShowDoTools.showTextToast(context, commentMsg.getMessage());
                    }
                    break;
                case 2:                                     //发表评论
                    AddNormalMsg addNormalMsg = ShowParser1_9.getInstance().parseAddNormalMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, addNormalMsg.getMessage());
                    if (addNormalMsg.getCode() == 0) {
                        resetReply();
                        // The comment count goes up by one locally instead of being fetched. Page
                        // 1 is then reloaded so the new comment appears.
                        comment_count.setText(String.valueOf(normalMsg.getComment_count() + 1));
                        normalMsg.setComment_count(normalMsg.getComment_count() + 1);
                        current_page = 1;
                        getComments();
                    }
                    break;
                case 3:                                     //删除视频
                    returnMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, returnMsg.getMessage());
                    if (returnMsg.getCode() == 0) {
                        // Result 1315 tells the opening screen that this video was deleted.
                        setResult(1315);
                        finish();
                    }
                    break;
                case 4:                                     //举报
                case 7:                                     //关注
                case 8:                                     //取消关注
                case 30:                                    //收藏
                case 40:                                    //取消收藏
                case 5:                                     //点赞
                case 12:                                    //删除评论
                    // These replies share one parse and toast; only a code-0 reply then updates
                    // the matching state.
                    returnMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, returnMsg.getMessage());
                    if (returnMsg.getCode() == 0) {
                        if (msg.what == 7 || msg.what == 8) {
                            // 7 marks the author as followed and 8 as not followed, then the
                            // button is redrawn.
                            normalMsg.setSeller_is_faved(msg.what == 7 ? 1 : 0);
                            showFave();
                        } else if (msg.what == 30 || msg.what == 40) {
                            normalMsg.setIs_faved(msg.what == 30 ? 1 : 0);
                        } else if (msg.what == 5) {
                            // After a like succeeds, the count is read again from the server
                            // instead of being incremented here.
                            ShowHttpHelper1_9.getInstance().zan_count(handler, normal_video_id, 6);
                        } else if (msg.what == 12) {
                            getDetail();                    // its count, then the comments
                        }
                    }
                    break;
                case 6:                                     //点赞数
                    ZanCount zanCount = ShowParser1_9.getInstance().parseZanCount(msg.obj.toString());
                    if (zanCount.getCode() == 0) {
                        normal_detail_like_text.setText(zanCount.getZan_count());
                    }
                    break;
                case 13:                                    //剩余回复
                    NormalSonCommentMsg1_9 sonMsg = ShowParser1_9.getInstance().parseNormalSonCommentMsg1_9(msg.obj.toString());
                    if (sonMsg.getCode() == 0) {
                        // arg1 is the root comment's index. Its remaining replies are appended, it
                        // is marked with check-more flag 1, and the list is redrawn.
                        NormalCommentModel1_9 model = commentMsg.getCommentModel1_9s().get(msg.arg1);
                        model.getSonCommentModel1_9s().addAll(sonMsg.getSonCommentModel1_9s());
                        model.setCheckMoreFlag(1);
                        showComments();
                    } else {
                        ShowDoTools.showTextToast(context, sonMsg.getMessage());
                    }
                    break;
                case 25:                                    //回复根评论
                    // Tapping your own root comment offers to delete it. Any other root comment
                    // starts a reply in which the root and the target are the same comment.
                    NormalCommentModel1_9 root = commentMsg.getCommentModel1_9s().get(msg.arg1);
                    if (isMe(root.getUser_info().getUser_id())) {
                        deleteDialog(root.getId(), root.getPid());
                    } else {
                        replyTo(root.getId(), root.getId(), root.getUser_info().getUser_id(), root.getUser_info().getNick_name());
                    }
                    break;
                case 50:                                    //删除自己的评论
                    // The comment id and pid come back as deleteDialog stored them.
                    ShowHttpHelperNew.getInstance().commentDel(context, handler, getToken(), msg.obj.toString(), msg.getData().getString("pid"), 0);
                    break;
                case 51:                                    //收藏 / 取消收藏
                    // is_faved 0 adds a favourite and any other value removes it. The 30 and 40
                    // replies then update is_faved.
                    if (normalMsg.getIs_faved() == 0) {
                        ShowHttpHelperNew.getInstance().add_favorite(context, handler, getToken(), normal_video_id, 2);
                    } else {
                        ShowHttpHelperNew.getInstance().del_favorite(context, handler, getToken(), normal_video_id, 2);
                    }
                    break;
                case 100:
                    // Only a failed load-more steps the page back. If page 2 fails, current_page
                    // returns to 1, so the next tap asks for page 2 again.
                    if (loadingMore) {
                        loadingMore = false;
                        current_page--;
                    }
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
                default:
                    // The Bundle carries target_cid, target_uid, root_id and nick_name. When the
                    // target is your own reply, the matching id is looked up among the replies of
                    // root comment arg1 and offered for deletion; otherwise the next comment
                    // replies to it under the given root.
                    if (msg.what == OptionEnum.SON_COMMENT.getNum()) {    //回复子评论
                        Bundle data = msg.getData();
                        String target_cid = data.getString("target_cid");
                        if (isMe(data.getString("target_uid"))) {
                            for (NormalSonCommentModel1_9 son : commentMsg.getCommentModel1_9s().get(msg.arg1).getSonCommentModel1_9s()) {
                                if (son.getId().equals(target_cid)) {
                                    deleteDialog(son.getId(), son.getPid());
                                }
                            }
                        } else {
                            replyTo(data.getString("root_id"), target_cid, data.getString("target_uid"), data.getString("nick_name"));
                        }
                    }
                    break;
            }
        }
    };

    /** The forwarders list: what 0 is the list, 7 / 8 a follow / unfollow from a row. */
    private Handler forwardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ForwardMsg forwardMsg = ShowParser.getInstance().parseForwardMsg(msg.obj.toString());
                    if (forwardMsg.getCode() == 0) {
                        // Closing the old dialog first means a refresh after a follow replaces the
                        // list instead of stacking a second dialog.
                        if (forwardDialog != null) {
                            forwardDialog.dismiss();
                        }
                        ListView listView = new ListView(context);
                        // The video author's id goes to the adapter along with forwardHandler, so
                        // follow actions from a row come back here as 7 or 8.
                        listView.setAdapter(new ForwardUserAdatper(context, forwardMsg.getList(), forwardHandler, normalMsg.getUser_id()));
                        forwardDialog = new AlertDialog.Builder(context).setTitle(R.string.normal_detail_forward_users).setView(listView).show();
                    } else {
                        ShowDoTools.showTextToast(context, forwardMsg.getMsg());
                    }
                    break;
                case 7:
                case 8:
                    ReturnMsgModel returnMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, returnMsg.getMessage());
                    // The list is fetched again whatever the reply code, so each row shows the
                    // server's current follow state.
                    ShowHttpHelper2_0.getInstance().forward_user_list(forwardHandler, getToken(), normal_video_id, 2);
                    break;
                case 100:
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1315 is the owner's NormalMapDialog. Result 1315 deletes the video, and result
        // 1316 opens the title editor with request 1316. Any return from that editor reloads the
        // detail.
        if (requestCode == 1315) {
            if (resultCode == 1315) {                       //删除
                ShowHttpHelperNew.getInstance().delete_normal_video(context, handler, getToken(), normal_video_id);
            } else if (resultCode == 1316) {                //修改标题
                Intent intent = new Intent(context, NormalEditTitleActivity.class);
                intent.putExtra("normal_video_id", normal_video_id);
                startActivityForResult(intent, 1316);
            }
        } else if (requestCode == 1316) {
            getDetail();
        }
    }

    void clickUserAvatar() {
        // Does nothing until the detail has loaded. Nickname taps take this same path.
        if (normalMsg == null) {
            return;
        }
        new SpanClickListener(context, normalMsg.getUser_id()).onClick(null);
    }

    void clickUserNickname() {
        clickUserAvatar();
    }

    /** Plays the video and counts the play. */
    void normalPlay() {
        if (normalMsg == null) {
            return;
        }
        // The play count goes up and is shown right after the request is sent, without waiting for
        // a reply. The cover and play button are then hidden and the player and its controls
        // shown.
        ShowHttpHelperNew.getInstance().normal_video_play_incr(normal_video_id);
        normalMsg.setVideo_play_count(normalMsg.getVideo_play_count() + 1);
        normal_detail_play_count.setText(getString(R.string.normal_detail_play_count, normalMsg.getVideo_play_count()));
        normal_detail_play.setVisibility(View.GONE);
        normal_detail_headerImg.setVisibility(View.GONE);
        normal_detail_texture.setVisibility(View.VISIBLE);
        media_control.setVisibility(View.VISIBLE);
        normal_detail_texture.setVideoPath(normalMsg.getNormal_video());
        normal_detail_texture.start();
    }

    void clickBtnPlay() {
        // Switches between pause and play depending on the player's current state.
        if (normal_detail_texture.isPlaying()) {
            normal_detail_texture.pause();
        } else {
            normal_detail_texture.start();
        }
    }

    void clickTexture() {
        // Tapping the video shows or hides the controls.
        media_control.setVisibility(media_control.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Full screen shows only the player; a second tap brings the page back. */
    void clickFullScreen() {
        // full is true while the page info is visible. The first tap hides the info, comments and
        // main title bar and shows the second title bar; the next tap reverses this.
        boolean full = info_lin.getVisibility() == View.VISIBLE;
        info_lin.setVisibility(full ? View.GONE : View.VISIBLE);
        comment_rel.setVisibility(full ? View.GONE : View.VISIBLE);
        product_detail_title_layout.setVisibility(full ? View.GONE : View.VISIBLE);
        product_detail_title_layout1.setVisibility(full ? View.VISIBLE : View.GONE);
    }

    void normalLike() {
        if (Constants.loginMsg == null) {
            toLogin();
            return;
        }
        // The like reply comes back as what 5, which then refreshes the count.
        ShowHttpHelper1_9.getInstance().zan_done(handler, Constants.loginMsg.getAuth_token(), normal_video_id, 5);
    }

    void normal_detail_user_fave() {
        if (Constants.loginMsg == null) {
            toLogin();
            return;
        }
        // seller_is_faved 0 means follow; any other value means unfollow.
        if (normalMsg.getSeller_is_faved() == 0) {
            ShowHttpHelper.getInstance().fellowSeller(context, handler, Constants.loginMsg.getAuth_token(), normalMsg.getUser_id());
        } else {
            ShowHttpHelper.getInstance().delFellowSeller(context, handler, Constants.loginMsg.getAuth_token(), normalMsg.getUser_id());
        }
    }

    void clickLoadmore() {
        // The page goes up before the request is sent, and loadingMore lets a failure step it
        // back.
        current_page++;
        loadingMore = true;
        getComments();
    }

    /** Opens or folds the description. */
    void clickArrow() {
        descriptionOpen = !descriptionOpen;
        // Folded, the description shows 2 lines; open, it has no line limit.
        normal_detail_description.setMaxLines(descriptionOpen ? Integer.MAX_VALUE : 2);
    }

    void clickBack() {
        finish();
    }

    void clickBack1() {
        finish();
    }

    void clickShare() {
        Intent intent = new Intent(context, ShareActivity.class);
        // The share screen gets the video id with share_type "1".
        intent.putExtra("normal_id", normal_video_id);
        intent.putExtra("share_type", "1");
        startActivity(intent);
    }

    /** The owner gets delete / update (NormalMapDialog); others favourite or unfavourite. */
    void normal_detail_more() {
        // The login check comes first, then the check that the detail has loaded.
        if (Constants.loginMsg == null) {
            toLogin();
            return;
        }
        if (normalMsg == null) {
            return;
        }
        if (isMe(normalMsg.getUser_id())) {
            // Request 1315 links back to onActivityResult, where result 1315 deletes the video and
            // 1316 edits its title.
            startActivityForResult(new Intent(context, NormalMapDialog.class), 1315);
        } else {
            Message fave = new Message();
            fave.what = 51;
            // The option text follows is_faved, and picking it posts what 51.
            showOptions(normalMsg.getIs_faved() == 0 ? "收藏" : "取消收藏", fave);
        }
    }
}
