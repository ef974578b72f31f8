/*
 * Shows the user's favorited products in a two-column grid with pull-to-refresh and load-more, ten
 * per page, filtered by collect_type and detailType. setListener builds the adapter and
 * processLogic attaches it and starts a refresh, which reaches onRefresh only after a 500 ms delay
 * through message 999. Every list reply and item message is handled by one Handler keyed on
 * msg.what, and the handler also decrements current_page when a load-more fails.
 * fatherHandlerNotification forwards a message code to the hosting activity's handler.
 */
package galsabex.showdo.my.fragments.collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.MyCollectionActivity;
import galsabex.showdo.my.adapter.collection.MyCollectionProductAdapter;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.bean.MyCollectionMsg;
import galsabex.showdo.product.ProductDetailActivity;

public class MyCollectionProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private static final String TAG=MyCollectionProductFragment.class.getSimpleName();
    private RecyclerView collection_fragment_data;
    private MyCollectionActivity context;
    private final int detailType=1;//好物秀视频为1
    private final String collect_type="1";//收藏类型
    private BGARefreshLayout collection_fragment_refresh;
    /**
     * Has no initial value, so it is 0 until onRefresh sets it to 1.
     */
    private int current_page;
    private MyCollectionProductAdapter adapter;
    /**
     * Holds the last parsed reply; its initial empty list is what the adapter is built with.
     */
    private MyCollectionMsg result;
    private TextView informtionation_cue;
    private ReturnMsgModel commonReturn;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.collection_fragment_common);
        collection_fragment_refresh= (BGARefreshLayout) getViewById(R.id.collection_fragment_refresh);
        collection_fragment_data= (RecyclerView) getViewById(R.id.collection_fragment_data);
        informtionation_cue= (TextView) getViewById(R.id.informtionation_cue);
        context=(MyCollectionActivity)getActivity();
    }

    @Override
    protected void setListener() {
        collection_fragment_refresh.setDelegate(this);
        result=new MyCollectionMsg();
        commonReturn=new ReturnMsgModel();
        // The adapter gets the handler so its posts land in the switch below; it must exist before
        // processLogic attaches it.
        adapter=new MyCollectionProductAdapter(context,handler,result.getList(),2);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        collection_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        GridLayoutManager layoutManager=new GridLayoutManager(context,2);
        collection_fragment_data.setLayoutManager(layoutManager);
        collection_fragment_data.setAdapter(adapter);
        // This triggers the refresh callback, which starts the delayed first load.
        collection_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The reload is deferred by posting 999 to the handler, whose case calls onRefresh 500 ms
        // later.
        handler.sendEmptyMessageDelayed(999,500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page is advanced before the request and is rolled back if the request fails or the
        // reply reports an error.
        current_page++;
        loadMoreContents(current_page);
        // Returning true keeps the footer loading until case 2 or the failure branch calls
        // endLoadingMore.
        return true;
    }
    private void onRefresh() {
        // Starting again at 1 makes every refresh reload from the first page.
        current_page=1;
        loadContents(current_page);
    }
    public void fatherHandlerNotification(int messageType){
        // Posts a Message that carries only messageType to the handler taken from the hosting
        // MyCollectionActivity.
        Handler handler= context.getHandler();
        Message message=new Message();
        message.what=messageType;
        handler.sendMessage(message);
    }
    private void loadContents(int current_page) {
        // Sends collect_type "1" with detailType 1; the trailing 0, against 2 for load-more,
        // matches the handler's case 0 and case 2.
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(),current_page,10,collect_type,detailType,0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(),current_page,10,collect_type,detailType,2);
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A failed request also arrives as 100 / 101, with the no-network hint as obj.
            if ((msg.what == 100 || msg.what == 101) && msg.obj instanceof String) {
                // This branch is the failure path; item messages with these codes carry a
                // MyCollectionModel and skip it.
                ShowDoTools.showTextToast(context, msg.obj.toString());
                // The page is stepped back only if a load-more advanced it. For example, a failed
                // page 2 returns current_page to 1.
                if (collection_fragment_refresh.isLoadingMore()) {
                    current_page--;
                }
                // Both indicators are ended since either could be running when the failure
                // arrives.
                collection_fragment_refresh.endRefreshing();
                collection_fragment_refresh.endLoadingMore();
                return;
            }
            switch (msg.what){
                case 0://收藏列表
                    // The spinner is stopped before parsing, so an error code still ends the
                    // refresh.
                    collection_fragment_refresh.endRefreshing();
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(),0);
                    switch (result.getCode()){
                        case 0:
                            informtionation_cue.setVisibility(View.GONE);
                            collection_fragment_data.setVisibility(View.VISIBLE);
                            // A refresh sets the whole adapter data, while case 2 adds pages with
                            // addDatas.
                            adapter.setDatas(result.getList());
                            break;
                        default:
                            // Any non-zero code swaps the grid for the cue text and shows the
                            // server message.
                            informtionation_cue.setVisibility(View.VISIBLE);
                            collection_fragment_data.setVisibility(View.GONE);
                            ShowDoTools.showTextToast(context,result.getMessage());
                            break;
                    }
                    break;
                case 2:
                    collection_fragment_refresh.endLoadingMore();
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(),0);
                    switch (result.getCode()){
                        case 0:
                            adapter.addDatas(result.getList());
                            break;
                        default:
                            // Undoing the increment makes the next load-more retry the page that
                            // was rejected.
                            current_page--;
                            ShowDoTools.showTextToast(context,result.getMessage());
                            break;
                    }
                    break;
                case 30:
                    // Both outcomes show the parsed server message, so codes 30 and 40 differ only
                    // in which reply they carry.
                    commonReturn=ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()){
                        case 0:
                            ShowDoTools.showTextToast(context,commonReturn.getMessage());
                            break;
                        default:
                            ShowDoTools.showTextToast(context,commonReturn.getMessage());
                            break;
                    }
                    break;
                case 40:
                    commonReturn=ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()){
                        case 0:
                            ShowDoTools.showTextToast(context,commonReturn.getMessage());
                            break;
                        default:
                            ShowDoTools.showTextToast(context,commonReturn.getMessage());
                            break;
                    }
                    break;
                case 100://删除收藏
                    MyCollectionModel clickedItem=(MyCollectionModel)msg.obj;
                    // The cast is safe here because String payloads under 100 returned before the
                    // switch.
                    ShowHttpHelperNew.getInstance().del_favorite(context,handler,Constants.loginMsg.getAuth_token(),clickedItem.getProduct_id()+"",detailType);
                    break;
                case 101://添加收藏
                    MyCollectionModel clickedItem2=(MyCollectionModel)msg.obj;
                    ShowHttpHelperNew.getInstance().add_favorite(context,handler,Constants.loginMsg.getAuth_token(),clickedItem2.getProduct_id()+"",detailType);
                    break;
                case 10:
                    // msg.obj is turned into text by concatenation, so a null value becomes
                    // "null".
                    String product_id=""+msg.obj;
                    Intent intent=new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id",product_id);
                    intent.putExtra("is_collect",true);
                    // Launched from the activity, so MyCollectionActivity, not this fragment,
                    // receives the result for request code 0.
                    context.startActivityForResult(intent, 0);
                    break;
                case 999:
                    // Reached after the 500 ms delay that the refresh callback sets up.
                    onRefresh();
                    break;
            }
        }
    };
}
