package galsabex.showdo.my;

import galsabex.showdo.common.ShowBaseActivity;

/**
 * Compile placeholder on branch issue-9 only: the real screen belongs to another issue. When that
 * issue's file lands, take its version and drop this one.
 */
public class MyMainPageActivity extends ShowBaseActivity {
}
