package galsabex.showdo.common;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that measures every item, so a RecyclerView inside a ScrollView takes the
 * full size of its content instead of being cut short.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private final Rect decorInsets = new Rect();

    public MyLinearLayoutManager(Context context) {
        super(context);
        // With auto-measure on, RecyclerView replaces the size set in onMeasure with its own.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        boolean vertical = getOrientation() == VERTICAL;
        int width = 0;
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            calculateItemDecorationsForChild(child, decorInsets);
            int horizontalExtra = lp.leftMargin + lp.rightMargin + decorInsets.left + decorInsets.right;
            int verticalExtra = lp.topMargin + lp.bottomMargin + decorInsets.top + decorInsets.bottom;
            int childWidthSpec = getChildMeasureSpec(widthSize, widthMode,
                    getPaddingLeft() + getPaddingRight() + horizontalExtra, lp.width, canScrollHorizontally());
            int childHeightSpec = getChildMeasureSpec(heightSize, heightMode,
                    getPaddingTop() + getPaddingBottom() + verticalExtra, lp.height, canScrollVertically());
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth() + horizontalExtra;
            int childHeight = child.getMeasuredHeight() + verticalExtra;
            if (vertical) {
                width = Math.max(width, childWidth);
                height += childHeight;
            } else {
                width += childWidth;
                height = Math.max(height, childHeight);
            }
            recycler.recycleView(child);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(View.resolveSize(width, widthSpec), View.resolveSize(height, heightSpec));
    }
}
