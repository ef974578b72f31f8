/*
 * Clips the normal ImageView drawing to a circle path. The path is rebuilt whenever the view's
 * size changes, so onDraw only applies the stored path and never computes it.
 */
package galsabex.showdo.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image clipped to the largest circle centred in the view.
 */
public class RoundImageViewByXfermode extends ImageView {

    private final Path circle = new Path();

    public RoundImageViewByXfermode(Context context) {
        super(context);
    }

    public RoundImageViewByXfermode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset first, or each resize would add another circle to the same path.
        circle.reset();
        // For a 200 by 100 view the circle is centred at (100, 50) with radius 50, half the
        // smaller side.
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring to this count keeps the clip from reaching anything drawn on the
        // canvas after the image.
        int saveCount = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
