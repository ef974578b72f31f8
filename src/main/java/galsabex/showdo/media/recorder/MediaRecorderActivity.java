/*
 * Records a video into a new file and hands it on for preview and upload. Tapping play starts
 * recording through MovieRecorderView with the handler and target file; tapping it again asks for
 * confirmation and then stops. The OK button stops recording and opens PlayActivity with the file
 * path. onActivityResult then either deletes the file or publishes the stored SaveVideoInfo
 * through Constants.info, and finishes with the same result code. The import button opens
 * MediaVideoActivity under request code 60 instead. isRecording, the minute and second counters
 * and videoFile are shared by these callbacks, and stop() resets all but the file.
 */
package galsabex.showdo.media.recorder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.io.File;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.media.MediaVideoActivity;
import galsabex.showdo.media.bean.SaveVideoInfo;
import galsabex.showdo.player.PlayActivity;

public class MediaRecorderActivity extends ShowBaseActivity {

    /**
     * Request code for PlayActivity, matched in onActivityResult to handle the preview screen's
     * accept or discard answer.
     */
    private static final int FROM_PLAYACTIVITY_SUCCESS = 1;

    /**
     * Filled with the recorded file's path in clickRecorderOk and published via Constants.info
     * when the preview answers with result 1.
     */
    private SaveVideoInfo videoInfo;
    @InjectView(R.id.media_recorder_play)
    ImageView media_recorder_play;
    @InjectView(R.id.media_recorder_ok)
    ImageView media_recorder_ok;

    @InjectView(R.id.recorder_time)
    TextView recorder_time;
    @InjectView(R.id.media_recorder_surfaceview)
    MovieRecorderView media_recorder_surfaceview;
    private boolean isRecording = false; //判断是否正在录像 true：正在录像  false：不在录像
    int minCount = 0;//分钟的时间记数
    int secCount = 0;//秒的时间计数 

    /**
     * Current output file. It is replaced on each new recording after the previous take is
     * deleted, and it is deleted again if the preview is discarded.
     */
    private File videoFile;
    /**
     * Created on the activity's thread, so its cases may touch views. Case 0 enables the OK button
     * with its enabled image, case 1 disables it, and case 2 advances the elapsed-time label by
     * one second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    media_recorder_ok.setImageResource(R.drawable.media_recorder_ok_enable);
                    media_recorder_ok.setEnabled(true);

                    break;
                case 1:
                    media_recorder_ok.setImageResource(R.drawable.media_recorder_ok);
                    media_recorder_ok.setEnabled(false);
                    break;
                case 2:
                    // Seconds wrap after 59: from 0 min 59 s the next tick gives 1 min 0 s, shown
                    // as "01:00", and 1 min 5 s is zero-padded to "01:05".
                    String temp = null;
                    if (secCount < 59) {
                        secCount++;
                    } else {
                        minCount++;
                        secCount = 0;
                    }
                    if (secCount < 10) {
                        temp = "0" + secCount;
                    } else {
                        temp = secCount + "";
                    }
                    recorder_time.setText("0" + minCount + ":" + temp);
                    break;

            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_recorder);
        ButterKnife.inject(this);
        videoInfo = new SaveVideoInfo();
        // The OK button starts disabled until a handler message 0 enables it.
        media_recorder_ok.setEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acquires the lock from getWakeLoc() while the screen is in front; onPause releases it,
        // so the two calls stay paired.
        ShowDoApplication.getInstance().getWakeLoc().acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ShowDoApplication.getInstance().getWakeLoc().release();
    }

    @OnClick(R.id.media_recorder_back)
    void clickBack() {
        // Stops the recorder view and resets the timer before finishing.
        stop();
        finish();
    }

    @OnClick(R.id.media_recorder_daorushipin)
    void clickDaoru() {

        Intent intent = new Intent(this, MediaVideoActivity.class);
        // onActivityResult checks request code 60 to handle the import screen's reply.
        startActivityForResult(intent, 60);
    }

    @OnClick(R.id.media_recorder_play)
    void clickPlayButton() {
        // While recording, a tap only offers to stop. Confirming calls stop(), which keeps the
        // recorded file for the OK button.
        if (isRecording == true) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.wenxintishi))
                    .setMessage("至少需要录制10秒，才能上传，如果您已经录制超过10秒，请点击右侧的勾选中？")
                    .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            stop();

                        }
                    }).setNegativeButton(getString(R.string.cancel), null)
                    .create();
            dialog.show();

        } else {
            // Starting over deletes the previous take, so each new recording begins with a freshly
            // created file.
            if (videoFile != null && videoFile.exists()) {
                videoFile.delete();
            }
            videoFile = ShowDoTools.getVideoFile();
            media_recorder_play.setImageResource(R.drawable.media_recorder_play);
            // The finish listener is empty, so nothing here reacts when recording ends. The
            // handler and the target file are handed to the recorder view together.
            media_recorder_surfaceview.record(new MovieRecorderView.OnRecordFinishListener() {

                @Override
                public void onRecordFinish() {
                }
            }, handler, videoFile);
            // Set after record() so the next tap takes the confirm-and-stop branch.
            isRecording = true;
        }
    }

    /**
     * 停止
     */
    private void stop() {
        // Returns the screen to idle: play and OK images reset, counters zeroed, label back to
        // "00:00" and isRecording cleared.
        media_recorder_surfaceview.stop();
        media_recorder_play.setImageResource(R.drawable.media_preview_play);
        media_recorder_ok.setImageResource(R.drawable.media_recorder_ok);
        minCount = 0;
        secCount = 0;
        recorder_time.setText("00:00");

        isRecording = false;
    }

    @OnClick(R.id.media_recorder_ok)
    void clickRecorderOk() {
        stop();
        // The path is stored in videoInfo and also passed as the "path" extra for PlayActivity.
        videoInfo.setPath(videoFile.getPath());
        Intent intent = new Intent(this, PlayActivity.class);
        Log.i("MediaRecorderActivity",videoFile.getPath()+":"+videoFile.getAbsolutePath());
        intent.putExtra("path", videoFile.getPath());
        startActivityForResult(intent, FROM_PLAYACTIVITY_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case FROM_PLAYACTIVITY_SUCCESS:
                switch (resultCode) {
                    // Result 0 discards the take: the file is deleted and this screen finishes
                    // with result 0.
                    case 0://播放界面 放弃上传
                        if (videoFile != null && videoFile.exists()) {
                            videoFile.delete();
                        }
                        setResult(0);
                        finish();
                        break;
                    case 1://播放界面 点击上传
                        // Result 1 publishes videoInfo through the shared Constants.info and
                        // passes result 1 back to the caller.
                        Constants.info = videoInfo;
                        setResult(1);
                        finish();
                        break;
                }
                // Runs after any PlayActivity result. This includes codes other than 0 and 1,
                // where the activity stays open.
                media_recorder_ok.setEnabled(false);
                break;
            case 60://从选择已有视频界面返回
                // Only result 1 from the import screen is passed on; any other answer leaves the
                // recorder open.
                switch (resultCode) {
                    case 1://上传视频
                        setResult(1);
                        finish();
                        break;
                }
                break;
            default:

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Only the first back-press event (repeat count 0) stops, finishes and consumes the key.
        // Held-key repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            stop();
            finish();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }
}
