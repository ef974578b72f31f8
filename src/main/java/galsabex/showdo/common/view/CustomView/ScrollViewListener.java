package galsabex.showdo.common.view.CustomView;

/**
 * Told each time a MyScrollViewY scrolls.
 */
public interface ScrollViewListener {
    void onScrollChanged(MyScrollViewY scroll, int x, int y, int oldx, int oldy);
}
