/*
 * Shows a single-column list of recommended products with pull-to-refresh and load-more paging,
 * requesting pages of ten through ShowHttpHelper2_1. Replies and control messages arrive on the
 * shared handler, which parses replies with ShowParser2_1 and then replaces or appends the
 * adapter's data. current_page is shared by the load-more callback, which raises it, and the
 * handler, which lowers it when that page fails. setListener must run before processLogic, because
 * it creates the adapter that processLogic attaches to the list.
 */
package galsabex.showdo.square.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_1;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.square.SquareFragment;
import galsabex.showdo.square.adapter.SquareRecommendAdapter;
import galsabex.showdo.square.bean.RecommendHotestProductMsg;

public class SquareRecommentFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = SquareRecommentFragment.class.getSimpleName();
  private   BGARefreshLayout square_recommend_fragment_refresh;
  private   RecyclerView square_recommend_fragment_data;
    private  ImageView up_to_top_refresh;
 private SquareFragment parent;
    private Context context;
    /**
     * Holds the most recent parsed reply; each first-page or load-more reply overwrites it.
     */
    private RecommendHotestProductMsg result;
    private SquareRecommendAdapter adapter;


    @Override
    protected void onUserVisible() {

    }

    /**
     * Page last requested: starts at 1, reset to 1 on refresh, raised before a load-more and
     * lowered when that page fails.
     */
    private int current_page = 1;
    /**
     * Sent unchanged with every list request.
     */
    private final int phone_type =1;
    private int flag = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.square_recommend_fragment);
        square_recommend_fragment_refresh = getViewById(R.id.square_recommend_fragment_refresh);
        square_recommend_fragment_data = getViewById(R.id.square_recommend_fragment_data);
        up_to_top_refresh = getViewById(R.id.up_to_top_refresh);
        // Hidden until the scroll listener finds the list far enough down.
        up_to_top_refresh.setVisibility(View.GONE);
        up_to_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds all visible items, then jumps to the first row without animation.
                adapter.notifyDataSetChanged();
                square_recommend_fragment_data.scrollToPosition(0);
            }
        });
        // The fragment must sit inside a SquareFragment, or this cast fails; its getParent()
        // supplies the context later used for toasts and for starting the login screen.
        parent = (SquareFragment) getParentFragment();
        context = parent.getParent();

    }

    @Override
    protected void setListener() {
        square_recommend_fragment_refresh.setDelegate(this);
        result = new RecommendHotestProductMsg();
        // The adapter starts with the model list of an empty message object and is also given the
        // handler; replies later swap or extend its rows through setDatas and addDatas.
        adapter = new SquareRecommendAdapter(context, result.getSquareRecommendModels(), handler);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        square_recommend_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        int staggeredTypes = StaggeredGridLayoutManager.VERTICAL;
        // A staggered grid with one span lays the items out as a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,staggeredTypes);
        square_recommend_fragment_data.setLayoutManager(layoutManager);
        square_recommend_fragment_data.setAdapter(adapter);
        square_recommend_fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RECOMMEND_POSITION is a shared static read on every scroll; the button shows
                // only above 8, so 9 shows it and 8 hides it.
                if(Constants.RECOMMEND_POSITION>8){
                  up_to_top_refresh.setVisibility(View.VISIBLE);
                }else{
                    up_to_top_refresh.setVisibility(View.GONE);
                }


            }
        });
        // Starting the refresh fires the delegate callback below, which schedules the first page
        // load.
        square_recommend_fragment_refresh.beginRefreshing();
    }

    /**
     * Page size sent with every request.
     */
    private int page_count = 10;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
       // Waits 500 ms; message 999 then runs onRefresh from the handler.
       handler.sendEmptyMessageDelayed(999,500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
         // The page is raised before the request. On an error code or a failed request it is
         // lowered again so the same page is retried.
         current_page++;
        // Example: with page 3 loaded, page 4 is requested; if it fails, case 2 or case 100 brings
        // current_page back to 3.
        loadMoreContents(current_page);
        return true;
    }

    /**
     * Handles every list reply and control message; for cases 0 and 2, msg.obj is read as the
     * response text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://首页数据返回
                    // The first-page reply replaces result. With code 0 the adapter's whole list
                    // is swapped for this page; otherwise the refresh ends and the server message
                    // is shown as a toast.
                    result = ShowParser2_1.getInstance().parseRecommendProduct(msg.obj.toString());
             switch (result.getCode()){
                 case  0:
                     square_recommend_fragment_refresh.endRefreshing();
                     adapter.setDatas(result.getSquareRecommendModels());
                     break;
                 default:
                     square_recommend_fragment_refresh.endRefreshing();
                     ShowDoTools.showTextToast(parent.getParent(), result.getMessage());
                     break;
             }
                    break;
                case 2://加载更多数据返回
                    result = ShowParser2_1.getInstance().parseRecommendProduct(msg.obj.toString());
                    // Any non-zero code ends the load-more indicator, lowers the raised page and
                    // shows the server message.
                    switch (result.getCode()){
                        case  0:
                            square_recommend_fragment_refresh.endLoadingMore();
                            adapter.addDatas(result.getSquareRecommendModels());
                            break;
                        case  2:
                        default:
                            square_recommend_fragment_refresh.endLoadingMore();
                            current_page--;
                            ShowDoTools.showTextToast(parent.getParent(), result.getMessage());
                            break;
                    }
                    break;
                case 100:
                    // Stops both indicators. The page is lowered only while a load-more is
                    // running, because a refresh resets current_page without raising it.
                    if (square_recommend_fragment_refresh.isLoadingMore()) {
                        current_page--;
                    }
                    square_recommend_fragment_refresh.endRefreshing();
                    square_recommend_fragment_refresh.endLoadingMore();
                    break;
                case 4://跳到登陆页面去
                    // Opens the login screen from the parent's context.
                    loginInfo();
                    break;
                case  999:
                    onRefresh();
                    break;

            }
        }
    };

    private void loadContents(int page) {
        // Passes 0 where loadMoreContents passes 2, the same numbers the handler uses for its
        // first-page and load-more cases.
        ShowHttpHelper2_1.getInstance().recommend_product_list(handler, page, page_count,phone_type,0);
    }

    private void loadMoreContents(int current_page) {
        // The parameter shadows the field but gets the same value from the load-more callback.
        ShowHttpHelper2_1.getInstance().recommend_product_list(handler, current_page, page_count,phone_type,2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onRefresh(){
        // Reset to 1 so the next load-more asks for page 2; rows from later pages go once case 0
        // replaces the adapter data.
        current_page = 1;
        loadContents(current_page);
    }

    public void loginInfo(){
        Intent intent = new Intent(context,MyLoginRegActivity.class);
        context.startActivity(intent);
    }

}
