package galsabex.showdo.normal;

import galsabex.showdo.common.ShowBaseActivity;

/**
 * Interim (issue 3): only so that the category lists compile until this screen's own issue lands
 * with the real NormalDetailActivity; take that one in any merge.
 */
public class NormalDetailActivity extends ShowBaseActivity {
}
