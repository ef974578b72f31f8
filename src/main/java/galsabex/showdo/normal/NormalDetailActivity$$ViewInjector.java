/*
 * Connects NormalDetailActivity to the views of its detail screen. inject looks up each view by
 * its resource id in source, casts it to the widget type of the matching field on the activity,
 * and stores it there. For the interactive views it also attaches a click listener that calls a
 * no-argument method on the activity. reset later sets the stored fields back to null. Field
 * access is only valid between a call to inject and the matching call to reset, and the layout
 * holding every listed id must already be inflated into source when inject runs.
 */
package galsabex.showdo.normal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.ui.ContainsEmojiEditText;
import galsabex.showdo.common.view.LSScrollView;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.player.PlayViewWithControl;

/**
 * Holds only static helpers and keeps no state of its own; all results are written into the
 * NormalDetailActivity passed in.
 */
public class NormalDetailActivity$$ViewInjector
{
    /**
     * finder decides how source is searched, for example as an Activity or as a View.
     * findRequiredView fails instead of returning null when an id is absent, and the quoted text
     * names the field or method that needed it. A single missing id therefore stops injection
     * partway, leaving later fields unset.
     */
    public static void inject(ButterKnife.Finder finder, final NormalDetailActivity target, Object source)
    {
        // A single scratch reference is reused for each lookup, because a view that gets both a
        // field and a click listener is needed twice: once for the cast and once for
        // setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.normal_detail_scrollview, "field 'normal_detail_scrollview'");
        target.normal_detail_scrollview = (LSScrollView)view;
        view = finder.findRequiredView(source, R.id.normal_detail_avatar, "field 'normal_detail_avatar' and method 'clickUserAvatar'");
        target.normal_detail_avatar = (RoundImageViewByXfermode)view;
        // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving right
        // after another handled click. A fast double tap on the avatar therefore reaches
        // clickUserAvatar once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                // target is declared final in the signature so these anonymous listeners can
                // capture it. Each listener keeps a reference to the activity for as long as the
                // view lives.
                target.clickUserAvatar();
            }
        });
        view = finder.findRequiredView(source, R.id.normal_detail_nickname, "field 'normal_detail_nickname' and method 'clickUserNickname'");
        target.normal_detail_nickname = (TextView)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickUserNickname();
            }
        });
        // Views that need no listener are cast and assigned in one step, without going through the
        // scratch variable.
        target.normal_detail_title = (TextView)finder.findRequiredView(source, R.id.normal_detail_title, "field 'normal_detail_title'");
        view = finder.findRequiredView(source, R.id.normal_detail_play_count, "field 'normal_detail_play_count'");
        target.normal_detail_play_count = (TextView)view;
        view = finder.findRequiredView(source, R.id.normal_detail_headerImg, "field 'normal_detail_headerImg'");
        target.normal_detail_headerImg = (ImageView)view;
        // The play image is both stored and clickable. A tap calls normalPlay on the activity.
        view = finder.findRequiredView(source, R.id.normal_detail_play, "field 'normal_detail_play' and method 'normalPlay'");
        target.normal_detail_play = (ImageView)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.normalPlay();
            }
        });
        // The id here is media_progress, not a normal_detail_ id, so renaming
        // normal_detail_progress in the activity does not change which layout view it is bound to.
        target.normal_detail_progress = (ProgressBar)finder.findRequiredView(source, R.id.media_progress, "field 'normal_detail_progress'");
        view = finder.findRequiredView(source, R.id.normal_detail_comment_content, "field 'normal_detail_comment_content'");
        target.normal_detail_comment_content = (ContainsEmojiEditText)view;
        // The like control is bound as a RelativeLayout, so the click area is the whole layout.
        // Its text sits in normal_detail_like_text, which is bound on its own.
        view = finder.findRequiredView(source, R.id.normal_detail_like, "field 'normal_detail_like' and method 'normalLike'");
        target.normal_detail_like = (RelativeLayout)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.normalLike();
            }
        });
        target.normal_detail_like_text = (TextView)finder.findRequiredView(source, R.id.normal_detail_like_text, "field 'normal_detail_like_text'");
        view = finder.findRequiredView(source, R.id.normal_detail_comment_one, "field 'normal_detail_comment_one'");
        target.normal_detail_comment_one = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.main_page_my_avatar_border, "field 'main_page_my_avatar_border'");
        target.main_page_my_avatar_border = (ImageView)view;
        view = finder.findRequiredView(source, R.id.normal_detail_my_image_authentication, "field 'normal_detail_my_image_authentication'");
        target.normal_detail_my_image_authentication = (ImageView)view;
        view = finder.findRequiredView(source, R.id.main_page_my_renzhengqitian, "field 'main_page_my_renzhengqitian'");
        target.main_page_my_renzhengqitian = (ImageView)view;
        view = finder.findRequiredView(source, R.id.main_page_my_gender, "field 'main_page_my_gender'");
        target.main_page_my_gender = (ImageView)view;
        view = finder.findRequiredView(source, R.id.comment_count, "field 'comment_count'");
        target.comment_count = (TextView)view;
        view = finder.findRequiredView(source, R.id.normal_detail_user_fans, "field 'normal_detail_user_fans'");
        target.normal_detail_user_fans = (TextView)view;
        view = finder.findRequiredView(source, R.id.normal_detail_user_attention, "field 'normal_detail_user_attention'");
        target.normal_detail_user_attention = (TextView)view;
        // The field and the click method share the name normal_detail_user_fave. A tap on the
        // stored TextView calls the method of that name.
        view = finder.findRequiredView(source, R.id.normal_detail_user_fave, "field 'normal_detail_user_fave' and method 'normal_detail_user_fave'");
        target.normal_detail_user_fave = (TextView)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.normal_detail_user_fave();
            }
        });
        target.normal_detail_description = (TextView)finder.findRequiredView(source, R.id.normal_detail_description, "field 'normal_detail_description'");
        view = finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
        target.my_gouwudai_count = (TextView)view;
        view = finder.findRequiredView(source, R.id.my_gouwudai_count1, "field 'my_gouwudai_count1'");
        target.my_gouwudai_count1 = (TextView)view;
        view = finder.findRequiredView(source, R.id.head_img_bg, "field 'head_img_bg'");
        target.head_img_bg = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.forward_count_img, "field 'forward_count_img'");
        target.forward_count_img = (ImageView)view;
        view = finder.findRequiredView(source, R.id.product_detail_title_layout, "field 'product_detail_title_layout'");
        target.product_detail_title_layout = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.product_detail_title_layout1, "field 'product_detail_title_layout1'");
        target.product_detail_title_layout1 = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.comment_rel, "field 'comment_rel'");
        target.comment_rel = (RelativeLayout)view;
        // A tap on the load-more text calls clickLoadmore. The text view stays stored so the
        // activity can change it.
        view = finder.findRequiredView(source, R.id.normal_detail_loadmore, "field 'normal_detail_loadmore' and method 'clickLoadmore'");
        target.normal_detail_loadmore = (TextView)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickLoadmore();
            }
        });
        // A tap on the description arrow calls clickArrow.
        view = finder.findRequiredView(source, R.id.des_arrow, "field 'des_arrow' and method 'clickArrow'");
        target.des_arrow = (ImageView)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickArrow();
            }
        });
        target.recyclerview_horizontal = (RecyclerView)finder.findRequiredView(source, R.id.recyclerview_horizontal, "field 'recyclerview_horizontal'");
        view = finder.findRequiredView(source, R.id.recyclerview_horizontal_lin, "field 'recyclerview_horizontal_lin'");
        target.recyclerview_horizontal_lin = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.playview_frame, "field 'playview_frame'");
        target.playview_frame = (FrameLayout)view;
        // A tap on the fullscreen icon calls clickFullScreen.
        view = finder.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'clickFullScreen'");
        target.fullscreen = (ImageView)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickFullScreen();
            }
        });
        target.media_control = (RelativeLayout)finder.findRequiredView(source, R.id.media_control, "field 'media_control'");
        // A tap on btnPlayUrl calls clickBtnPlay, a separate handler from normalPlay, which
        // belongs to the normal_detail_play image.
        view = finder.findRequiredView(source, R.id.btnPlayUrl, "field 'btnPlayUrl' and method 'clickBtnPlay'");
        target.btnPlayUrl = (ImageView)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickBtnPlay();
            }
        });
        target.forward_list_lin = (LinearLayout)finder.findRequiredView(source, R.id.forward_list_lin, "field 'forward_list_lin'");
        view = finder.findRequiredView(source, R.id.forward_list, "field 'forward_list'");
        target.forward_list = (LinearLayout)view;
        // The layout id playView is stored in normal_detail_texture as a PlayViewWithControl. A
        // tap on it calls clickTexture, so the cast fails if the layout uses a different view
        // class for this id.
        view = finder.findRequiredView(source, R.id.playView, "field 'normal_detail_texture' and method 'clickTexture'");
        target.normal_detail_texture = (PlayViewWithControl)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickTexture();
            }
        });
        target.skbProgress = (SeekBar)finder.findRequiredView(source, R.id.skbProgress, "field 'skbProgress'");
        view = finder.findRequiredView(source, R.id.info_lin, "field 'info_lin'");
        target.info_lin = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.my_gouwudai_iv_rel, "field 'my_gouwudai_iv_rel'");
        target.my_gouwudai_iv_rel = (RelativeLayout)view;
        // From here on, views are only given listeners and are never stored. reset therefore has
        // nothing to clear for them, yet their ids must still exist in the layout because the
        // lookup is required.
        view = finder.findRequiredView(source, R.id.product_detail_back, "method 'clickBack'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickBack();
            }
        });
        // The second back button has its own handler, clickBack1, rather than sharing clickBack.
        view = finder.findRequiredView(source, R.id.product_detail_back1, "method 'clickBack1'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickBack1();
            }
        });
        view = finder.findRequiredView(source, R.id.normal_detail_share, "method 'clickShare'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.clickShare();
            }
        });
        // The click method for this view has the same name as its id, normal_detail_more.
        view = finder.findRequiredView(source, R.id.normal_detail_more, "method 'normal_detail_more'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.normal_detail_more();
            }
        });
    }

    /**
     * Nulls every field that inject stored, so the activity stops holding those view references.
     * Listeners already set on the views are not removed, and any later use of these fields throws
     * a NullPointerException until inject runs again.
     */
    public static void reset(NormalDetailActivity target)
    {
        target.normal_detail_scrollview = null;
        target.normal_detail_avatar = null;
        target.normal_detail_nickname = null;
        target.normal_detail_title = null;
        target.normal_detail_play_count = null;
        target.normal_detail_headerImg = null;
        target.normal_detail_play = null;
        target.normal_detail_progress = null;
        target.normal_detail_comment_content = null;
        target.normal_detail_like = null;
        target.normal_detail_like_text = null;
        target.normal_detail_comment_one = null;
        target.main_page_my_avatar_border = null;
        target.normal_detail_my_image_authentication = null;
        target.main_page_my_renzhengqitian = null;
        target.main_page_my_gender = null;
        target.comment_count = null;
        target.normal_detail_user_fans = null;
        target.normal_detail_user_attention = null;
        target.normal_detail_user_fave = null;
        target.normal_detail_description = null;
        target.my_gouwudai_count = null;
        target.my_gouwudai_count1 = null;
        target.head_img_bg = null;
        target.forward_count_img = null;
        target.product_detail_title_layout = null;
        target.product_detail_title_layout1 = null;
        target.comment_rel = null;
        target.normal_detail_loadmore = null;
        target.des_arrow = null;
        target.recyclerview_horizontal = null;
        target.recyclerview_horizontal_lin = null;
        target.playview_frame = null;
        target.fullscreen = null;
        target.media_control = null;
        target.btnPlayUrl = null;
        target.forward_list_lin = null;
        target.forward_list = null;
        target.normal_detail_texture = null;
        target.skbProgress = null;
        target.info_lin = null;
        target.my_gouwudai_iv_rel = null;
    }
}
