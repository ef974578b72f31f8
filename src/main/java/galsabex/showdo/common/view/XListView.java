package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header and a "查看更多" load-more footer.
 * The header is always the first row, so adapter item i sits at list position i + 1.
 */
public class XListView extends ListView {

    /** Header height, in dp, that a pull must reach to start a refresh. */
    private static final int REFRESH_HEIGHT_DP = 60;

    private TextView header;
    private TextView footer;
    private IXListViewListener listener;
    private OnScrollListener userScrollListener;
    private boolean refreshEnabled = true;
    private boolean loadEnabled;
    private boolean refreshing;
    private boolean loading;
    private float lastY = Float.NaN;
    private int refreshHeight;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        refreshHeight = (int) (REFRESH_HEIGHT_DP * context.getResources().getDisplayMetrics().density);

        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(row(header), null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = refreshHeight / 5;
        footer.setPadding(0, padding, 0, padding);
        footer.setText("查看更多");
        footer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        FrameLayout footerRow = row(footer);
        footerRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerRow, null, false);

        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Reaching the footer with real items above it counts as asking for more.
                if (scrollState == SCROLL_STATE_IDLE
                        && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                        && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    /**
     * Keeps the given listener alongside the one that watches for the end of the list.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
        if (!enable && !refreshing) {
            setRowHeight(header, 0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnabled = enable;
        if (!enable) {
            loading = false;
            footer.setText("查看更多");
        }
        setRowHeight(footer, enable ? LayoutParams.WRAP_CONTENT : 0);
    }

    /** Ends the refreshing state and hides the header. */
    public void stopRefresh() {
        refreshing = false;
        setRowHeight(header, 0);
    }

    /** Ends the loading state so the footer can ask for more again. */
    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The down event may have gone to a row, so the first move starts the tracking.
                float dy = Float.isNaN(lastY) ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = header.getLayoutParams().height;
                if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                        && (height > 0 || dy > 0)) {
                    height = Math.max(0, height + (int) (dy / 2));
                    setRowHeight(header, height);
                    header.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = Float.NaN;
                if (!refreshing) {
                    if (refreshEnabled && header.getLayoutParams().height >= refreshHeight) {
                        refreshing = true;
                        setRowHeight(header, refreshHeight);
                        header.setText("正在刷新...");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setRowHeight(header, 0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        if (!loadEnabled || loading) {
            return;
        }
        loading = true;
        footer.setText("加载中...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * A list measures a row of height 0 (or a gone row) at its content's height, so the header and
     * footer sit in frames, which keep the height they are given, 0 included.
     */
    private static FrameLayout row(View content) {
        FrameLayout row = new FrameLayout(content.getContext());
        row.addView(content);
        return row;
    }

    private static void setRowHeight(View row, int height) {
        row.getLayoutParams().height = height;
        row.requestLayout();
    }

    /**
     * Receives the pull-to-refresh and load-more requests.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
