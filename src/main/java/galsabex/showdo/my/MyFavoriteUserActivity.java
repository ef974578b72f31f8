/*
 * Lists the users a user follows. onCreate reads the extras, gives MyPageFavoriteUserAdapter this
 * screen's handler, and calls load. load picks the other-user request by numeric user_id for flag
 * 1, or the own request by token otherwise. One parser reads case 0 replies for both kinds.
 * Replies 7 and 8 toast and reload, 1212 opens the sign-in screen, and 100 toasts its text.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.adapter.MyPageFavoriteUserAdapter;
import galsabex.showdo.my.bean.MyPageFavoriteUserModel;
import galsabex.showdo.my.bean.MyPageFavoriteUserMsg;

/**
 * The users a user follows (extras int flag 0 own / 1 other, String user_id); each row opens that
 * user's page and follows or unfollows them.
 */
public class MyFavoriteUserActivity extends ShowBaseActivity {
    private int flag;
    private String user_id;
    /**
     * Holds the handler too, so row actions arrive in the same switch.
     */
    private MyPageFavoriteUserAdapter adapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Unlike the fans screen, the same parser serves both the own list and another
                    // user's list.
                    MyPageFavoriteUserMsg favoriteUserMsg = ShowParser.getInstance().parseFavoriteUsers(msg.obj.toString());
                    if (favoriteUserMsg.getCode() == 0) {
                        adapter.updateData(favoriteUserMsg.getList());
                    } else {
                        ShowDoTools.showTextToast(MyFavoriteUserActivity.this, favoriteUserMsg.getMessage());
                    }
                    break;
                case 7:
                case 8:
                    // Toasts the parsed message, then reloads the first page so follow states are
                    // current.
                    ShowDoTools.showTextToast(MyFavoriteUserActivity.this, ShowParser.getInstance().getReturnMsg(msg.obj.toString()).getMessage());
                    load();
                    break;
                // Opens the sign-in screen; the list is not reloaded here.
                case 1212:
                    startActivity(new Intent(MyFavoriteUserActivity.this, MyLoginRegActivity.class));
                    break;
                case 100:
                    ShowDoTools.showTextToast(MyFavoriteUserActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        ((TextView) findViewById(R.id.user_list_title)).setText(R.string.favorite_users_title);
        flag = getIntent().getIntExtra("flag", 1);
        user_id = getIntent().getStringExtra("user_id");
        // Starts with an empty list; only successful case 0 replies fill it.
        adapter = new MyPageFavoriteUserAdapter(this, new ArrayList<MyPageFavoriteUserModel>(), handler);
        ((ListView) findViewById(R.id.user_list)).setAdapter(adapter);
        load();
    }

    private void load() {
        String auth_token = Constants.loginMsg == null ? "" : Constants.loginMsg.getAuth_token();
        if (flag == 1) {
            // Here the numeric user id comes before the token. user_id must parse as an int when
            // flag is 1.
            ShowHttpHelperNew.getInstance().otherFavoriteUsers(handler, Integer.parseInt(user_id), auth_token, 1, 20, 0);
        } else {
            // Both branches request page 1 with 20 rows and reply code 0.
            ShowHttpHelper.getInstance().favoriteUsers(handler, auth_token, 1, 20, 0);
        }
    }
}
