/*
 * Offers a delete choice and an update choice. Each button sets its own result code, 1315 or 1316,
 * and finishes, so the calling activity can tell the two apart. A touch that no view consumes
 * closes the screen without setting a result.
 */
package galsabex.showdo.normal;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class NormalMapDialog extends Activity {
    private TextView delete;
    private TextView update;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_map_dialog);
        ButterKnife.inject(this);
        // The two buttons are looked up by id here, not through the ButterKnife call above.
        delete= (TextView) findViewById(R.id.start_select_delete);
        update= (TextView) findViewById(R.id.start_select_update);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1315);
                finish();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1316);
                finish();
            }
        });
    }
    /**
     * Android calls onTouchEvent only for touches that no view handled, such as touches outside
     * the buttons. Because setResult is never called on this path, the caller receives the default
     * cancelled result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
