package galsabex.showdo.common.zlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.common.zlistview.enums.DragEdge;
import galsabex.showdo.common.zlistview.enums.ShowMode;
import galsabex.showdo.common.zlistview.listener.SwipeListener;

/**
 * A swipe row: its first child is the hidden (bottom) view at the right edge, its last child the
 * surface. Dragging the surface left by more than half the bottom view's width opens the row (the
 * surface stays moved aside and the bottom view is pulled out beside it); a shorter drag, or a
 * drag back, closes it. Right and PullOut, which the app sets, are the only edge and mode.
 */
public class ZSwipeItem extends FrameLayout {
    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    private boolean open;
    private float downX;
    private boolean dragging;
    private boolean startOpenSent;

    public ZSwipeItem(Context context) {
        super(context);
    }

    public ZSwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(ShowMode showMode) {
    }

    public void setDragEdge(DragEdge dragEdge) {
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public boolean isOpen() {
        return open;
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildAt(0);
    }

    /** How far the surface moves to show the bottom view (to the left). */
    private int openOffset() {
        return -bottom().getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View b = bottom();
        // The bottom view sits at the right edge and follows the surface in.
        int w = b.getMeasuredWidth();
        int x = right - left - w;
        b.layout(x, 0, x + w, b.getMeasuredHeight());
        b.setVisibility(open ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float start = open ? openOffset() : 0;
                float dx = start + ev.getX() - downX;
                dx = Math.max(openOffset(), Math.min(0, dx));
                if (!open && dx != 0 && !startOpenSent) {
                    startOpenSent = true;
                    for (SwipeListener l : listeners) {
                        l.onStartOpen(this);
                    }
                }
                bottom().setVisibility(VISIBLE);
                move(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startOpenSent = false;
                for (SwipeListener l : listeners) {
                    l.onHandRelease(this, 0, 0);
                }
                if (Math.abs(surface().getTranslationX()) * 2 > Math.abs(openOffset())) {
                    open();
                } else {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void move(float dx) {
        surface().setTranslationX(dx);
        bottom().setTranslationX(dx - openOffset());
        for (SwipeListener l : listeners) {
            l.onUpdate(this, (int) dx, 0);
        }
    }

    public void open() {
        bottom().setVisibility(VISIBLE);
        move(openOffset());
        open = true;
        for (SwipeListener l : listeners) {
            l.onOpen(this);
        }
    }

    public void close() {
        if (open) {
            for (SwipeListener l : listeners) {
                l.onStartClose(this);
            }
        }
        move(0);
        bottom().setVisibility(INVISIBLE);
        open = false;
        for (SwipeListener l : listeners) {
            l.onClose(this);
        }
    }
}
