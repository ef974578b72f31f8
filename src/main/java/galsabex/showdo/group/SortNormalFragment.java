/*
 * Shows a four-column staggered grid of label entries loaded through ShowHttpHelper2_1, reloaded
 * by pull-down and each time the fragment resumes. setListener builds the adapter over an empty
 * SortMsg list and processLogic attaches it to the grid, so setListener has to run first. A
 * refresh runs as a chain of handler messages: starting the refresh posts message 999 after 500
 * ms, 999 sends the request with this handler, a reply under what 0 is parsed and ends the
 * refresh, and what 100 shows the no-network hint.
 */
package galsabex.showdo.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_1;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.group.adapter.SortNormalAdapter;
import galsabex.showdo.group.bean.SortMsg;
import galsabex.showdo.main.MainActivity;

public class SortNormalFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private BGARefreshLayout sort_fragment_refresh;
    private RecyclerView sort_fragment_data;
    private MainActivity context;
    private final static String TAG = SortNormalFragment.class.getSimpleName();
    private SortMsg result;
    private SortNormalAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sort_normal);
        sort_fragment_refresh = getViewById(R.id.sort_fragment_refresh);
        sort_fragment_data = getViewById(R.id.sort_fragment_data);
        context = (MainActivity) getActivity();
    }

    @Override
    protected void setListener() {
        sort_fragment_refresh.setDelegate(this);
        result = new SortMsg();
        // The adapter is built once on the list from a fresh SortMsg and later receives new models
        // through setData instead of being replaced.
        adapter = new SortNormalAdapter(result.getModels(),context);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        sort_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        // Four spans laid out vertically, so items flow into four columns of varying height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        sort_fragment_data.setLayoutManager(layoutManager);
        sort_fragment_data.setAdapter(adapter);
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // beginRefreshing puts the layout into its refreshing state, which calls
        // onBGARefreshLayoutBeginRefreshing, so labels reload on every resume, including the first
        // display.
        onRefresh();
    }

    private void onRefresh(){
        sort_fragment_refresh.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout){
        // Each call queues its own 999 message and pending ones are removed only when the view is
        // destroyed, so several triggers within 500 ms each send a request.
        handler.sendEmptyMessageDelayed(999,500);
    }

    @Override
    public void onDestroyView() {
        // Removing all queued messages keeps a pending 999 from starting a request once the views
        // are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more, so the list changes only through full reloads.
        return false;
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A reply can still arrive after onDestroyView; without a view there is nothing to
            // update, so the message is dropped.
            if (getView() == null) return;
            switch (msg.what) {
                case 999:
                    ShowHttpHelper2_1.getInstance().get_all_labels(context,handler,0);
                    break;
                case 0:
                    result = ShowParser2_1.getInstance().parseSortMsg(msg.obj.toString(),0);
                    // Each reply replaces result with a newly parsed SortMsg; a nonzero code still
                    // ends the refresh but leaves the adapter's current items and shows the
                    // server's message.
                    switch (result.getCode()) {
                        case 0:
                            sort_fragment_refresh.endRefreshing();
                            adapter.setData(result.getModels());
                            break;
                        default:
                            sort_fragment_refresh.endRefreshing();
                            ShowDoTools.showTextToast(context,result.getMessage());
                            break;
                    }
                    break;
                case 100:
                    // Network failure ends the refresh too, so the pull-down header does not stay
                    // spinning.
                    ShowDoTools.showTextToast(context,context.getString(R.string.hint_net_dont_work));
                    sort_fragment_refresh.endRefreshing();
                    break;
            }
        }
    };
}
