package galsabex.showdo.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video player view: plays a stream address and is driven by the screen's own controls
 * (play button, seek bar).
 */
public class PlayViewWithControl extends VideoView {

    public PlayViewWithControl(Context context) {
        super(context);
    }

    public PlayViewWithControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
