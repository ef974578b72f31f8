/*
 * Lets the user change the title of a video. onCreate reads the video id from the launching
 * intent, and submit checks the trimmed text and then sends it with the login token through
 * ShowHttpHelperNew. The reply comes back as a message on handler, which parses it, shows the
 * server's text and closes the screen only when the result code is 0.
 */
package galsabex.showdo.normal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 编辑普通视频标题
 */
public class NormalEditTitleActivity extends ShowBaseActivity{
    /**
     * The activity itself, kept under a name that is passed wherever a Context or the calling
     * screen is needed: in toasts and in the request.
     */
    private NormalEditTitleActivity context = this;
    /**
     * Holds the most recently parsed server reply. It is overwritten on every reply.
     */
    private ReturnMsgModel commonResult;
    @InjectView(R.id.normal_edit_content)
    EditText normal_edit_content;
    /**
     * Stays null when the intent has no "normal_video_id" extra, and is then sent as null.
     */
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_edit_title);
        // Must come after setContentView, because normal_edit_content and the click targets are
        // looked up in the inflated layout.
        ButterKnife.inject(this);
        prepareContent();
    }

    private void prepareContent() {
        videoId=getIntent().getStringExtra("normal_video_id");
    }

    @OnClick(R.id.normal_edit_back)
    void back(){
        finish();
    }

    @OnClick(R.id.normal_edit_submit)
    void submit(){
        // The text is trimmed first, so input made only of spaces counts as empty.
        if(normal_edit_content.getText().toString().trim().isEmpty()){
            ShowDoTools.showTextToast(context,"标题不能为空");
        }else if(normal_edit_content.getText().toString().trim().length()>80){
            ShowDoTools.showTextToast(context,"标题不能超过40个字");
        }else{
            // Sends the trimmed title; the remaining arguments are passed as null or 0. The answer
            // is delivered asynchronously to handler, so submit returns before the request
            // completes.
            ShowHttpHelperNew.getInstance().edit_normal_video_title(context, handler, Constants.loginMsg.getAuth_token(), videoId,
                    normal_edit_content.getText().toString().trim(), null, null, null, null, null, null, 0);
        }
    }
    /**
     * Created while the activity is constructed, so it is tied to that thread's looper and
     * handleMessage runs there, where showing toasts and calling finish is allowed.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what)
            {
                // what 0 carries the response body in obj, which is turned into a ReturnMsgModel.
                case 0:
                    commonResult = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonResult.getCode())
                    {
                        // Only code 0 closes the screen. Any other code shows the server message
                        // and keeps the edit open so the user can try again.
                        case 0:
                            ShowDoTools.showTextToast(context, commonResult.getMessage());
                            finish();
                            break;
                        default:
                            ShowDoTools.showTextToast(context, commonResult.getMessage());
                            break;
                    }
                    break;
                // what 100 carries ready-made text in obj, which is shown as-is. Messages with any
                // other what value are ignored.
                case 100:
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
            }
        }
    };
}
