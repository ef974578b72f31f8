/*
 * Owns one Camera and, during a take, one MediaRecorder, and keeps both in step with the view's
 * surface. The camera opens when the surface is created or when record needs it, and it is
 * released when the surface is destroyed. record unlocks the camera for the recorder and starts a
 * one-second tick posted on the view; stop cancels the tick and locks the camera back.
 */
package galsabex.showdo.media.recorder;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * The camera preview and recorder of the recording screen. record() writes the camera's video and
 * the microphone into a file and posts to the screen's handler: 1 when a take starts (OK off), 2
 * each second, and 0 once the take is long enough to keep (10 seconds).
 */
public class MovieRecorderView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Message 0 is sent exactly once, when the tick counter reaches 10.
     */
    private static final int MIN_SECONDS = 10;

    private Camera camera;
    private MediaRecorder mediaRecorder;
    private Handler handler;
    /**
     * Seconds elapsed in the current take; record resets it to 0 and each tick adds one.
     */
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            handler.sendEmptyMessage(2);
            if (seconds == MIN_SECONDS) {
                handler.sendEmptyMessage(0);
            }
            // Reschedules itself, so the tick repeats every second until stop removes it.
            postDelayed(this, 1000);
        }
    };

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    public MovieRecorderView(Context context) {
        this(context, null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Starts a take into file. */
    public void record(OnRecordFinishListener listener, Handler handler, File file) {
        this.handler = handler;
        openCamera();
        // MediaRecorder can use the camera only once it is unlocked; stop and the prepare failure
        // path lock it again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        // The setter order follows MediaRecorder's state machine: sources first, then output
        // format, then encoders and file, and all of these before prepare.
        mediaRecorder.setPreviewDisplay(getHolder().getSurface());
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
            throw new IllegalStateException(e);
        }
        mediaRecorder.start();
        // The counter and the tick start only after start succeeds; the first tick fires one
        // second later.
        seconds = 0;
        handler.sendEmptyMessage(1);
        postDelayed(tick, 1000);
    }

    /** Ends the take (if one is running) and keeps the preview. */
    public void stop() {
        removeCallbacks(tick);
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
    }

    private void openCamera() {
        // Opens the camera only once; later calls from surfaceCreated and record reuse it.
        if (camera == null) {
            camera = Camera.open();
            try {
                camera.setPreviewDisplay(getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Ends any running take before the camera it records from is released.
        stop();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
