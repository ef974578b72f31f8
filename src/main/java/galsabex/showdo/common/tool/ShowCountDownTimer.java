package galsabex.showdo.common.tool;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * 购物车数量修改计时: each change of a row's quantity restarts the timer; when it runs out, the
 * handler gets what 50 with arg1 = the row, so rapid taps are saved once.
 */
public class ShowCountDownTimer extends CountDownTimer {
    private Handler handler;
    private int position;

    public ShowCountDownTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    public void productCountStart(int position) {
        cancel();
        this.position = position;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Message msg = new Message();
        msg.what = 50;
        msg.arg1 = position;
        handler.sendMessage(msg);
    }
}
