/*
 * Wraps a View.OnClickListener and forwards a click only when more than Constants.button_jiange
 * milliseconds have passed since the last forwarded one.
 */
package galsabex.showdo.common;

import android.view.View;

/**
 * 封装点击每隔一段时间有效
 */
public class IntervalClick implements View.OnClickListener
{

    long lastClick;
    View.OnClickListener clickListener;

    public IntervalClick(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {

        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            clickListener.onClick(view);
            // The timestamp is taken after the delegate returns, so the interval counts from the
            // end of the handled click.
            lastClick = System.currentTimeMillis();
        }
    }
}
