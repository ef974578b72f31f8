/*
 * Shows a three-column staggered grid of product types loaded through ShowHttpHelper2_1, reloaded
 * by pull-down and on every resume. setListener builds the adapter over an empty SortMsg list and
 * processLogic attaches it, so they must run in that order. Starting a refresh posts message 999
 * after 500 ms; 999 sends the request with this handler, what 0 carries the reply parsed by
 * parseSortMsg with 1 as its second argument, and what 100 shows the no-network hint.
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
import galsabex.showdo.group.adapter.SortProductAdapter;
import galsabex.showdo.group.bean.SortMsg;
import galsabex.showdo.main.MainActivity;

public class SortProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout sort_fragment_refresh;
    private RecyclerView sort_fragment_data;
    private MainActivity context;
    private final static String TAG = SortProductFragment.class.getSimpleName();
    private SortMsg result;
    private SortProductAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sort_product);
        sort_fragment_refresh = getViewById(R.id.sort_fragment_refresh);
        sort_fragment_data = getViewById(R.id.sort_fragment_data);
        context = (MainActivity) getActivity();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        sort_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        // Three spans laid out vertically, so items flow into three columns of varying height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        sort_fragment_data.setLayoutManager(layoutManager);
        sort_fragment_data.setAdapter(adapter);
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void setListener() {
        sort_fragment_refresh.setDelegate(this);
        result = new SortMsg();
        // The adapter is created once over the empty list and later receives parsed models through
        // setData.
        adapter = new SortProductAdapter(result.getModels(),context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // beginRefreshing puts the layout into its refreshing state, which calls
        // onBGARefreshLayoutBeginRefreshing, so product types reload on every resume, including
        // the first display.
        onRefresh();
    }

    private void onRefresh(){
       sort_fragment_refresh.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout){
        // Every trigger queues another 999 message; pending ones are removed only when the view is
        // destroyed.
        handler.sendEmptyMessageDelayed(999,500);
    }

    @Override
    public void onDestroyView() {
        // Removing all queued messages stops a pending 999 from sending a request after the view
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more, so the list comes only from full reloads.
        return false;
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A reply can arrive after onDestroyView; with no view left the message is ignored
            // rather than touching destroyed widgets.
            if (getView() == null) return;
            switch (msg.what) {
                case 999:
                    ShowHttpHelper2_1.getInstance().product_type(context,handler,0);
                    break;
                case 0:
                    result = ShowParser2_1.getInstance().parseSortMsg(msg.obj.toString(),1);
                    // Here the adapter gets its data before the refresh ends; a nonzero code keeps
                    // the current items and shows the server's message.
                    switch (result.getCode()) {
                        case 0:
                            adapter.setData(result.getModels());
                            sort_fragment_refresh.endRefreshing();
                            break;
                        default:
                            ShowDoTools.showTextToast(context,result.getMessage());
                            sort_fragment_refresh.endRefreshing();
                            break;
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(context,context.getString(R.string.hint_net_dont_work));
                    // Network failure also ends the refresh so the header does not stay in its
                    // loading state.
                    sort_fragment_refresh.endRefreshing();
                    break;
            }
        }
    };


}
