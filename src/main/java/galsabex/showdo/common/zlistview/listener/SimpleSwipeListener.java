/*
 * Gives every SwipeListener callback an empty body, so a ZSwipeItem listener can extend it and
 * override only the events it needs, such as onOpen or onClose.
 */
package galsabex.showdo.common.zlistview.listener;

import galsabex.showdo.common.zlistview.widget.ZSwipeItem;

/** A SwipeListener that does nothing; callers override what they need. */
public class SimpleSwipeListener implements SwipeListener {
    @Override
    public void onStartOpen(ZSwipeItem layout) {
    }

    @Override
    public void onOpen(ZSwipeItem layout) {
    }

    @Override
    public void onStartClose(ZSwipeItem layout) {
    }

    @Override
    public void onClose(ZSwipeItem layout) {
    }

    @Override
    public void onUpdate(ZSwipeItem layout, int leftOffset, int topOffset) {
    }

    @Override
    public void onHandRelease(ZSwipeItem layout, float xvel, float yvel) {
    }
}
