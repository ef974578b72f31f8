/*
 * Shows three buttons and closes on any tap, setting the result from the id of the tapped button.
 */
package galsabex.showdo.media;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import galsabex.showdo.R;

/**
 * Asks where a photo comes from: answers result 1 for the camera, 2 for the album; cancel (or
 * back) answers RESULT_CANCELED.
 */
public class SelectPhotoDialogActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo_dialog);
        findViewById(R.id.select_photo_camera).setOnClickListener(this);
        findViewById(R.id.select_photo_album).setOnClickListener(this);
        findViewById(R.id.select_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_photo_camera:
                setResult(1);
                break;
            case R.id.select_photo_album:
                setResult(2);
                break;
            // Cancel sets no result, so the caller receives RESULT_CANCELED, which is what
            // Activity reports when setResult was never called.
            default:
                break;
        }
        // Runs for every button, so each tap closes the dialog after its result is set.
        finish();
    }
}
