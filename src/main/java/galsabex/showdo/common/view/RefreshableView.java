package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical LinearLayout that shows a header and calls its RefreshListener when pulled down while
 * its content is scrolled to the top. finishRefresh hides the header again.
 */
public class RefreshableView extends LinearLayout {

    /** Header height, in dp, that a pull must reach to start a refresh. */
    private static final int REFRESH_HEIGHT_DP = 60;

    private TextView header;
    private RefreshListener refreshListener;
    private boolean refreshing;
    private float downY;
    private int refreshHeight;
    private int touchSlop;

    public RefreshableView(Context context) {
        super(context);
        init(context);
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        refreshHeight = (int) (REFRESH_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // Added before inflation adds the layout's own children, so it stays on top of them.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Ends the refreshing state and hides the header. */
    public void finishRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && !canContentScrollUp(this)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && !canContentScrollUp(this)) {
                    int height = Math.max(0, (int) ((ev.getY() - downY) / 2));
                    setHeaderHeight(height);
                    header.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    if (header.getLayoutParams().height >= refreshHeight) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        header.setText("正在刷新...");
                        if (refreshListener != null) {
                            refreshListener.onRefresh(this);
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** True when any view below the header (or nested inside one) can still scroll up. */
    private boolean canContentScrollUp(View view) {
        if (view != this && view != header && view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child != header && child.getVisibility() == VISIBLE && canContentScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    /**
     * Called when a pull-down is released past the header's refresh height.
     */
    public interface RefreshListener {
        void onRefresh(RefreshableView view);
    }
}
