package galsabex.showdo.normal.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The text part of a reply: a tap runs the row's own click listener (reply to that comment).
 */
public class NormalContentClickListenter extends ClickableSpan {
    private View.OnClickListener listener;

    public NormalContentClickListenter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
