/*
 * Lists the user's favourite products in a two-column grid with pull-to-refresh and load-more, and
 * can hand a chosen product back to the hosting MyProductActivity. Starting a refresh posts
 * message 999 to the handler after 500 ms; that resets the page to 1 and asks ShowHttpHelperNew
 * for 10 items. Load-more raises the page first and then asks for that page. Replies come back
 * through the same handler, which parses them with ShowParserNew, then replaces or appends the
 * adapter's data and ends the refresh or loading state. Message 3 carries a product model and ends
 * the activity with that model as its result.
 */
package galsabex.showdo.normal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.adapter.collection.MyCollectionProductAdapter;
import galsabex.showdo.my.bean.MyCollectionMsg;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.normal.listener.MyProductActivity;

/**
 * Function: 我的收藏产品Fragment
 * Module ：galsabex.showdo.normal.fragment
 */
public class MyFavoritesProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = MyFavoritesProductFragment.class.getSimpleName();
    /**
     * Starts at 0, but onRefresh sets it to 1 before the first request. Load-more raises it before
     * asking, and the failure branches lower it again. For example, it goes from 1 to 2 for a
     * load-more, falls back to 1 on a failed reply, and the next load-more asks for page 2 again.
     */
    private int current_page;
    private MyProductActivity context;
    private RecyclerView favorites_product_fragment_data;
    private BGARefreshLayout favorites_product_fragment_refresh;
    private MyCollectionProductAdapter adapter;
    /**
     * Starts as an empty message so its list can seed the adapter in setListener; each reply then
     * replaces it with the parser's result.
     */
    private MyCollectionMsg result = new MyCollectionMsg();
    /**
     * Sent as the collect type with every favourites request, while flag is passed to the parser;
     * both stay fixed for this fragment.
     */
    private final String collect_type = "2";
    private final int flag = 1;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A network failure on refresh only ends the refresh state. The page stays as it
                // is and the adapter keeps its current list.
                case 100:
                    favorites_product_fragment_refresh.endRefreshing();
                    ShowDoTools.showTextToast(context, MyFavoritesProductFragment.this.getString(R.string.hint_net_dont_work));
                    break;

                // A network failure on load-more steps back the page that
                // onBGARefreshLayoutBeginLoadingMore raised, so the same page is requested next
                // time.
                case 101:
                    favorites_product_fragment_refresh.endLoadingMore();
                    --current_page;
                    ShowDoTools.showTextToast(context, MyFavoritesProductFragment.this.getString(R.string.hint_net_dont_work));
                    break;

                // For a refresh reply, code 0 replaces the whole list through setDatas. Any other
                // code keeps the old list and shows the server's message.
                case 0:
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(), flag);
                    switch (result.getCode()) {
                        case 0:
                            favorites_product_fragment_refresh.endRefreshing();
                            adapter.setDatas(result.getList());
                            break;
                        default:
                            favorites_product_fragment_refresh.endRefreshing();
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                // For a load-more reply, code 0 appends through addDatas. Any nonzero code steps
                // the page back, the same as a network failure.
                case 2:
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(), flag);
                    switch (result.getCode()) {
                        case 0:
                            favorites_product_fragment_refresh.endLoadingMore();
                            adapter.addDatas(result.getList());
                            break;
                        default:
                            favorites_product_fragment_refresh.endLoadingMore();
                            --current_page;
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;

                // The model is stored as a Parcelable under "serializable", so the receiver must
                // read it with that key. finish() closes the host activity, not only this
                // fragment.
                case 3:
                    MyPageVideoModelSerializable serializable = (MyPageVideoModelSerializable) msg.obj;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("serializable", serializable);
                    intent.putExtras(bundle);
                    context.setResult(0, intent);
                    context.finish();
                    break;

                // Reached 500 ms after a refresh begins; onRefresh then restarts from page 1.
                case 999:
                    onRefresh();
                    break;

            }

        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.my_favorites_product_fragment);
        favorites_product_fragment_refresh = (BGARefreshLayout) getViewById(R.id.favorites_product_fragment_refresh);
        favorites_product_fragment_data = (RecyclerView) getViewById(R.id.favorites_product_fragment_data);
        context = ((MyProductActivity) getActivity());
        // Needs arguments holding a "sendFragment" string: without arguments, getArguments()
        // returns null and this line throws. It writes the shared static Constants.father_tag, so
        // the value from the last fragment to run this is the one kept.
        Constants.father_tag =  getArguments().getString("sendFragment");
    }

    @Override
    protected void setListener() {
        favorites_product_fragment_refresh.setDelegate(this);
        // The adapter is built here from the handler and result's list, and processLogic attaches
        // it, so this must run before processLogic.
        adapter = new MyCollectionProductAdapter(context, handler, result.getList(), 1);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        favorites_product_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        favorites_product_fragment_data.setLayoutManager(layoutManager);
        favorites_product_fragment_data.setAdapter(adapter);
        // Fires the delegate's refresh callback, which is how the first page gets loaded.
        favorites_product_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(999, 500);
    }

    /**
     * Raises the page before asking for it; returning true keeps the layout in its loading-more
     * state until the handler calls endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        ++current_page;
        loadMoreContents(current_page);
        return true;
    }

    private void onRefresh(){
        current_page = 1;
        loadContents(current_page);
    }

    private void loadContents(int current_page) {
        // Passes 0 as the last argument, where loadMoreContents passes 2, matching the numbers of
        // the handler's refresh and load-more reply branches. The page size is 10.
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(), current_page, 10, collect_type, 1, 0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(), current_page, 10, collect_type, 1, 2);
    }
}
