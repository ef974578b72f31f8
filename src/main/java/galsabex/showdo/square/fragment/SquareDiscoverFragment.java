/*
 * Shows a single-column list of hot entries, with two tab buttons that switch between a
 * normal-video kind and a product kind. Each load starts from a Handler message, 999 or 1000,
 * posted 500 ms after a pull-to-refresh, a tab click or the fragment becoming visible. The load
 * method then picks a page and requests it, passing this Handler. A message 0 reply is parsed and
 * pushed into the adapter. The page number lives in the shared Constants.around_current_page, and
 * refreesh_flag chooses the kind used by later loads and retries.
 */
package galsabex.showdo.square.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.square.SquareFragment;
import galsabex.showdo.square.adapter.SquareDiscoverAdapter;
import galsabex.showdo.square.bean.DiscoverHotestProductMsg;

public class SquareDiscoverFragment extends BaseFragment
        implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout square_discover_fragment_refresh;
    private RecyclerView square_discover_fragment_data;
    private SquareDiscoverAdapter adapter;
    private Context context;
    private SquareFragment parent;
    /**
     * These kind codes are sent with each request and to the adapter.
     */
    private final int normal_type = 2;
    private final int product_type = 1;
    private ImageView up_to_top_refresh;
    /**
     * Holds the last parsed response and is replaced by each message 0.
     */
    private DiscoverHotestProductMsg result;
    private Button normal_tab;
    private Button product_tab;
    private int normal_flag = 0;//0，表示原始值，1表示不需要理会第一个
    private int product_flag = 0;//0，表示原始值，1表示不需要理会第一个
    /**
     * This is the page count from the most recent response of either kind, since both tabs share
     * this field.
     */
    private int total_page_count = 0;
    //1刷新normal，2刷新product
    private int refreesh_flag=1;

    private static final String TAG = SquareDiscoverFragment.class.getSimpleName();

    /**
     * Messages 0 and 100 carry text in msg.obj. Messages 999 and 1000 carry nothing and only start
     * a load.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    result = ShowParser1_9.getInstance().parseHotestProduct(msg.obj.toString());
                    total_page_count = result.getTotal_page_count();
                    // Code 0 shows the page and scrolls to the top, code 2 tries another page, and
                    // any other code only stops the refresh indicator.
                    switch (result.getCode()) {
                        case 0:
                            square_discover_fragment_refresh.endRefreshing();
                            adapter.setDatas(result.getDiscoverHotestProductModels());
                            square_discover_fragment_data.smoothScrollToPosition(0);
                            break;
                        case 2:
                            // With no page count there is no page to choose, so it stops and shows
                            // the server's message instead of retrying.
                            if (total_page_count > 0) {
                                // Retries on another page chosen from the known page count, of
                                // the kind of the tab that asked.
                                Constants.around_current_page = Utils.random(total_page_count, Constants.around_current_page);
                                ShowHttpHelper1_9.getInstance().hotest_product(context, handler, Constants.around_current_page, refreesh_flag == 1 ? normal_type : product_type, 0);
                            } else {
                                square_discover_fragment_refresh.endRefreshing();
                                ShowDoTools.showTextToast(parent.getParent(), result.getMessage());
                            }
                            break;
                        default:
                            square_discover_fragment_refresh.endRefreshing();
                            break;
                    }
                    break;
                case 100:
                    square_discover_fragment_refresh.endRefreshing();
                    ShowDoTools.showTextToast(parent.getParent(), msg.obj.toString());
                    break;
                case 999:
                    normalLoadContents();
                    break;

                case 1000:
                    productLoadContents();
                    break;
            }
        }
    };

    @Override
    protected void onUserVisible() {
        // Each time the tab becomes visible it reloads the last chosen tab button's kind after
        // 500 ms.
        handler.sendEmptyMessageDelayed(refreesh_flag == 1 ? 999 : 1000, 500);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.square_discover_fragment);
        square_discover_fragment_refresh = getViewById(R.id.square_discover_fragment_refresh);
        square_discover_fragment_data = getViewById(R.id.square_discover_fragment_data);
        normal_tab=getViewById(R.id.normal_tab);
        product_tab=getViewById(R.id.product_tab);
        normal_tab.setOnClickListener(this);
        product_tab.setOnClickListener(this);


        up_to_top_refresh = getViewById(R.id.up_to_top_refresh);
        up_to_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                square_discover_fragment_data.scrollToPosition(0);
            }
        });
        // This fragment must be nested in SquareFragment, because the cast throws otherwise. The
        // context used for requests and for the adapter is that parent's getParent().
        parent = ((SquareFragment) getParentFragment());
        context = parent.getParent();
    }


    @Override
    protected void setListener() {
        square_discover_fragment_refresh.setDelegate(this);
        // A fresh response object gives the adapter an empty list to start from.
        result = new DiscoverHotestProductMsg();

        // refreesh_flag starts at 1, so a newly created fragment builds the adapter with
        // normal_type. Tab clicks later change only the request kind, not this argument.
        if(refreesh_flag==1){
            adapter = new SquareDiscoverAdapter(context, result.getDiscoverHotestProductModels(), normal_type);

        }else {
            adapter = new SquareDiscoverAdapter(context, result.getDiscoverHotestProductModels(), product_type);

        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        square_discover_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        // One span in a vertical staggered grid lays the entries out as a single column.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        square_discover_fragment_data.setLayoutManager(layoutManager);

        // This uses the adapter built in setListener, so that method must have run before this
        // one.
        square_discover_fragment_data.setAdapter(adapter);
        square_discover_fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visibility follows the shared Constants.FOUND_POSITION, not this list's own
                // scroll offset; the button shows only when that value is above 8.
                if (Constants.FOUND_POSITION > 8) {
                    up_to_top_refresh.setVisibility(View.VISIBLE);
                } else {
                    up_to_top_refresh.setVisibility(View.GONE);
                }
            }
        });
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which schedules the first
        // load.
        square_discover_fragment_refresh.beginRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();



    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if(refreesh_flag==1){
            handler.sendEmptyMessageDelayed(999, 500);
        }else{
            handler.sendEmptyMessageDelayed(1000, 500);
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Load-more is declined. New pages come only from pull-to-refresh, tab clicks and the
        // fragment becoming visible.
        return false;
    }

    /**
     * Example: the first call asks for page 1, and if that reply reports 4 pages, the next call
     * requests Utils.random(4, 1). While the page count is 0, the page number stays the same and
     * is requested again.
     */
    private void normalLoadContents() {
        if (normal_flag == 0) {//第一次加载第一页
            Constants.around_current_page = 1;
            normal_flag = 1;
        } else {//之后每一次加载都是随机
            if (total_page_count > 0) {
                Constants.around_current_page = Utils.random(total_page_count, Constants.around_current_page);
            }
        }
        ShowHttpHelper1_9.getInstance().hotest_product(context, handler, Constants.around_current_page, normal_type, 0);
    }

    /**
     * Works like normalLoadContents but keeps its own first-load flag. It shares the page number
     * and page count, so the first product load after a tab switch still asks for page 1.
     */
    private void productLoadContents() {
        if (product_flag == 0) {//第一次加载第一页
            Constants.around_current_page = 1;
            product_flag = 1;
        } else if (total_page_count > 0) {//之后每一次加载都是随机
            Constants.around_current_page = Utils.random(total_page_count, Constants.around_current_page);
        }
        ShowHttpHelper1_9.getInstance().hotest_product(context, handler, Constants.around_current_page, product_type, 0);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_tab:
                refreesh_flag=1;
                normal_tab.setTextColor(Color.parseColor("#F83269"));
                product_tab.setTextColor(Color.parseColor("#1A1A1A"));
                // The load runs 500 ms later through the handler. The text colours are set twice,
                // and the resource colours, being set last, are the ones that stay.
                handler.sendEmptyMessageDelayed(999, 500);

                normal_tab.setTextColor(this.getResources().getColor(R.color.red_1_9));
                product_tab.setTextColor(this.getResources().getColor(R.color.zhunhei));
                break;
            case R.id.product_tab:
                refreesh_flag=2;
                product_tab.setTextColor(Color.parseColor("#F83269"));
                normal_tab.setTextColor(Color.parseColor("#1A1A1A"));
                // The order matches the normal tab, so the resource colours set below override the
                // parsed ones.
                handler.sendEmptyMessageDelayed(1000, 500);


                normal_tab.setTextColor(this.getResources().getColor(R.color.zhunhei));
                product_tab.setTextColor(this.getResources().getColor(R.color.red_1_9));
                break;

        }
    }
}
