/*
 * onCreate points the video view at the intent's path and clears the shared Constants.UP_FILE. It
 * then extracts still frames as cover choices and starts a half-second loop that mirrors the play
 * position on the seek bar. The frames are written to JPEG files before the list reaches
 * CoverAdapter, which also receives the same handler that drives the loop. onClick toggles play
 * and pause or ends the screen with a result code. onDestroy stops the loop before stopping
 * playback.
 */
package galsabex.showdo.player;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.player.adapter.CoverAdapter;
import galsabex.showdo.player.bean.CoverBean;

/**
 * Plays the video at extra "path" and offers frames of it as the cover (CoverAdapter puts the
 * chosen one in Constants.UP_FILE). Result 1 keeps the video, 0 (also back) discards it.
 */
public class PlayActivity extends ShowBaseActivity implements View.OnClickListener {
    /**
     * This count is also the divisor for the frame times. With 5, frames are taken at 0%, 20%,
     * 40%, 60% and 80% of the duration, so the very end of the video is never offered.
     */
    private static final int COVER_COUNT = 5;

    private PlayViewWithControl play_view;
    private ImageView play_button;
    private SeekBar play_seekbar;
    /**
     * The handler is created with the activity on the main thread, so the progress runnable runs
     * there and may touch the views directly.
     */
    private final Handler handler = new Handler();
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Before the video is ready, the duration is not positive. This guard skips the update
            // then and also avoids dividing by zero.
            if (play_view.getDuration() > 0) {
                // The position is multiplied before dividing so that integer division keeps
                // precision. For example, position 30000 ms with max 100 and duration 120000 gives
                // 30000*100/120000 = 25.
                play_seekbar.setProgress(play_view.getCurrentPosition() * play_seekbar.getMax() / play_view.getDuration());
            }
            // The runnable reschedules itself every 500 ms whether or not the video is playing;
            // only the removeCallbacks in onDestroy stops it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        String path = getIntent().getStringExtra("path");
        play_view = (PlayViewWithControl) findViewById(R.id.play_view);
        play_button = (ImageView) findViewById(R.id.play_button);
        play_seekbar = (SeekBar) findViewById(R.id.play_seekbar);
        play_view.setVideoPath(path);
        play_seekbar.setOnSeekBarChangeListener(new SeekBarChangeEvent(play_view));
        play_button.setOnClickListener(this);
        findViewById(R.id.play_cancel).setOnClickListener(this);
        findViewById(R.id.play_upload).setOnClickListener(this);

        // UP_FILE is cleared before the covers are offered, so a file left by an earlier screen is
        // not carried into this one. It stays null if no cover is chosen.
        Constants.UP_FILE = null;
        RecyclerView covers = (RecyclerView) findViewById(R.id.play_covers);
        covers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // coverFrames runs here on the calling thread, so every frame is extracted and written
        // before the adapter receives the list.
        covers.setAdapter(new CoverAdapter(this, coverFrames(path), handler));
        // post runs the first progress update after onCreate returns; later updates come from the
        // runnable rescheduling itself.
        handler.post(progress);
    }

    /** Frames spread over the video, each saved as a JPEG under the cache's "/cover". */
    private List<CoverBean> coverFrames(String path) {
        List<CoverBean> frames = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing duration metadata gives 0 ms, so every request asks for time 0 and the same
            // first frame repeats. A non-numeric value throws a NumberFormatException, which the
            // catch below handles.
            long ms = duration == null ? 0 : Long.parseLong(duration);
            File dir = ShowDoApplication.getInstance().getCacheDir("/cover");
            dir.mkdirs();
            for (int i = 0; i < COVER_COUNT; i++) {
                // getFrameAtTime takes microseconds, hence the factor of 1000. For a 10000 ms
                // video and i = 3, the request is 10000*1000*3/5 = 6,000,000 µs, which is 6 s. The
                // arithmetic is done in long, so it cannot overflow an int.
                Bitmap bitmap = retriever.getFrameAtTime(ms * 1000 * i / COVER_COUNT);
                // A frame the retriever cannot produce is skipped, so the list may hold fewer than
                // COVER_COUNT entries, or none.
                if (bitmap != null) {
                    // The current time plus the index keeps file names distinct within one call
                    // and across calls. Nothing here deletes the files.
                    File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    frames.add(new CoverBean(bitmap, file));
                }
            }
        } catch (IOException | RuntimeException e) {
            // The first failure ends the loop, but the frames already collected are still
            // returned.
            e.printStackTrace();
        } finally {
            try {
                // Release runs in finally so the retriever is freed on both the normal and the
                // failing path. Its own exception is caught so the frame list is still returned.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return frames;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_button:
                if (play_view.isPlaying()) {
                    play_view.pause();
                    play_button.setImageResource(R.drawable.media_preview_play);
                } else {
                    play_view.start();
                    play_button.setImageResource(R.drawable.media_recorder_play);
                }
                break;
            case R.id.play_cancel:
                // 0 equals Activity.RESULT_CANCELED, the result a plain back press also leaves, so
                // the caller cannot tell this tap from back.
                setResult(0);
                finish();
                break;
            case R.id.play_upload:
                // 1 equals Activity.RESULT_FIRST_USER and not RESULT_OK (-1), so the caller must
                // compare against 1.
                setResult(1);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The loop is removed first so the posted runnable cannot run again against a view whose
        // playback has stopped.
        handler.removeCallbacks(progress);
        play_view.stopPlayback();
        super.onDestroy();
    }
}
