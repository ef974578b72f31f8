/*
 * Activity that, when created, only shows the recorder layout; it binds no views and handles no
 * actions.
 */
package galsabex.showdo.media.recorder;

import android.os.Bundle;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;

public class MediaPreviewActivity extends ShowBaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_recorder);

	}
}
