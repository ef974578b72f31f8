/*
 * Follows a guest tapping a user's fans count through sign-in, to the fans list, to following a
 * fan back. The follow of user 3 to user 2 is seeded first, so after signing in as user 2 the fans
 * count reads 1 and that fan's row offers the follow label. Confirming the dialog writes the
 * reverse follow, and a freshly built row then shows the mutual label.
 */
package galsabex.showdo.my;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import galsabex.showdo.R;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.server.State;

public class FansTest extends MyTabTest {
    private static String likeText(ListView list) {
        // Builds row 0 anew from the adapter each time, so the label reflects the current data and
        // not a stale view.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.like_text)).getText().toString();
    }

    /**
     * A guest tapping a user's fans count signs in first; a fan the user does not follow back
     * offers "follow"; following them makes the row mutual.
     */
    @Test
    public void followingAFanBackMakesTheRowMutual() {
        JSONObject follow = new JSONObject();
        follow.put("user_id", "3");
        follow.put("fav_user_id", "2");
        State.list("follows").add(follow); // 老王 follows 小红
        MainActivity main = launch(MainActivity.class);
        Intent intent = new Intent(main, MainPageActivity.class).putExtra("user_id", "2");
        // The user page is built directly with user_id 2 while nobody is signed in, so the fans
        // count requires sign-in.
        MainPageActivity guest = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        guest.findViewById(R.id.main_page_fans_count).performClick();
        signIn(next(guest, MyLoginRegActivity.class), "13800000002");
        final MyMainPageActivity page = open(main, R.id.my_galsabex_main_page, MyMainPageActivity.class);
        // Waits for the signed-in user's own page to load its fans count before tapping it.
        waitFor(() -> ((TextView) page.findViewById(R.id.main_page_fans_count)).getText().toString().equals("粉丝 1"));
        page.findViewById(R.id.main_page_fans_count).performClick();
        MyFansActivity fans = next(page, MyFansActivity.class);
        final ListView list = (ListView) fans.findViewById(R.id.user_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("+\t关注", likeText(list));

        list.getAdapter().getView(0, null, list).findViewById(R.id.like_text).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper after the dialog click, before the label is
        // polled.
        ShadowLooper.idleMainLooper();
        waitFor(() -> likeText(list).equals("互相关注"));
    }
}
