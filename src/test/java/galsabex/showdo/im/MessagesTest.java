/*
 * Drives the signed-in app through its system-message list, its chat screen with a seller and its
 * feed of followed users, then checks both the shown text and the server state left behind. Each
 * test seeds rows into `State` lists such as follows or messages before signing in, because the
 * screens read that state when they load. Helpers open a screen with `next(...)` and poll with
 * `waitFor` until the list adapter reaches the expected count. Adapters wrap their items between a
 * header and a footer, so item i sits at adapter position i + 1.
 */
package galsabex.showdo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongCloudService;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.friend.FriendActivity;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.server.State;

/** System messages, the chat with a seller over the IM stand-in, and the followed feed. */
public class MessagesTest extends AppTest {

    /**
     * Runs before every test so that IM unread counts and the IM connection left by an earlier
     * test do not leak into the next one.
     */
    @Before
    public void imServiceRestarted() {
        RongCloudService.reset();
    }

    /**
     * Writes a follow record straight into server state, so the app sees it on its next load. The
     * time is in whole seconds since the epoch. No duplicate check is made, so calling this twice
     * adds two records.
     */
    private static void follows(String userId, String favUserId) {
        JSONObject f = new JSONObject();
        f.put("user_id", userId);
        f.put("fav_user_id", favUserId);
        f.put("add_time", System.currentTimeMillis() / 1000);
        State.list("follows").add(f);
    }

    /**
     * Scans the follows of `userId` for the first one whose `fav_user_id` matches, and returns
     * null when there is none. Tests use it to assert that a follow was written or removed.
     */
    private static JSONObject followOf(String userId, String favUserId) {
        for (Object o : State.filter("follows", "user_id", userId)) {
            if (favUserId.equals(((JSONObject) o).getString("fav_user_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * Opens the message list from the my tab and waits until it holds `count` messages. The
     * adapter count includes the header and footer, so 4 messages mean an adapter count of 6.
     */
    private static SystemMsgActivity openMessages(MainActivity main, int count) {
        main.findViewById(R.id.my_galsabex_message).performClick();
        SystemMsgActivity messages = next(main, SystemMsgActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.system_msg_list);
        waitFor(() -> list.getAdapter().getCount() - 2 == count); // less header and footer
        return messages;
    }

    /** The row view the list's adapter makes for item i (after the header). */
    private static View row(ListView list, int i) {
        ListAdapter adapter = list.getAdapter();
        // Position i + 1 skips the header. A null convertView makes the adapter build a fresh row
        // from its current data, so a row fetched again after a change shows the new state.
        return adapter.getView(i + 1, null, list);
    }

    /**
     * Waits for a dialog to appear, then presses its positive button. It takes the latest dialog,
     * so it assumes the tapped action is what raised it.
     */
    private static void confirm() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The seeded follow of user 3 to user 2 appears as user 2's newest message, one of 4, and
     * offers a follow-back button. Confirming it writes the 2→3 follow.
     */
    @Test
    public void newFollowerShowsAndIsFollowedBack() {
        follows("3", "2");
        MainActivity main = signedIn("13800000002");
        SystemMsgActivity messages = openMessages(main, 4);
        ListView list = (ListView) messages.findViewById(R.id.system_msg_list);
        View follow = row(list, 0);
        assertEquals("老王", text(follow, R.id.system_msg_nickname));
        assertEquals("关注了你", text(follow, R.id.system_msg_content));
        assertEquals("+\t关注", text(follow, R.id.system_msg_follow));

        follow.findViewById(R.id.system_msg_follow).performClick();
        confirm();
        // The row is fetched again here because the view taken before the click still shows the
        // old label.
        waitFor(() -> "互相关注".equals(text(row(list, 0), R.id.system_msg_follow)));
        assertNotNull(followOf("2", "3"));
    }

    @Test
    public void messageTypesShowTheirRows() {
        MainActivity main = signedIn("13800000002");
        SystemMsgActivity messages = openMessages(main, 3);
        ListView list = (ListView) messages.findViewById(R.id.system_msg_list);
        // Lets time pass and layout run, so the header and footer heights below reflect the loaded
        // state.
        pass(100);
        // no next page, nothing pulled: the header and the "查看更多" footer take no room
        assertEquals(0, list.getChildAt(0).getHeight());
        assertEquals(0, list.getChildAt(list.getChildCount() - 1).getHeight());
        // newest first: an order (12), a forward of a product (1), a plain notice (5)
        View order = row(list, 0);
        assertEquals(View.GONE, order.findViewById(R.id.system_msg_header_img).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.system_msg_follow).getVisibility());
        assertEquals("老王", text(order, R.id.system_msg_nickname));
        View forward = row(list, 1);
        assertEquals(View.VISIBLE, forward.findViewById(R.id.system_msg_header_img).getVisibility());
        assertEquals("转发了你的商品", text(forward, R.id.system_msg_content));
        forward.findViewById(R.id.system_msg_action_layout).performClick(); // opens the forwarded product
        ProductDetailActivity product = next(messages, ProductDetailActivity.class);
        waitFor(() -> "纯棉T恤".equals(text(product, R.id.product_detail_name)));
        View notice = row(list, 2);
        assertEquals(View.GONE, notice.findViewById(R.id.system_msg_action_layout).getVisibility());
        assertEquals("欢迎来到秀逗", text(notice, R.id.system_msg_content_text));
    }

    /**
     * User 2 already has 3 messages, and 9 more notices are added, for 12 in all. The first page
     * shows 10 of them. Tapping the footer loads the remaining 2.
     */
    @Test
    public void messagesLoadPageByPage() {
        for (int i = 0; i < 9; i++) {
            JSONObject m = new JSONObject();
            m.put("user_id", "2");
            m.put("type", 5);
            m.put("content", "通知" + i);
            // The add_time values rise with i, so with newest first, notice 0 (the oldest) ends up
            // last.
            m.put("add_time", 1600000000 + i);
            State.list("messages").add(m);
        }
        MainActivity main = signedIn("13800000002");
        ListView list = (ListView) openMessages(main, 10).findViewById(R.id.system_msg_list);
        // With 10 rows at positions 1..10, the footer sits at adapter position 11.
        list.getAdapter().getView(11, null, list).performClick(); // the footer
        waitFor(() -> list.getAdapter().getCount() - 2 == 12);
        // Item 11 is the twelfth message, the oldest of all, which is why it shows notice 0.
        assertEquals("通知0", text(row(list, 11), R.id.system_msg_content_text));
    }

    /** Opens the chat as order confirmation's "contact seller" does. */
    private static MyRongFragmentActivity contact(MainActivity main, String userId, String nickname) {
        // `target_id` picks the chat partner. `nickname` sets the title, and an empty `nickname`
        // makes the screen ask the server for it.
        main.startActivity(new Intent(main, MyRongFragmentActivity.class)
                .putExtra("target_id", userId).putExtra("nickname", nickname).putExtra("avatar", "").putExtra("flag", 1));
        return next(main, MyRongFragmentActivity.class);
    }

    /**
     * Types the text into the chat input and taps send. What the tap produces is left to the
     * caller to check.
     */
    private static void send(MyRongFragmentActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.rong_input)).setText(text);
        chat.findViewById(R.id.rong_send).performClick();
    }

    private static ListView messages(MyRongFragmentActivity chat) {
        return (ListView) chat.findViewById(R.id.rong_message_list);
    }

    @Test
    public void contactSellerSendsText() {
        MainActivity main = signedIn("13800000001");
        MyRongFragmentActivity chat = contact(main, "2", "小红的店");
        assertEquals("小红的店", text(chat.getWindow().getDecorView(), R.id.rong_title));
        send(chat, "还有白色M码吗");
        assertEquals(1, messages(chat).getCount());
        // Each list item reads as the sender's nickname, a colon and the text. The input is then
        // cleared, which the next line checks.
        assertEquals("小明: 还有白色M码吗", messages(chat).getAdapter().getItem(0));
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.rong_input));
    }

    @Test
    public void chatWithoutNicknameAsksTheServer() {
        MainActivity main = signedIn("13800000001");
        // With an empty nickname, the title shown is the one the server holds for user 3.
        MyRongFragmentActivity chat = contact(main, "3", "");
        assertEquals("老王", text(chat.getWindow().getDecorView(), R.id.rong_title));
    }

    /**
     * User 1 sends two messages and signs out. User 2 then signs in with both messages unread.
     * Opening the chat shows them in the order they were sent and brings the total unread count to
     * 0.
     */
    @Test
    public void unreadCountUntilTheChatIsOpened() {
        MainActivity main = signedIn("13800000001");
        send(contact(main, "2", "小红的店"), "在吗");
        send(contact(main, "2", "小红的店"), "想买帆布包");
        main.findViewById(R.id.my_galsabex_sign_out).performClick();
        // Waits until sign-out has cleared the static login state, so the next sign-in starts from
        // a signed-out app.
        waitFor(() -> Constants.loginMsg == null);

        signIn(openSignIn(main), "13800000002");
        waitFor(() -> RongIM.getInstance().getRongIMClient().getTotalUnreadCount() == 2);
        MyRongFragmentActivity chat = contact(main, "1", "小明");
        assertEquals("小明: 想买帆布包", messages(chat).getAdapter().getItem(1));
        assertEquals(0, RongIM.getInstance().getRongIMClient().getTotalUnreadCount());
    }

    @Test
    public void badChatTokenIsRefusedOnReconnect() {
        MainActivity main = signedIn("13800000001");
        // signed in elsewhere: the kicked-off dialog reconnects with the token held, here a bad one
        Constants.loginMsg.setChat_token("not_issued");
        // Raises the signed-in-elsewhere event on the client, which makes the app show its
        // reconnect dialog.
        RongIM.getInstance().getRongIMClient().kickedOffByOtherClient();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您的账号已在其他设备登录，是否重新连接？".equals(shownMessage()));
        // Accepting the dialog reconnects with the held token. The token was set to one that was
        // never issued, so the chat stays disconnected.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        send(contact(main, "2", "小红的店"), "你好");
        // A send while disconnected shows the failure toast and keeps nothing.
        assertEquals("发送失败，聊天未连接", ShadowToast.getTextOfLatestToast());
        // The chat is opened again to show that no message was stored for it.
        assertEquals(0, messages(contact(main, "2", "小红的店")).getCount());
    }

    private static String shownMessage() {
        // Reads the message text of the latest dialog through its Robolectric shadow, since
        // `AlertDialog` offers no getter for it.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return org.robolectric.Shadows.shadowOf(d).getMessage().toString();
    }

    @Test
    public void followedFeedShowsNewestFirstAndUnfollows() {
        // User 1 follows user 2, so the feed holds user 2's 5 items, with videos and products
        // mixed in order of newest first.
        follows("1", "2");
        MainActivity main = signedIn("13800000001");
        main.findViewById(R.id.my_galsabex_friend).performClick();
        FriendActivity feed = next(main, FriendActivity.class);
        ListView list = (ListView) feed.findViewById(R.id.friend_list);
        waitFor(() -> list.getAdapter().getCount() - 2 == 5);
        // user 2's video of 1700600000 is the newest, then its newest product
        assertEquals("厨房好物开箱", text(row(list, 0), R.id.discover_around_name));
        View product = row(list, 2);
        assertEquals("保温杯", text(product, R.id.discover_around_name));
        assertEquals("￥19.9", text(row(list, 4), R.id.discover_around_price));
        assertEquals("小红的店", text(product, R.id.discover_around_user_name));
        // user 2 is a VIP: the VIP badge alone shows
        assertEquals(View.VISIBLE, product.findViewById(R.id.main_page_my_avatar_geren).getVisibility());
        assertEquals(View.GONE, product.findViewById(R.id.main_page_my_image_daren).getVisibility());

        // The row's more button asks to unfollow. Once confirmed, the follow record is gone and
        // the feed reloads empty.
        product.findViewById(R.id.discover_around_more).performClick();
        confirm();
        waitFor(() -> list.getAdapter().getCount() - 2 == 0);
        assertNull(followOf("1", "2"));
    }
}
