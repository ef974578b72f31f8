package galsabex.showdo.common.zlistview.enums;

/** The edge of a swipe row from which its hidden view is dragged out. */
public enum DragEdge {
    Right
}
