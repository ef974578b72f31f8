/*
 * Shows one category's items as a two-column, pull-to-refresh grid, fetched ten per page over HTTP
 * with sort value "2" (or 1 for topic requests). The int flag from the fragment arguments selects
 * one of three request, parser and adapter families, and every method branches on it in the same
 * way. Each request carries the handler, and replies return through it as message 0 for page 1 or
 * 2 for later pages; they are then parsed into the adapter. Message 999 reloads from page 1, and
 * message 100 hands a video id back to the host activity and closes it. current_page is shared by
 * the refresh and load-more paths.
 */
package galsabex.showdo.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_1;
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.common.tool.ShowParser2_3;
import galsabex.showdo.group.adapter.GroupContentAdapter;
import galsabex.showdo.group.bean.ProductListMsg;
import galsabex.showdo.group.bean.SortNormalMsg;
import galsabex.showdo.normal.adapter.TopicPlateAdapter;
import galsabex.showdo.normal.bean.TopicPlateMsg;

public class SortMostNewFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private final int type = 1;
    /**
     * Sort value sent with flag 1 label requests; SortMostHotFragment sends "1", so this string is
     * what makes the two lists differ.
     */
    private final String normal_type = "2";
    /**
     * Sort value sent with flag 0 product-list requests.
     */
    private final String product_type = "2";
    private String TAG = SortMostHotFragment.class.getSimpleName();
    private ProductListMsg result;
    private SortNormalMsg result1;
    private TopicPlateMsg result2;
    private BGARefreshLayout group_content_refresh;
    private RecyclerView group_content_data;
    private GroupContentAdapter adapter;
    private TopicPlateAdapter topicPlateAdapter;
    private TextView informtionation_cue;
    /**
     * Selects the data source: 0 product list, 1 label list, 2 topic plates. With any other value
     * no adapter is attached, and loads and replies all do nothing.
     */
    private int flag;
    private String type_id;
    private String type_name;
    /**
     * 1-based page number. A refresh sets it to 1, load-more increments it before the request, and
     * a failed load-more decrements it.
     */
    private int current_page = 1;
    /**
     * Page size for every request.
     */
    private int item_count = 10;
    private GroupContentListActivity context;
    /**
     * No Looper is given, so it binds to the thread that constructs the fragment; adapters and the
     * refresh layout are only touched from here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Page-1 reply. Code 0 replaces the adapter's rows with the parsed list; any other
                // code leaves the rows as they were and toasts the server message. endRefreshing
                // is called on both paths so the spinner always closes.
                case 0://刷新
                    if (flag == 0) {
                        result = ShowParser.getInstance().parseTypeProductList(msg.obj.toString());
                        switch (result.getCode()) {
                            case 0:
                                group_content_refresh.endRefreshing();
                                adapter.setDatas(result.getList());
                                break;
                            default:
                                group_content_refresh.endRefreshing();
                                ShowDoTools.showTextToast(context, result.getMessage());
                                break;
                        }
                    } else if (flag == 1) {
                        result1 = ShowParser2_1.getInstance().parseSortNormalMsg(msg.obj.toString());
                        switch (result1.getCode()) {
                            case 0:
                                group_content_refresh.endRefreshing();
                                adapter.setDatas(result1.getModels());
                                break;
                            default:
                                group_content_refresh.endRefreshing();
                                ShowDoTools.showTextToast(context, result1.getMessage());
                                break;
                        }
                    } else if (flag == 2) {
                        result2 = ShowParser2_3.getInstance().get_topic_normal_video_list(msg.obj.toString());
                        switch (result2.getCode()) {
                            case 0:
                                group_content_refresh.endRefreshing();
                                topicPlateAdapter.setDatas(result2.getTopicPlateModels());
                                break;
                            default:
                                group_content_refresh.endRefreshing();
                                ShowDoTools.showTextToast(context, result2.getMessage());
                                break;
                        }
                    }
                    break;
                // Load-more reply: success appends with addDatas. On failure current_page is
                // undone, so if page 4 fails it drops back to 3 and the next swipe requests page 4
                // again.
                case 2://加载更多
                    if (flag == 0) {
                        result = ShowParser.getInstance().parseTypeProductList(msg.obj.toString());
                        switch (result.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                adapter.addDatas(result.getList());
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                ShowDoTools.showTextToast(context, result.getMessage());
                                current_page--;
                                break;
                        }
                    } else if (flag == 1) {
                        result1 = ShowParser2_1.getInstance().parseSortNormalMsg(msg.obj.toString());
                        switch (result1.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                adapter.addDatas(result1.getModels());
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                ShowDoTools.showTextToast(context, result1.getMessage());
                                current_page--;
                                break;
                        }
                    } else if (flag == 2) {
                        result2 = ShowParser2_3.getInstance().get_topic_normal_video_list(msg.obj.toString());
                        switch (result2.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                topicPlateAdapter.addDatas(result2.getTopicPlateModels());
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                current_page--;
                                ShowDoTools.showTextToast(context, result2.getMessage());
                                break;
                        }
                    }
                    break;
                // Arrives 500 ms after onUserVisible or a pull; each post makes its own page-1
                // request, so two posts within that delay load twice.
                case 999:
                    onRefresh();
                    break;
                // String.valueOf turns a null obj into the text "null". The result is set before
                // finish so the caller receives it.
                case 100://设置返回值
                    Intent intent = new Intent();
                    intent.putExtra("setResult", "setResult");
                    intent.putExtra("normal_video_id", String.valueOf(msg.obj));
                    context.setResult(0, intent);
                    context.finish();
                    break;
            }
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setContentView(R.layout.collection_fragment_common);
        Bundle bundle = this.getArguments();
        type_id = bundle.getString("type_id");
        type_name = bundle.getString("type_name");
        flag = bundle.getInt("flag");
        group_content_refresh = getViewById(R.id.collection_fragment_refresh);
        group_content_data = getViewById(R.id.collection_fragment_data);
        informtionation_cue = getViewById(R.id.informtionation_cue);
        context = (GroupContentListActivity) this.getActivity();
    }

    @Override
    protected void setListener() {
        group_content_refresh.setDelegate(this);
        if (flag == 0) {
            result = new ProductListMsg();
            adapter = new GroupContentAdapter(context, result.getList(), flag);
            group_content_data.setAdapter(adapter);
        } else if (flag == 1) {
            result1 = new SortNormalMsg();
            adapter = new GroupContentAdapter(context, result1.getModels(), flag);
            group_content_data.setAdapter(adapter);
        } else if (flag == 2) {
            result2 = new TopicPlateMsg();
            topicPlateAdapter = new TopicPlateAdapter(context, handler, result2.getTopicPlateModels());
            group_content_data.setAdapter(topicPlateAdapter);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        group_content_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        group_content_data.setLayoutManager(layoutManager);

    }

    @Override
    protected void onUserVisible() {
        handler.sendEmptyMessageDelayed(999, 500);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        current_page++;
        loadMoreContent(current_page);
        return true;
    }

    /**
     * Always starts again from page 1, dropping the page reached by load-more.
     */
    private void onRefresh() {
        current_page = 1;
        loadContent(current_page);
    }

    /**
     * Passes 0, the value the handler's page-1 branch switches on. Flag 2 sends type_name, the
     * login token and sort value 1 in place of type_id.
     */
    private void loadContent(int current_page) {
        if (flag == 0)
            ShowHttpHelper.getInstance().typeProductList(handler, type_id, current_page, item_count, product_type, 0);
        else if (flag == 1)
            ShowHttpHelper2_1.getInstance().label_normal_list(context, handler, type_id, current_page, item_count, normal_type, 0);
        else if (flag == 2)
            ShowHttpHelper2_3.getInstance().get_topic_normal_video_list(handler, current_page, item_count, Constants.loginMsg.getAuth_token(), type_name, 1, 0);
    }

    /**
     * Mirrors loadContent but passes 2, so replies append to the list and failures roll
     * current_page back.
     */
    private void loadMoreContent(int current_page) {
        if (flag == 0)
            ShowHttpHelper.getInstance().typeProductList(handler, type_id, current_page, item_count, product_type, 2);
        else if (flag == 1)
            ShowHttpHelper2_1.getInstance().label_normal_list(context, handler, type_id, current_page, item_count, normal_type, 2);
        else if (flag == 2)
            ShowHttpHelper2_3.getInstance().get_topic_normal_video_list(handler, current_page, item_count, Constants.loginMsg.getAuth_token(), type_name, 1, 2);
    }
}
