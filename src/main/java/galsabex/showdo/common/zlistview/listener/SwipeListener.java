package galsabex.showdo.common.zlistview.listener;

import galsabex.showdo.common.zlistview.widget.ZSwipeItem;

/** What a swipe row reports while it opens and closes. */
public interface SwipeListener {
    void onStartOpen(ZSwipeItem layout);

    void onOpen(ZSwipeItem layout);

    void onStartClose(ZSwipeItem layout);

    void onClose(ZSwipeItem layout);

    void onUpdate(ZSwipeItem layout, int leftOffset, int topOffset);

    void onHandRelease(ZSwipeItem layout, float xvel, float yvel);
}
