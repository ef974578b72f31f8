/*
 * Shows one user's page: it reads flag and user id from the intent, binds the header views, and
 * wires the fan and follow counts to list screens and the follow button to follow or unfollow
 * requests. Each onStart sends a profile request through loadProfile. Every reply reaches handle
 * through one Handler, and handle fills the header with showHeader. The product fragment is added
 * by initContent and paged by the scroll listener; it can toggle the progress bar through refresh
 * and finishRefresh. Subclasses replace initContent and handle, and call super.handle to keep the
 * header cases.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.view.CustomView.MyScrollViewY;
import galsabex.showdo.common.view.CustomView.ScrollViewListener;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.bean.OtherPageMsg;
import galsabex.showdo.my.fragments.mainpage.MyPageProductFragment;

/**
 * A user's page: the header (avatar, nickname, signature, fan and follow counts, follow button for
 * another user) over the user's products (MyPageProductFragment). Extras: int flag (0 own page, 1
 * another user's, the default) and String user_id; the square's recommend list sends the user id
 * under normal_video_id.
 */
public class MainPageActivity extends ShowBaseActivity implements ScrollViewListener {
    /**
     * 0 selects the own-profile request and parser; any other value selects the other-user branch.
     * It is also passed on to the list screens.
     */
    protected int flag;
    /**
     * Stays null when the intent carries neither the user_id nor the normal_video_id extra.
     */
    protected String user_id;
    /**
     * Set only from another user's profile reply and false until that reply arrives; the follow
     * button's click uses it to choose between unfollow and follow.
     */
    private boolean is_faved;
    private TextView main_page_nick_name;
    private TextView main_page_signature;
    private TextView main_page_fans_count;
    private TextView main_page_favorite_count;
    private TextView main_page_follow;
    private ImageView main_page_avatar;
    private ProgressBar main_page_pd;
    private MyPageProductFragment products;

    /**
     * Every request in this class posts its reply here. Delegating to the protected handle lets
     * MyMainPageActivity add its own cases and pass the rest back up.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handle(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        // A missing extra gives 1, so the page opens as another user's page.
        flag = getIntent().getIntExtra("flag", 1);
        user_id = getIntent().getStringExtra("user_id");
        if (user_id == null) {
            user_id = getIntent().getStringExtra("normal_video_id");
        }
        main_page_avatar = (ImageView) findViewById(R.id.main_page_avatar);
        main_page_nick_name = (TextView) findViewById(R.id.main_page_nick_name);
        main_page_signature = (TextView) findViewById(R.id.main_page_signature);
        main_page_fans_count = (TextView) findViewById(R.id.main_page_fans_count);
        main_page_favorite_count = (TextView) findViewById(R.id.main_page_favorite_count);
        main_page_follow = (TextView) findViewById(R.id.main_page_follow);
        main_page_pd = (ProgressBar) findViewById(R.id.main_page_pd);
        main_page_fans_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(MyFansActivity.class);
            }
        });
        main_page_favorite_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(MyFavoriteUserActivity.class);
            }
        });
        main_page_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to sign in instead of sending a request without a token;
                // otherwise is_faved, as set by the last profile reply, decides the call.
                if (Constants.loginMsg == null) {
                    startActivity(new Intent(MainPageActivity.this, MyLoginRegActivity.class));
                } else if (is_faved) {
                    ShowHttpHelper.getInstance().delFellowSeller(MainPageActivity.this, handler, Constants.loginMsg.getAuth_token(), user_id);
                } else {
                    ShowHttpHelper.getInstance().fellowSeller(MainPageActivity.this, handler, Constants.loginMsg.getAuth_token(), user_id);
                }
            }
        });
        // Runs after the header views are bound, so an override may use them.
        initContent();
    }

    /** Puts the user's products below the header. */
    protected void initContent() {
        // Kept in a field so onScrollChanged can reach it.
        products = new MyPageProductFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.main_page_content, products).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The header is asked for each time the page shows: a sign-in made from it may change is_faved.
        loadProfile();
        // The products' view exists once the fragment has started.
        MyScrollViewY scroll = (MyScrollViewY) findViewById(R.id.main_page_scroll);
        // If the lookup finds nothing, no scroll paging is wired and the page still works.
        if (scroll != null) {
            scroll.setScrollViewListener(this);
        }
    }

    /** Reaching the bottom of the products asks for their next page. */
    @Override
    public void onScrollChanged(MyScrollViewY scroll, int x, int y, int oldx, int oldy) {
        // Fires only while moving down and once the visible bottom reaches the content's height.
        // For example, with content 2000 high and a view 800 high, it fires at any y of 1200 or
        // more.
        if (y > oldy && y + scroll.getHeight() >= scroll.getChildAt(0).getHeight()) {
            products.onBottom();
        }
    }

    /**
     * The list screen gets this page's flag and user_id, so it lists the same user's fans or
     * follows.
     */
    private void openList(Class<?> screen) {
        if (Constants.loginMsg == null) {
            // A guest signs in first: the lists' follow buttons need the signed-in user.
            startActivity(new Intent(this, MyLoginRegActivity.class));
            return;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("flag", flag);
        intent.putExtra("user_id", user_id);
        startActivity(intent);
    }

    /** Asks for the header: the own profile by token, another user's by user_id. */
    protected void loadProfile() {
        // Without a signed-in user the token sent is the empty string.
        String auth_token = Constants.loginMsg == null ? "" : Constants.loginMsg.getAuth_token();
        if (flag == 0) {
            // The last argument, 1, is the what code of the reply, which handle matches in case 1.
            ShowHttpHelper.getInstance().profile(handler, auth_token, 1);
        } else {
            ShowHttpHelper.getInstance().otherProfile(handler, auth_token, user_id, 1);
        }
    }

    /**
     * In case 1 a nonzero code toasts the server's message and leaves the header as it was. The
     * parser used follows flag, matching the request loadProfile sent.
     */
    protected void handle(Message msg) {
        switch (msg.what) {
            case 1:
                if (flag == 0) {
                    MyPageMsg my = ShowParser.getInstance().parseProfile(msg.obj.toString());
                    if (my.getCode() != 0) {
                        ShowDoTools.showTextToast(this, my.getMessage());
                        break;
                    }
                    // On the own page the second count shown is friend_shop_count.
                    showHeader(my.getAvatar(), my.getNick_name(), my.getSignature(), my.getFans_count(), my.getFriend_shop_count());
                } else {
                    OtherPageMsg other = ShowParser.getInstance().parseOtherProfile(msg.obj.toString());
                    if (other.getCode() != 0) {
                        ShowDoTools.showTextToast(this, other.getMessage());
                        break;
                    }
                    showHeader(other.getAvatar(), other.getNick_name(), other.getSignature(), other.getFans_count(), other.getFav_count());
                    // The follow state and the button's label come only from this reply, and the
                    // button is made visible only on this branch.
                    is_faved = other.isIs_faved();
                    main_page_follow.setVisibility(View.VISIBLE);
                    main_page_follow.setText(is_faved ? getString(R.string.item_attention_already_attention)
                            : "+ " + getString(R.string.item_attention_add_attention));
                }
                break;
            case 7:
            case 8:
                // The parsed message is toasted and the profile asked for again, so counts and
                // is_faved reflect the change.
                ReturnMsgModel returnMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                ShowDoTools.showTextToast(this, returnMsg.getMessage());
                loadProfile();
                break;
            case 100:
                // The reply object's text is toasted as is.
                ShowDoTools.showTextToast(this, msg.obj.toString());
                break;
        }
    }

    private void showHeader(String avatar, String nick_name, String signature, int fans_count, int favorite_count) {
        // A null or empty avatar leaves whatever image the view already shows.
        if (avatar != null && !"".equals(avatar)) {
            ImageLoader.getInstance().displayImage(avatar, main_page_avatar);
        }
        main_page_nick_name.setText(nick_name);
        main_page_signature.setText(signature);
        // The counts are formatted into the main_page_fans and main_page_favorites string
        // resources.
        main_page_fans_count.setText(getString(R.string.main_page_fans, fans_count));
        main_page_favorite_count.setText(getString(R.string.main_page_favorites, favorite_count));
    }

    /**
     * Exposes the extras that onCreate read.
     */
    public int getFlag() {
        return flag;
    }

    public String getUser_id() {
        return user_id;
    }

    /** Called as the products load: shows the progress until finishRefresh. */
    public void refresh() {
        // Only the visibility is switched, with no count of pending loads, so any finishRefresh
        // call hides the bar.
        main_page_pd.setVisibility(View.VISIBLE);
    }

    public void finishRefresh() {
        main_page_pd.setVisibility(View.GONE);
    }
}
