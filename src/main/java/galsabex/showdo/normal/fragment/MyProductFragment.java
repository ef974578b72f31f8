/*
 * Lists the user's own products in a two-column grid with pull-to-refresh and load-more, and can
 * return a chosen product to the hosting MyProductActivity. Starting a refresh posts message 999
 * after 500 ms, which resets the page to 1 and asks ShowHttpHelperNew.userVideo for 10 items.
 * Load-more raises the page and asks for the next one. The handler parses each reply with
 * ShowParserNew.user_video, replaces or appends the adapter's data and ends the spinner. Message 3
 * closes the activity with the carried product model as its result.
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
import galsabex.showdo.my.adapter.MyProductAdapter;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.my.bean.MyPageVideoMsg;
import galsabex.showdo.normal.listener.MyProductActivity;

/**
 * Function: 我的产品Fragment
 * Module ：galsabex.showdo.normal.fragment
 */
public class MyProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = MyProductFragment.class.getSimpleName();
    /**
     * Starts at 1, and onRefresh sets it to 1 again before every first-page request.
     */
    private int current_page = 1;

    private RecyclerView product_fragment_data;
    private BGARefreshLayout product_fragment_refresh;
    /**
     * Null until setListener creates an empty MyPageVideoMsg whose list seeds the adapter; each
     * reply then replaces it.
     */
    private MyPageVideoMsg result;
    private MyProductActivity context;
    private MyProductAdapter productAdapter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A network failure on refresh only ends the refresh state and shows a toast; the
                // list and the page stay unchanged.
                case 100:
                    product_fragment_refresh.endRefreshing();
                    ShowDoTools.showTextToast(context, MyProductFragment.this.getString(R.string.hint_net_dont_work));
                    break;

                // A network failure on load-more steps the page back, so with page 1 raised to 2,
                // the next load-more asks for page 2 again.
                case 101:
                    product_fragment_refresh.endLoadingMore();
                    --current_page;
                    ShowDoTools.showTextToast(context, MyProductFragment.this.getString(R.string.hint_net_dont_work));
                    break;

                // For a refresh reply, code 0 replaces the whole list through setDatas. Any other
                // code keeps the old list and shows the server's message.
                case 0:
                    result = ShowParserNew.getInstance().user_video(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            product_fragment_refresh.endRefreshing();
                            productAdapter.setDatas(result.getList());
                            break;
                        default:
                            product_fragment_refresh.endRefreshing();
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                // For a load-more reply, code 0 appends the parsed list through addDatas.
                case 2:
                    result = ShowParserNew.getInstance().user_video(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            product_fragment_refresh.endLoadingMore();
                            productAdapter.addDatas(result.getList());
                            break;
                        // On reply code 2 the page counter steps back, so the next load-more asks
                        // for the same page again. Other codes end the loading and show the server message.
                        case 2:
                            product_fragment_refresh.endLoadingMore();
                            --current_page;
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                        // Unlike reply code 2, this leaves the page raised, so the next load-more
                        // asks for the page after it.
                        default:
                            product_fragment_refresh.endLoadingMore();
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }
                    break;
                // The model is stored as a Parcelable under "serializable", so the receiver must
                // read it with that key. finish() closes the whole host activity.
                case 3:
                    MyPageVideoModelSerializable serializable = (MyPageVideoModelSerializable) msg.obj;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("serializable", serializable);
                    intent.putExtras(bundle);
                    context.setResult(0, intent);
                    context.finish();
                    break;
                // Reached 500 ms after a refresh begins; onRefresh restarts from page 1.
                case 999:
                    onRefresh();
                    break;

            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.my_product_fragment);
        product_fragment_refresh = (BGARefreshLayout) getViewById(R.id.product_fragment_refresh);
        product_fragment_data = (RecyclerView) getViewById(R.id.product_fragment_data);
        context = ((MyProductActivity) getActivity());
        // Needs arguments holding a "sendFragment" string, or getArguments() returns null and this
        // line throws. It writes the shared static Constants.father_tag.
        Constants.father_tag =  getArguments().getString("sendFragment");
    }

    @Override
    protected void setListener() {
        product_fragment_refresh.setDelegate(this);
        result = new MyPageVideoMsg();
        // The adapter is built from the new empty result list and the handler, and processLogic
        // attaches it, so this must run first.
        productAdapter = new MyProductAdapter(result.getList(), context, handler);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        product_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        product_fragment_data.setLayoutManager(layoutManager);
        product_fragment_data.setAdapter(productAdapter);
        // Fires the delegate's refresh callback, which loads the first page.
        product_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request; a failed request (101) or reply code 2 in case 2
        // undoes this.
        ++current_page;
        loadMoreContents(current_page);
        return true;
    }

    private void onRefresh(){
        current_page = 1;
        loadContents(current_page);
    }

    private void loadContents(int current_page) {
        // Passes 0 as the last argument, where loadMoreContents passes 2, matching the handler's
        // refresh and load-more reply branches. The page size is 10.
        ShowHttpHelperNew.getInstance().userVideo(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelperNew.getInstance().userVideo(handler, Constants.loginMsg.getAuth_token(), current_page, 10, 2);
    }
}
