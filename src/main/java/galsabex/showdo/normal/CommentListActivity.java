/*
 * Lists the comments of one video, identified by the video id passed in the launching Intent.
 * onCreate binds the views, enables both pull gestures and requests the first page. The handler
 * then parses the reply and installs a new adapter built from it. The pull gestures only end their
 * indicators and send no request.
 */
package galsabex.showdo.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.normal.adapter.NormalCommentAdapter;
import galsabex.showdo.normal.bean.NormalCommentMsg;

public class CommentListActivity extends ShowBaseActivity implements XListView.IXListViewListener {
    @InjectView(R.id.com_list)
    XListView listView;
    @InjectView(R.id.back)
    ImageView backImgv;
    private NormalCommentAdapter adapter;
    private String normal_video_id;
    private NormalCommentMsg commentMsg;
    /**
     * Paging starts at page 1 with 20 comments per page, and neither value is changed in this
     * class, so each request asks for the same page.
     */
    private int current_page=1;
    private int pageSize=20;
    /**
     * what 10 is the comment reply, parsed into a fresh adapter; 100 a failed request. The
     * adapter's own option messages (what 0) are not comment replies.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    commentMsg = ShowParserNew.getInstance().commentGet(msg.obj.toString());
                    initAdapter(commentMsg);
                    break;
                case 100:
                    ShowDoTools.showTextToast(CommentListActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

 /**
  * Callers start the screen through this method; the video id travels under the "video_id" extra
  * that onCreate reads back.
  */
 public static void startActivity(Context context,String videoId){
     Intent intent = new Intent(context,CommentListActivity.class);
     intent.putExtra("video_id",videoId);
     context.startActivity(intent);
 }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.inject(this);
        normal_video_id=getIntent().getStringExtra("video_id");

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        getCommList();
    }

    private void getCommList() {

        // Without a logged-in user the request is sent with an empty token. The last argument, 10,
        // is the message code the reply is posted with, and it matches the handler's case.
        if (Constants.loginMsg != null) {
            ShowHttpHelperNew.getInstance().commentGet(handler, Constants.loginMsg.getAuth_token(), normal_video_id, 0,current_page, pageSize
                    , 10);
        } else {
            ShowHttpHelperNew.getInstance().commentGet(handler, "", normal_video_id, 0,current_page,pageSize, 10);
        }
    }

    private void initAdapter(NormalCommentMsg msg) {
        // Reads the commentMsg field that the handler set just before this call. The adapter also
        // receives the handler, so its own messages arrive on the same switch.
        adapter = new NormalCommentAdapter(this, commentMsg.getList(), handler);
        listView.setAdapter(adapter);
    }

    /**
     * Ends the refresh indicator at once without sending a request.
     */
    @Override
    public void onRefresh() {
        listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {

        listView.stopLoadMore();
    }
    @OnClick(R.id.back)
    public void back(){
        finish();
    }
}
