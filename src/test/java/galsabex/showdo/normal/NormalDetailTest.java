/*
 * Exercises the video detail screen against the shared fake server State. It covers the title,
 * author, product strip and comments, likes, follows and favourites, commenting and replying,
 * reporting, deleting, and the owner's edit and delete through NormalMapDialog. The static helpers
 * are also used by ShareTest. open starts the detail and blocks until comments and the like count
 * are drawn. text flattens a view tree into newline-ended strings for contains and startsWith
 * checks, and listIn finds a dialog's ListView. idle and chooseOption drain the main looper before
 * acting on the newest AlertDialog. Server replies arrive asynchronously, so tests change State
 * and then poll it with waitFor.
 */
package galsabex.showdo.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galsabex.showdo.AppTest;
import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.product.ProductDetailActivity;
import galsabex.showdo.server.State;

/** The video detail with its comments, as opened from the square (extra normal_video_id). */
public class NormalDetailTest extends AppTest {

    /** Opens a video the way the square's lists do (as a guest if phone is null); waits for its detail and comments. */
    static NormalDetailActivity open(String phone, String videoId) {
        // A null phone launches MainActivity with nobody signed in; any other phone starts it
        // under that account.
        MainActivity main = phone == null ? launch(MainActivity.class) : signedIn(phone);
        main.startActivity(new Intent(main, NormalDetailActivity.class).putExtra("normal_video_id", videoId));
        final NormalDetailActivity detail = next(main, NormalDetailActivity.class);
        // Waiting on both the comment rows and the like count lets every test read either of them
        // at once, with no wait of its own.
        waitFor(() -> detail.normal_detail_comment_one.getChildCount() > 0 && detail.normal_detail_like_text.length() > 0);
        return detail;
    }

    /** All the text a view shows, its children's included. */
    static String text(View v) {
        // TextView covers buttons and edit fields too, so their text is taken and the walk stops
        // there. Each piece ends in a newline, so two labels "a" and "b" become "a\nb\n", which is
        // the shape the equals and startsWith checks expect.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString() + "\n";
        }
        StringBuilder out = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup contributes an empty string.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        // The search is depth first and returns the first ListView in child order. The instanceof
        // test in the loop condition ends the loop at once for a plain view, and null comes back
        // when no list exists.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Index 0 is the topmost comment row as currently drawn, so a newly sent root comment shifts
     * the older ones down by one.
     */
    static View row(NormalDetailActivity detail, int i) {
        return detail.normal_detail_comment_one.getChildAt(i);
    }

    /** Runs what the tap queued on the main looper (the handler's messages, the click debounce). */
    static void idle() {
        // idle() runs every message already due on the main looper, so work a tap posted, such as
        // building a dialog, is finished before the test looks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void chooseOption(int which) {
        // Draining first makes sure the options dialog the tap queued has been created; otherwise
        // getLatestAlertDialog could still return an older one. clickOnItem counts options from
        // zero.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Shadows.shadowOf(dialog).clickOnItem(which);
    }

    static void send(NormalDetailActivity detail, String content) {
        // Sending goes through the IME send action on the edit field, so the field's editor-action
        // listener handles it as a user's keyboard would.
        detail.normal_detail_comment_content.setText(content);
        detail.normal_detail_comment_content.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void detailShowsTheVideoAuthorAndComments() {
        final NormalDetailActivity detail = open(null, "1");
        assertEquals("夏天穿搭分享", detail.normal_detail_title.getText().toString());
        assertEquals("小红的店", detail.normal_detail_nickname.getText().toString());
        assertEquals("2", detail.my_gouwudai_count.getText().toString());
        // The assertion shows the input handling drops the surrogate pair for the emoji while
        // keeping the text on both sides of it.
        detail.normal_detail_comment_content.setText("好看\uD83D\uDE00！");  // one emoji among text
        assertEquals("好看！", detail.normal_detail_comment_content.getText().toString());
        String comments = text(detail.normal_detail_comment_one);
        assertTrue(comments, comments.contains("这件T恤真好看"));
        // A reply is drawn as "name:content" inside its root comment's row, so flattening the
        // comment container finds roots and replies alike.
        assertTrue(comments, comments.contains("老王:同意，颜色很干净"));

        // The product strip is a RecyclerView filled after the detail, so the test waits for both
        // children before tapping the second.
        waitFor(() -> detail.recyclerview_horizontal.getChildCount() == 2);
        detail.recyclerview_horizontal.getChildAt(1).findViewById(R.id.product_head_image).performClick();
        // getNextStartedActivity consumes the intent, so the product start can be checked only
        // once.
        Intent product = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra("product_id"));

        // After a play tap the count shown becomes 1201 at once and is asserted directly, while
        // the stored count changes only when the server call lands, so it is polled.
        detail.normal_detail_play.performClick();
        assertEquals("播放 1201", detail.normal_detail_play_count.getText().toString());
        waitFor(() -> State.find("videos", "normal_video_id", "1").getIntValue("video_play_count") == 1201);
    }

    @Test
    public void commentCountOpensTheCommentList() {
        NormalDetailActivity detail = open(null, "1");
        // A dialog is opened and dismissed here on purpose, so getLatestAlertDialog would still
        // return it if the list screen's tap below raised no dialog of its own.
        row(detail, 0).findViewById(R.id.item_comment_action).performClick();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        detail.comment_count.performClick();
        final CommentListActivity list = next(detail, CommentListActivity.class);
        waitFor(() -> list.listView.getAdapter() != null);
        // A ListView with headers or footers wraps its adapter, so the two comments are counted
        // together with those extra views.
        assertEquals(2 + list.listView.getHeaderViewsCount() + list.listView.getFooterViewsCount(), list.listView.getAdapter().getCount());
        // The first real comment sits right after the header views, so its index is the header
        // count.
        View first = list.listView.getAdapter().getView(list.listView.getHeaderViewsCount(), null, list.listView);
        assertTrue(text(first), text(first).startsWith("老王\n同意，颜色很干净\n"));
        // a guest is offered no report (nothing left over from an earlier dialog)
        first.findViewById(R.id.item_comment_action).performClick();
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    @Test
    public void forwardersCanBeFollowed() {
        final NormalDetailActivity detail = open("13800000001", "1");
        assertEquals(1, detail.forward_list.getChildCount());
        detail.forward_list_lin.performClick();
        // The forwarders dialog is built asynchronously, and its ListView exists only once its
        // content is attached to the window, so the wait covers both.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && listIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()) != null);
        final ListView first = listIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        View row = first.getAdapter().getView(0, null, first);
        // A row shows the user's name and a follow button whose label has a tab between the mark
        // and the word.
        assertEquals("老王\n+\t关注\n", text(row));
        row.findViewById(R.id.forward_like).performClick();
        // Tapping follow only marks the row; the positive button of the dialog commits it, after
        // which one follow record appears in State.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> State.list("follows").size() == 1);
        // After following, the dialog is rebuilt with a new ListView. Comparing by identity with
        // the first list proves the rows were reloaded and not just re-read.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && listIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()) != first);
        ListView users = listIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertEquals("老王\n√\t已关注\n", text(users.getAdapter().getView(0, null, users)));
    }

    @Test
    public void likeAndFollowAndFavouriteToggle() {
        final NormalDetailActivity detail = open("13800000001", "1");
        assertEquals("0", detail.normal_detail_like_text.getText().toString());
        // The same button toggles the like, so two taps take the shown count from 0 to 1 and back
        // to 0.
        detail.normal_detail_like.performClick();
        waitFor(() -> "1".equals(detail.normal_detail_like_text.getText().toString()));
        detail.normal_detail_like.performClick();
        waitFor(() -> "0".equals(detail.normal_detail_like_text.getText().toString()));

        detail.normal_detail_user_fave.performClick();
        waitFor(() -> "已关注".equals(detail.normal_detail_user_fave.getText().toString()));

        // For a viewer who does not own the video, the more button opens an options dialog whose
        // first option toggles the favourite. Choosing it twice adds the record for user 1 and
        // then removes it.
        detail.findViewById(R.id.normal_detail_more).performClick();
        chooseOption(0);
        waitFor(() -> State.filter("favorites", "user_id", "1").size() == 1);
        // The success toast comes from the same asynchronous reply as the State change, so it is
        // polled rather than read at once.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.normal_detail_more).performClick();
        chooseOption(0);
        waitFor(() -> State.filter("favorites", "user_id", "1").isEmpty());
    }

    @Test
    public void commentAndRepliesShowWithTheUsersName() {
        final NormalDetailActivity detail = open("13800000002", "1");
        // Content of spaces only is refused at once with a toast and never reaches the server, so
        // it is trimmed before the empty check.
        send(detail, "   ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        send(detail, "谢谢大家");
        // The newly sent root comment becomes row 0, which moves the older root comment to row 1.
        waitFor(() -> text(row(detail, 0)).contains("谢谢大家"));
        assertTrue(text(row(detail, 0)).startsWith("小红的店\n"));

        // comment 1 (小明) is now the second row: reply to it, then to 老王's reply under it
        row(detail, 1).findViewById(R.id.root_comment_lin).performClick();
        // The tap's effect passes through posted messages and a click debounce, so the looper is
        // drained before sending; otherwise the send could go out before the reply target is set.
        idle();
        send(detail, "喜欢就好");
        waitFor(() -> text(row(detail, 1)).contains("小红的店:喜欢就好"));
        ViewGroup replies = (ViewGroup) row(detail, 1).findViewById(R.id.son_comment);
        replies.getChildAt(0).performClick();
        idle();
        send(detail, "谢谢支持");
        waitFor(() -> text(row(detail, 1)).contains("小红的店 回复 老王:谢谢支持"));

        // five replies in all: every one shows, with no "more replies" row
        for (String reply : new String[]{"第四条", "第五条"}) {
            row(detail, 1).findViewById(R.id.root_comment_lin).performClick();
            idle();
            send(detail, reply);
            waitFor(() -> text(row(detail, 1)).contains("小红的店:" + reply));
        }
        // Five replies fit without truncation, so there are exactly five child views and no
        // load-more row.
        assertEquals(5, ((ViewGroup) row(detail, 1).findViewById(R.id.son_comment)).getChildCount());
        assertFalse(text(row(detail, 1)).contains("加载更多评论"));
    }

    @Test
    public void moreRepliesLoadTheRest() {
        final NormalDetailActivity detail = open(null, "2");
        final ViewGroup replies = (ViewGroup) row(detail, 0).findViewById(R.id.son_comment);
        // Video 2's root has six replies, but only five are drawn at first, plus a load-more row
        // at index 5, which makes six children.
        assertEquals(6, replies.getChildCount());
        assertEquals("加载更多评论", ((TextView) replies.getChildAt(5)).getText().toString());
        assertTrue(text(replies).contains("小红的店 回复 老王:冬天也可以"));
        replies.getChildAt(5).performClick();
        // After the tap the sixth reply replaces the load-more row, so the count stays at six, all
        // of them replies.
        waitFor(() -> text(row(detail, 0)).contains("小明 回复 老王:蓝色的很好看"));
        ViewGroup all = (ViewGroup) row(detail, 0).findViewById(R.id.son_comment);
        assertEquals(6, all.getChildCount());
        assertFalse(text(all).contains("加载更多评论"));
    }

    @Test
    public void reportSendsAGuestToSignInAndRecordsAUsersReport() {
        final NormalDetailActivity detail = open(null, "1");
        row(detail, 0).findViewById(R.id.item_comment_action).performClick();
        // For a guest, option 0 on a comment's action dialog starts the sign-in screen instead of
        // a report.
        chooseOption(0);
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        signIn(next(detail, MyLoginRegActivity.class), "13800000003");

        row(detail, 0).findViewById(R.id.item_comment_action).performClick();
        chooseOption(0);
        // Once signed in, the same option opens a second dialog with eight reasons. Waiting for
        // that count keeps chooseOption from clicking the first dialog again.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 8);
        chooseOption(1);
        waitFor(() -> State.list("reports").size() == 1);
        // Reason index 1 was chosen and type 2 was recorded, so the stored type is the chosen
        // index plus one.
        assertEquals(2, ((JSONObject) State.list("reports").get(0)).getIntValue("type"));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownCommentCanBeDeleted() {
        final NormalDetailActivity detail = open("13800000001", "1");
        // For the comment's own author, tapping the root row offers deletion as option 0.
        row(detail, 0).findViewById(R.id.root_comment_lin).performClick();
        chooseOption(0);
        waitFor(() -> State.find("comments", "id", "1") == null);
        // Deleting root comment 1 also removes reply 2, which hung under it, so the shown comment
        // count falls to 0.
        assertNull(State.find("comments", "id", "2"));
        waitFor(() -> !text(detail.normal_detail_comment_one).contains("这件T恤真好看"));
        assertEquals("0", detail.comment_count.getText().toString()); // the root and its reply
    }

    @Test
    public void ownerEditsTheTitleWithinTheRules() {
        final NormalDetailActivity detail = open("13800000002", "1");
        // For the video's owner, the more button starts NormalMapDialog for a result instead of
        // showing the options dialog other viewers get.
        detail.findViewById(R.id.normal_detail_more).performClick();
        Intent mapIntent = Shadows.shadowOf(detail).getNextStartedActivityForResult().intent;
        NormalMapDialog map = build(mapIntent, NormalMapDialog.class);
        map.findViewById(R.id.start_select_update).performClick();
        // The dialog answers 1316 for update and 1315 for delete. Robolectric does not deliver
        // results by itself, so the test passes the code back with receiveResult.
        assertEquals(1316, Shadows.shadowOf(map).getResultCode());
        Shadows.shadowOf(detail).receiveResult(mapIntent, 1316, null);

        Intent editIntent = Shadows.shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("1", editIntent.getStringExtra("normal_video_id"));
        final NormalEditTitleActivity edit = build(editIntent, NormalEditTitleActivity.class);
        // A title of one space is refused as empty. idle() runs between submits so the pending
        // toast and click handling finish before the next try.
        edit.normal_edit_content.setText(" ");
        edit.findViewById(R.id.normal_edit_submit).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        // An array of 81 NUL chars, each replaced, gives 81 copies of one character, which is
        // refused with the length message.
        edit.normal_edit_content.setText(new String(new char[81]).replace('\0', '长'));
        edit.findViewById(R.id.normal_edit_submit).performClick();
        assertEquals("标题不能超过40个字", ShadowToast.getTextOfLatestToast());
        idle();
        edit.normal_edit_content.setText("秋天穿搭分享");
        edit.findViewById(R.id.normal_edit_submit).performClick();
        // A valid title is saved and the editor finishes itself; only then is the stored title
        // checked.
        waitFor(edit::isFinishing);
        assertEquals("秋天穿搭分享", State.find("videos", "normal_video_id", "1").getString("normal_video_title"));

        // Returning from the editor with code 0 still makes the detail reload, which brings in the
        // new title.
        Shadows.shadowOf(detail).receiveResult(editIntent, 0, null);
        waitFor(() -> "秋天穿搭分享".equals(detail.normal_detail_title.getText().toString()));
    }

    @Test
    public void ownerDeletesTheVideo() {
        final NormalDetailActivity detail = open("13800000002", "2");
        detail.findViewById(R.id.normal_detail_more).performClick();
        Intent mapIntent = Shadows.shadowOf(detail).getNextStartedActivityForResult().intent;
        NormalMapDialog map = build(mapIntent, NormalMapDialog.class);
        map.findViewById(R.id.start_select_delete).performClick();
        assertEquals(1315, Shadows.shadowOf(map).getResultCode());
        Shadows.shadowOf(detail).receiveResult(mapIntent, 1315, null);
        // Receiving 1315 deletes video 2 on the server and closes the detail.
        waitFor(detail::isFinishing);
        assertNull(State.find("videos", "normal_video_id", "2"));
    }

    /** Builds the activity of a started-for-result Intent, checking its class. */
    static <T extends android.app.Activity> T build(Intent intent, Class<T> expected) {
        // The class is checked before building, so a start aimed at the wrong screen fails on the
        // class name. setup() then runs create, start and resume.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(expected, intent).setup().get();
    }
}
