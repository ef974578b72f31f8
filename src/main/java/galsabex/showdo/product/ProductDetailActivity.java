package galsabex.showdo.product;

import android.os.Bundle;
import android.widget.TextView;

import galsabex.showdo.common.ShowBaseActivity;

/**
 * TEMPORARY (issue 12): only so the user page and collections compile before issue 7 lands the
 * product detail screen; drop this file in favour of issue 7's. Shows the product_id extra.
 */
public class ProductDetailActivity extends ShowBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("product_id"));
        setContentView(view);
    }
}
