package galsabex.showdo.normal.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import galsabex.showdo.common.Constants;
import galsabex.showdo.my.MyMainPageActivity;

/**
 * A user's name inside a reply: a tap opens that user's page (flag 0 for yourself, else flag 1 and
 * the user_id); the video's author and the searched users open the same way.
 */
public class SpanClickListener extends ClickableSpan {
    private Context context;
    private String user_id;

    public SpanClickListener(Context context, String user_id) {
        this.context = context;
        this.user_id = user_id;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, MyMainPageActivity.class);
        if (Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(user_id)) {
            intent.putExtra("flag", 0);
        } else {
            intent.putExtra("flag", 1);
            intent.putExtra("user_id", user_id);
        }
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
