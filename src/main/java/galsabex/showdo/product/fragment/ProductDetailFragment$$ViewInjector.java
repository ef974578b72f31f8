/*
 * inject looks up the view with the content layout id in source and stores it in the fragment's
 * field, and reset clears that field again. findRequiredView throws when the id is absent, naming
 * the field in its error.
 */
package galsabex.showdo.product.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class ProductDetailFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ProductDetailFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_detail_content_layout, "field 'product_detail_content_layout'");
        target.product_detail_content_layout = (LinearLayout) view;
    }

    public static void reset(ProductDetailFragment target) {
        target.product_detail_content_layout = null;
    }
}
