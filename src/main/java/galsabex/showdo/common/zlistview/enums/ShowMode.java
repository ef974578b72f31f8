package galsabex.showdo.common.zlistview.enums;

/** How a swipe row shows its hidden view: pulled out beside the surface. */
public enum ShowMode {
    PullOut
}
