package galsabex.showdo.common.tool;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * 购物车数量修改计时: each change of a row's quantity restarts the timer; when it runs out, the
 * handler gets what 50 with arg1 = the row, so rapid taps are saved once. A pending change of
 * another row is sent at once, not dropped.
 * 短信重发倒计时: with a TextView, the view shows the seconds left and cannot be tapped until the
 * time is up; then it shows its text again.
 */
public class ShowCountDownTimer extends CountDownTimer {
    private Handler handler;
    private int position = -1;

    public ShowCountDownTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    private TextView textView;
    private String text;

    public ShowCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String text) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = text;
    }

    public void productCountStart(int position) {
        cancel();
        if (this.position != -1 && this.position != position) {
            onFinish();
        }
        this.position = position;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setEnabled(false);
            textView.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setEnabled(true);
            textView.setText(text);
            return;
        }
        Message msg = new Message();
        msg.what = 50;
        msg.arg1 = position;
        position = -1;
        handler.sendMessage(msg);
    }
}
