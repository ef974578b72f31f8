package galsabex.showdo.product;

import galsabex.showdo.common.ShowBaseActivity;

/**
 * Interim (issue 3): only so that the category lists compile until this screen's own issue lands
 * with the real ProductDetailActivity; take that one in any merge.
 */
public class ProductDetailActivity extends ShowBaseActivity {
}
