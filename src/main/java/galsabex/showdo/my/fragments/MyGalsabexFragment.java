/*
 * Drives the "my" tab from the shared session in Constants.loginMsg. Each time the tab comes back
 * into view, refresh picks the guest or the user panel and, for a signed-in user, sends an info
 * request whose reply comes back through the handler. showInfo then fills in the counts and copies
 * the VIP flags into the session, and setVIP turns those flags into an avatar border. Sign-out
 * clears the session in the handler and calls refresh again, which lands on the guest panel. Taps
 * on the ids in ENTRIES all go to onClick, which opens the matching screen.
 */
package galsabex.showdo.my.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.friend.FriendActivity;
import galsabex.showdo.im.SystemMsgActivity;
import galsabex.showdo.my.CommissionRankingActivity;
import galsabex.showdo.my.IWantShareActivity;
import galsabex.showdo.my.MyCollectionActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.SharePeopleActivity;
import galsabex.showdo.my.bean.MyGalsabexMsg;
import galsabex.showdo.my.person_info_center.MyPersonInfoActivity;
import galsabex.showdo.my.person_info_center.RecommendApplicationActivity;
import galsabex.showdo.my.voucher.MyVoucherActivity;
import galsabex.showdo.shop.OrderListActivity;

/**
 * 我的: a guest sees the sign-in button; a signed-in user sees the profile summary from
 * user/info.json (avatar, nick name, VIP border, order counts), the entries to the user's screens
 * and sign-out.
 */
public class MyGalsabexFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Of these two panels refresh shows exactly one: the guest panel when Constants.loginMsg is
     * null, the user panel otherwise.
     */
    private View my_galsabex_guest;
    private View my_galsabex_user;
    private ImageView my_galsabex_avatar;
    private ImageView my_galsabex_avatar_border;
    private TextView my_galsabex_nickname;
    private TextView my_galsabex_all_count;
    private TextView my_galsabex_unpay_count;
    private TextView my_galsabex_paying_count;
    private TextView my_galsabex_done_count;
    /**
     * The last parsed info reply; handler case 2 sets it right before calling showInfo, so
     * showInfo reads the reply that has just arrived.
     */
    private MyGalsabexMsg myGalsabexMsg;

    /**
     * Every id here gets this fragment as its click listener in setListener, and onClick has a
     * case for each of the 18; an id added to one list but not the other either does nothing or is
     * never reached. Each id must exist in fragment_my_galsabex, because setListener calls
     * setOnClickListener on the lookup result without a check.
     */
    private static final int[] ENTRIES = {R.id.my_galsabex_login, R.id.my_galsabex_sign_out,
            R.id.my_galsabex_person_info, R.id.my_galsabex_order_all, R.id.my_galsabex_order_unpay,
            R.id.my_galsabex_order_paying, R.id.my_galsabex_order_done, R.id.my_galsabex_main_page,
            R.id.my_galsabex_cart, R.id.my_galsabex_collection, R.id.my_galsabex_voucher,
            R.id.my_galsabex_message, R.id.my_galsabex_friend, R.id.my_galsabex_shop, R.id.my_galsabex_recommend_application,
            R.id.my_galsabex_i_want_share, R.id.my_galsabex_share_people, R.id.my_galsabex_commission_ranking};

    /**
     * Replies from ShowHttpHelperNew land here, on the looper of the thread that created the
     * fragment. The what codes are: 0 ends the session, 1 reports no network, 2 carries the info
     * reply (refresh passes 2 to info2), and 100 carries text to show.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://退出登录
                    // The session is cleared first because refresh and showInfo both test
                    // Constants.loginMsg, so an info reply for the old session that arrives later
                    // is dropped by showInfo's null check.
                    Constants.loginMsg = null;
                    // The stored preferences are changed alongside the in-memory session, so the
                    // saved password does not outlive the sign-out.
                    ShowDoApplication.getPreferences().setIntValue("user_login_type", 999);
                    ShowDoApplication.getPreferences().setStringValue("password", "");
                    refresh();
                    break;
                case 1:
                    ShowDoTools.showTextToast(getActivity(), getString(R.string.hint_net_dont_work));
                    break;
                case 2://个人资料
                    // msg.obj is the reply body as text; it is parsed here, on the handler's
                    // thread, before showInfo reads the result.
                    myGalsabexMsg = ShowParser.getInstance().paseInfo(msg.obj.toString());
                    showInfo();
                    break;
                case 100:
                    ShowDoTools.showTextToast(getActivity(), msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * Views are looked up once here and kept in fields; refresh, showInfo and setVIP use them
     * later, so this must run before any of those.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_galsabex);
        my_galsabex_guest = getViewById(R.id.my_galsabex_guest);
        my_galsabex_user = getViewById(R.id.my_galsabex_user);
        my_galsabex_avatar = getViewById(R.id.my_galsabex_avatar);
        my_galsabex_avatar_border = getViewById(R.id.my_galsabex_avatar_border);
        my_galsabex_nickname = getViewById(R.id.my_galsabex_nickname);
        my_galsabex_all_count = getViewById(R.id.my_galsabex_all_count);
        my_galsabex_unpay_count = getViewById(R.id.my_galsabex_unpay_count);
        my_galsabex_paying_count = getViewById(R.id.my_galsabex_paying_count);
        my_galsabex_done_count = getViewById(R.id.my_galsabex_done_count);
    }

    @Override
    protected void setListener() {
        for (int id : ENTRIES) {
            getViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Nothing loads here: the data request is made in refresh, which runs on every return to the
     * tab rather than once.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * onUserVisible, onResume and onHiddenChanged each call refresh, so the panel follows a
     * sign-in or sign-out done on another screen; one return can pass through more than one of
     * them, and each call sends its own info request.
     */
    @Override
    protected void onUserVisible() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming shown; hiding the fragment needs no reload.
        if (!hidden) {
            refresh();
        }
    }

    /** Shows the guest or the signed-in user, and asks the server for the user's summary. */
    private void refresh() {
        // Guest path: nothing is requested, and the user panel keeps its old values while it stays
        // GONE.
        if (Constants.loginMsg == null) {
            my_galsabex_guest.setVisibility(View.VISIBLE);
            my_galsabex_user.setVisibility(View.GONE);
            return;
        }
        my_galsabex_guest.setVisibility(View.GONE);
        my_galsabex_user.setVisibility(View.VISIBLE);
        // The cached nick name and VIP border are shown from the session at once, before the
        // request returns; showInfo later overwrites them with the server's values.
        my_galsabex_nickname.setText(Constants.loginMsg.getNick_name());
        setVIP();
        // The last argument, 2, is the what code that handler case 2 handles.
        ShowHttpHelperNew.getInstance().info2(getActivity(), handler, Constants.loginMsg.getAuth_token(), 2);
    }

    private void showInfo() {
        // A sign-out can finish while this request is in flight; case 0 then nulls the session,
        // and without this check the setIf_vip calls below would throw.
        if (Constants.loginMsg == null) {
            return;
        }
        my_galsabex_nickname.setText(myGalsabexMsg.getNick_name());
        // An empty avatar URL keeps whatever image the view already has. The parser must give a
        // non-null avatar, since isEmpty is called on it directly.
        if (!myGalsabexMsg.getAvatar().isEmpty()) {
            ImageLoader.getInstance().displayImage(myGalsabexMsg.getAvatar(), my_galsabex_avatar);
        }
        // Counts are ints turned into text with String.valueOf; for example, an all_count of 12
        // shows "12".
        my_galsabex_all_count.setText(String.valueOf(myGalsabexMsg.getAll_count()));
        my_galsabex_unpay_count.setText(String.valueOf(myGalsabexMsg.getUnpay_count()));
        my_galsabex_paying_count.setText(myGalsabexMsg.getOrder_payment_wait_count());
        my_galsabex_done_count.setText(String.valueOf(myGalsabexMsg.getComplete_count()));
        // The three flags are copied into the session because setVIP reads only
        // Constants.loginMsg; the setVIP call after them redraws the border from the server's
        // state.
        Constants.loginMsg.setIf_vip(myGalsabexMsg.getIf_vip());
        Constants.loginMsg.setIf_official_vip(myGalsabexMsg.getIf_official_vip());
        Constants.loginMsg.setIf_celebrity_vip(myGalsabexMsg.getIf_celebrity_vip());
        setVIP();
    }

    /** 头像边框: personal VIP, then official, then celebrity; none without a VIP state. */
    public void setVIP() {
        // Reads Constants.loginMsg without a check, so it must only be called with a session in
        // place, as refresh and showInfo do. The border is made visible first because an earlier
        // call may have hidden it, and only the no-VIP branch hides it again. The checks run in
        // order and the first flag equal to 1 wins: with if_vip 0, if_official_vip 1 and
        // if_celebrity_vip 1, the official border is shown.
        my_galsabex_avatar_border.setVisibility(View.VISIBLE);
        if (Constants.loginMsg.getIf_vip() == 1) {
            my_galsabex_avatar_border.setImageResource(R.drawable.geren3x);
        } else if (Constants.loginMsg.getIf_official_vip() == 1) {
            my_galsabex_avatar_border.setImageResource(R.drawable.guanfang3x);
        } else if (Constants.loginMsg.getIf_celebrity_vip() == 1) {
            my_galsabex_avatar_border.setImageResource(R.drawable.daren3x);
        } else {
            my_galsabex_avatar_border.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens one screen, except sign-out, which only sends the request; the session
        // is cleared later in handler case 0, not here.
        switch (v.getId()) {
            case R.id.my_galsabex_login:
                startActivity(new Intent(getActivity(), MyLoginRegActivity.class));
                break;
            case R.id.my_galsabex_sign_out:
                // Reads the token of the current session, so this tap needs a signed-in user.
                ShowHttpHelperNew.getInstance().sign_out(handler, Constants.loginMsg.getAuth_token());
                break;
            case R.id.my_galsabex_person_info:
                startActivity(new Intent(getActivity(), MyPersonInfoActivity.class));
                break;
            case R.id.my_galsabex_order_all:
                // The four order entries open the same list screen and differ only in the flag
                // extra: 100 for all, 0 for unpaid, 4 for paying and 3 for done, going by the ids
                // they are bound to.
                startActivity(new Intent(getActivity(), MyOrderListActivity.class).putExtra("flag", 100));
                break;
            case R.id.my_galsabex_order_unpay:
                startActivity(new Intent(getActivity(), MyOrderListActivity.class).putExtra("flag", 0));
                break;
            case R.id.my_galsabex_order_paying:
                startActivity(new Intent(getActivity(), MyOrderListActivity.class).putExtra("flag", 4));
                break;
            case R.id.my_galsabex_order_done:
                startActivity(new Intent(getActivity(), MyOrderListActivity.class).putExtra("flag", 3));
                break;
            case R.id.my_galsabex_main_page:
                startActivity(new Intent(getActivity(), MyMainPageActivity.class).putExtra("flag", 0));
                break;
            case R.id.my_galsabex_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;
            case R.id.my_galsabex_collection:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.my_galsabex_voucher:
                startActivity(new Intent(getActivity(), MyVoucherActivity.class));
                break;
            case R.id.my_galsabex_message:
                startActivity(new Intent(getActivity(), SystemMsgActivity.class));
                break;
            case R.id.my_galsabex_friend:
                startActivity(new Intent(getActivity(), FriendActivity.class));
                break;
            case R.id.my_galsabex_shop:
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.my_galsabex_recommend_application:
                startActivity(new Intent(getActivity(), RecommendApplicationActivity.class));
                break;
            case R.id.my_galsabex_i_want_share:
                startActivity(new Intent(getActivity(), IWantShareActivity.class));
                break;
            case R.id.my_galsabex_share_people:
                startActivity(new Intent(getActivity(), SharePeopleActivity.class));
                break;
            case R.id.my_galsabex_commission_ranking:
                startActivity(new Intent(getActivity(), CommissionRankingActivity.class));
                break;
        }
    }
}
