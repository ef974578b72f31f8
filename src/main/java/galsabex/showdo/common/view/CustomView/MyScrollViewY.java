/*
 * Extends the platform ScrollView only to pass each scroll change on to one ScrollViewListener,
 * set through setScrollViewListener. A later call replaces the earlier listener.
 */
package galsabex.showdo.common.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to a ScrollViewListener.
 */
public class MyScrollViewY extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public MyScrollViewY(Context context) {
        super(context);
    }

    public MyScrollViewY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling works as usual and nothing is reported.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
