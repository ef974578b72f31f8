/*
 * onCreate hands the intent's URL to the shared ImageLoader, which loads the image into the view
 * in the background. A click listener on that same view ends the screen.
 */
package galsabex.showdo.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;

/**
 * 商品图片大图: shows the image of the extra imgDetailUrl; a tap closes it.
 */
public class ImgDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_detail);
        ImageView img_detail = (ImageView) findViewById(R.id.img_detail);
        // ImageLoader must already be initialised with a configuration before this screen opens,
        // or displayImage throws.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("imgDetailUrl"), img_detail);
        img_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
