/*
 * Lists the products of one type in a two-column grid sorted by price, ascending or descending,
 * with pull-to-refresh and paged load-more through ShowHttpHelper. Arguments supply the type id,
 * name and a flag, and loading and parsing happen only when that flag is 0. The parent picks the
 * order through receiveFatherMessage, which like refresh and becoming visible posts message 999
 * after 500 ms; 999 resets to page 1 and requests with reply code 0, while load-more requests the
 * next page with reply code 2. Replies under 0 replace the adapter's items and replies under 2
 * append to them, both parsed into the shared result field.
 */
package galsabex.showdo.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.group.adapter.GroupContentAdapter;
import galsabex.showdo.group.bean.ProductListMsg;

public class SortPriceFragment extends BaseFragment  implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private GroupContentAdapter adapter;

    private BGARefreshLayout group_content_refresh;
    private RecyclerView group_content_data;

    private GroupContentListActivity context;

    private ProductListMsg result;

    private int flag;
    private String type_id;
    private String type_name;

    /**
     * Order codes sent to the server: fragment_arrange_flag 4 picks the descending code, any other
     * value picks the ascending one.
     */
    private final String ascending_order_product_type = "3";
    private final String descending_order_product_type = "4";

    private final String TAG = SortMostHotFragment.class.getSimpleName();

    private TextView informtionation_cue;

    /**
     * Starts at 0, so until the parent sends 4 every request asks for ascending order.
     */
    private int fragment_arrange_flag = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.collection_fragment_common);
        Bundle bundle = getArguments();
        type_id = bundle.getString("type_id");
        type_name = bundle.getString("type_name");
        // getInt returns 0 when the key is missing, and 0 is the value that enables loading
        // throughout this class.
        flag = bundle.getInt("flag");
        group_content_refresh = getViewById(R.id.collection_fragment_refresh);
        group_content_data = getViewById(R.id.collection_fragment_data);
        informtionation_cue =  getViewById(R.id.informtionation_cue);
        context = (GroupContentListActivity) getActivity();
    }

    /**
     * Example: receiveFatherMessage(4) stores 4, and 500 ms later message 999 reloads page 1 of
     * type_id with order code "4"; an earlier pending 999 is not removed, so each call sends its
     * own request.
     */
    public void receiveFatherMessage(int arrange_flag){
        fragment_arrange_flag = arrange_flag;
        handler.sendEmptyMessageDelayed(999,500);
    }

    @Override
    protected void setListener() {
        group_content_refresh.setDelegate(this);
        // With a nonzero flag no adapter is created or attached, and the load and reply branches
        // below skip their work for the same flag.
        if (flag == 0) {
            result = new ProductListMsg();
            adapter = new GroupContentAdapter(context,result.getList(),flag);
            group_content_data.setAdapter(adapter);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        group_content_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
        group_content_data.setLayoutManager(gridLayoutManager);
        
    }

    @Override
    protected void onUserVisible() {
        handler.sendEmptyMessageDelayed(999,500);
    }

    /**
     * current_page is the last page requested and item_count the page size sent with every
     * request.
     */
    private int current_page = 1;
    private int item_count = 10;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.sendEmptyMessageDelayed(999,500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request and the failure branch of reply 2 lowers it again:
        // after pages 1 and 2, load-more asks for 3, and if that fails current_page returns to 2
        // so the next attempt asks for 3 again.
        current_page++;
        loadMoreContent(current_page);
        // Returning true keeps the layout in its loading-more state until endLoadingMore is called
        // from the reply.
        return true;
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 999:
                    onRefresh();
                    break;
                case 0:
                    if (flag == 0) {
                        result = ShowParser.getInstance().parseTypeProductList(msg.obj.toString());
                        switch (result.getCode()) {
                            case 0:
                                group_content_refresh.endRefreshing();
                                // A successful refresh replaces every item, dropping pages
                                // appended earlier.
                                adapter.setDatas(result.getList());
                                break;
                            default:
                                group_content_refresh.endRefreshing();
                                ShowDoTools.showTextToast(context, result.getMessage());
                                break;
                        }
                    }
                    break;
                case 2:
                    if (flag == 0) {
                        result = ShowParser.getInstance().parseTypeProductList(msg.obj.toString());
                        switch (result.getCode()) {
                            case 0:
                                group_content_refresh.endLoadingMore();
                                // Appends to the items already shown, so repeated load-mores build
                                // up the list page by page.
                                adapter.addDatas(result.getList());
                                break;
                            default:
                                group_content_refresh.endLoadingMore();
                                ShowDoTools.showTextToast(context, result.getMessage());
                                --current_page;
                                break;
                        }
                    }
                    break;
            }
        }
    };

    private void onRefresh(){
        // Resetting to page 1 makes the next load-more continue from page 2 of the freshly loaded
        // list.
        current_page = 1;
        loadContent(current_page);
    }

    private void loadContent(int current_page) {
        if (flag == 0) {
            if (fragment_arrange_flag == 4){
                ShowHttpHelper.getInstance().typeProductList(handler,type_id,current_page,item_count,descending_order_product_type,0);
            }else {
                ShowHttpHelper.getInstance().typeProductList(handler,type_id,current_page,item_count,ascending_order_product_type,0);
            }
        }
    }

    private void loadMoreContent(int current_page) {
        if (flag == 0) {
            if (fragment_arrange_flag == 4){
                ShowHttpHelper.getInstance().typeProductList(handler,type_id,current_page,item_count,descending_order_product_type,2);
            }else {
                ShowHttpHelper.getInstance().typeProductList(handler,type_id,current_page,item_count,ascending_order_product_type,2);
            }
        }
    }
}
