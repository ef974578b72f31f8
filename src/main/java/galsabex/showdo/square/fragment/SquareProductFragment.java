/*
 * Shows a paged two-column grid of products under a pull-to-refresh layout, 20 items per page,
 * with a header view supplied by DataEngine. processLogic starts the first load by calling
 * beginRefreshing; the delegate callback posts what 999 after 500 ms, and that reloads page 1.
 * Replies come back on one handler: what 0 replaces the adapter's data, what 2 appends to it, and
 * what 100 stops both indicators and toasts the text in msg.obj. current_page rises before each
 * load-more and falls back when that reply's code is not 0. The code relies on initView running
 * before setListener and setListener before processLogic.
 */
package galsabex.showdo.square.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DataEngine;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.square.SquareFragment;
import galsabex.showdo.square.adapter.SquareProductAdapter;
import galsabex.showdo.square.bean.DiscoverHotestDouMsg;

public class SquareProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private SquareFragment parent;
    private Context context;
    private BGARefreshLayout square_product_fragment_refresh;
    private RecyclerView square_product_fragment_data;
    private SquareProductAdapter adapter;
    private DiscoverHotestDouMsg result;
    /**
     * 20 products per page.
     */
    private int page_count = 20;
    private int current_page = 1;
    private static final String TAG = SquareProductFragment.class.getSimpleName();
    private ImageView up_to_top_refresh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.square_product_fragment);
        square_product_fragment_refresh = (BGARefreshLayout) getViewById(R.id.square_product_fragment_refresh);
        square_product_fragment_data = (RecyclerView) getViewById(R.id.square_product_fragment_data);
        up_to_top_refresh = (ImageView) getViewById(R.id.up_to_top_refresh);
        up_to_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyDataSetChanged();
                square_product_fragment_data.scrollToPosition(0);
            }
        });
        // The parent must be a SquareFragment; context is taken from it for the adapter, the
        // header view and toasts.
        parent = (SquareFragment) getParentFragment();
        context = parent.getParent();
    }


    @Override
    protected void setListener() {
        square_product_fragment_refresh.setDelegate(this);
        // The adapter is seeded with the list of an empty message object until the first reply
        // arrives.
        result = new DiscoverHotestDouMsg();
        adapter = new SquareProductAdapter(result.getDiscoverHotestDouModels(), context);
        ListView listView = new ListView(context);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The header comes from DataEngine and is shared code, unlike the inflated banner header
        // of the normal-video list.
        View headerView = DataEngine.getInstance().getCustomHeaderView(context);
        square_product_fragment_refresh.setCustomHeaderView(headerView, true);
        // 设置下拉刷新和上拉加载更多的风格   参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mApp, true);
        square_product_fragment_refresh.setRefreshViewHolder(refreshViewHolder);
        // Two spans lay the products out in two staggered vertical columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        square_product_fragment_data.setLayoutManager(layoutManager);
        square_product_fragment_data.setAdapter(adapter);
        //滑动监听
        square_product_fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visibility follows the shared static Constants.SHOWSHOP_POSITION; the arrow
                // shows once it exceeds 16.
                if (Constants.SHOWSHOP_POSITION > 16) {
                    up_to_top_refresh.setVisibility(View.VISIBLE);
                } else {
                    up_to_top_refresh.setVisibility(View.GONE);
                }
            }
        });
        // With the delegate set in setListener, this runs onBGARefreshLayoutBeginRefreshing, so
        // the first page also arrives through the 500 ms delayed 999 path.
        square_product_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Case 0 is page 1, case 2 a further page, 999 the delayed reload, and 100 an error
            // carrying display text in msg.obj.
            switch (msg.what) {
                case 0:
                    result = ShowParser1_9.getInstance().parseHotestDouProduct(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            square_product_fragment_refresh.endRefreshing();
                            adapter.setDatas(result.getDiscoverHotestDouModels());
                            break;
                        default:
                            square_product_fragment_refresh.endRefreshing();
                            ShowDoTools.showTextToast(parent.getParent(), result.getMessage());
                    }
                    break;
                case 2:
                    result = ShowParser1_9.getInstance().parseHotestDouProduct(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            square_product_fragment_refresh.endLoadingMore();
                            adapter.addDatas(result.getDiscoverHotestDouModels());
                            break;
                        default:
                            square_product_fragment_refresh.endLoadingMore();
                            // For example, a failed page 4 sets current_page back to 3, so the
                            // next load-more asks for page 4 again.
                            current_page--;
                            ShowDoTools.showTextToast(parent.getParent(), result.getMessage());
                            break;
                    }
                    break;
                case 999:

                    // Only the product list reloads here; the header view is not refetched.
                    onRefresh();
                    break;
                case 100:
                    // Both indicators are ended because an error may come from either a refresh or
                    // a load-more.
                    square_product_fragment_refresh.endRefreshing();
                    square_product_fragment_refresh.endLoadingMore();
                    ShowDoTools.showTextToast(parent.getParent(), msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The reload happens 500 ms later through case 999.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page number advances before the request; case 2 undoes this when the reply's code is
        // not 0.
        current_page += 1;
        loadMoreContents(current_page);
        // Returning true keeps the footer in its loading state until endLoadingMore is called.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getProduct_stotck_num(String productid) {
        // Sends the product-model request for productid, and its reply is posted to the same
        // handler as the list replies.
        ShowHttpHelper.getInstance().GetProductModel(handler, productid);
    }

    /**
     * Both loaders call hotest_dou_product; the last argument picks the handler case: 0 replaces
     * the list, 2 appends to it.
     */
    private void loadContents(int current_page) {
        ShowHttpHelper1_9.getInstance().hotest_dou_product(handler, current_page, page_count, 0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelper1_9.getInstance().hotest_dou_product(handler, current_page, page_count, 2);
    }

    /**
     * Resets paging so the next load-more requests page 2.
     */
    public void onRefresh() {
        current_page = 1;
        loadContents(current_page);
    }


}
