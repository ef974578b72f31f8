package galsabex.showdo.normal;

import android.os.Bundle;
import android.widget.TextView;

import galsabex.showdo.common.ShowBaseActivity;

/**
 * TEMPORARY (issue 12): only so the user page and collections compile before issue 9 lands the
 * video detail screen; drop this file in favour of issue 9's. Shows the normal_video_id extra.
 */
public class NormalDetailActivity extends ShowBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("normal_video_id"));
        setContentView(view);
    }
}
