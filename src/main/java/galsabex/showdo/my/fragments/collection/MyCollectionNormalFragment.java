/*
 * Shows the user's favorited normal videos in a two-column grid with pull-to-refresh and
 * load-more, ten per page. setListener builds the adapter and processLogic attaches it and starts
 * a refresh, so the adapter must exist before processLogic runs. List replies and item messages
 * all arrive on one Handler, which switches on msg.what: 0 replaces the list, 2 appends a page,
 * 100 and 101 remove or add a favorite, 10 opens the detail screen and 999 reloads from page 1.
 * current_page is shared between the request methods and the handler, which rolls it back on
 * failure.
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
import galsabex.showdo.my.adapter.collection.MyCollectionNormalAdapter;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.bean.MyCollectionMsg;
import galsabex.showdo.normal.NormalDetailActivity;

public class MyCollectionNormalFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private static final String TAG=MyCollectionNormalFragment.class.getSimpleName();
    private RecyclerView collection_fragment_data;
    private MyCollectionActivity context;
    private final int detailType=2;//普通视频为2
    private BGARefreshLayout collection_fragment_refresh;
    private MyCollectionNormalAdapter adapter;
    /**
     * The page last requested starts at 1, goes up on each load-more and comes back down when that
     * page fails.
     */
    private int current_page=1;
    /**
     * Holds the last parsed reply; before any reply arrives, its list is the one the adapter
     * starts with.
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
        // The cast requires a MyCollectionActivity host, which is also the activity that starts
        // detail screens in case 10.
        context=(MyCollectionActivity)getActivity();
    }

    @Override
    protected void setListener() {
        collection_fragment_refresh.setDelegate(this);
        result=new MyCollectionMsg();
        commonReturn=new ReturnMsgModel();
        // The adapter is handed the same handler, so it can post messages into the switch below.
        adapter=new MyCollectionNormalAdapter(context,handler,result.getList());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        collection_fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(mApp, true));
        GridLayoutManager layoutManager=new GridLayoutManager(context,2);
        collection_fragment_data.setLayoutManager(layoutManager);
        collection_fragment_data.setAdapter(adapter);
        // beginRefreshing calls onBGARefreshLayoutBeginRefreshing, so the first page loads as soon
        // as the view is set up.
        collection_fragment_refresh.beginRefreshing();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The request goes out at once here, while the product tab delays its refresh through
        // message 999.
        onRefresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page is advanced before the request and is rolled back when the load-more request
        // fails or its reply reports an error.
        current_page++;
        loadMoreContents(current_page);
        // True keeps the footer in loading state until endLoadingMore runs in case 2 or on a
        // failed request.
        return true;
    }
    private void onRefresh() {
        // Resetting to 1 makes a refresh reload from the first page even after several load-mores.
        current_page=1;
        loadContents(current_page);
    }
    private void loadContents(int current_page) {
        // Asks for ten items of detailType with an empty collect filter. The last argument is 0
        // here and 2 in loadMoreContents, the same two values the handler switches on for a full
        // list and for an appended page.
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(),current_page,10,"",detailType,0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelperNew.getInstance().favorite_products_1_9(handler, Constants.loginMsg.getAuth_token(),current_page,10,"",detailType,2);
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A failed request also arrives as 100 / 101, with the no-network hint as obj.
            if ((msg.what == 100 || msg.what == 101) && msg.obj instanceof String) {
                // Item messages under 100 and 101 carry a MyCollectionModel instead, so the String
                // test keeps them out of this branch.
                ShowDoTools.showTextToast(context, msg.obj.toString());
                // Only a load-more in progress advanced the page, so only then is it stepped back.
                // For example, if page 3 fails, current_page returns to 2 and the next load-more
                // asks for 3 again.
                if (collection_fragment_refresh.isLoadingMore()) {
                    current_page--;
                }
                // Both indicators are ended because either one could have been active when the
                // failure arrived.
                collection_fragment_refresh.endRefreshing();
                collection_fragment_refresh.endLoadingMore();
                return;
            }
            switch (msg.what){
                case 0://收藏列表
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(),0);
                    // Refreshing ends before the code is checked, so the spinner stops on an error
                    // reply too.
                    collection_fragment_refresh.endRefreshing();
                    switch (result.getCode()){
                        case 0:
                            // A refresh sets the adapter's data, while case 2 adds a page to it
                            // with addDatas.
                            adapter.setDatas(result.getList());
                            informtionation_cue.setVisibility(View.GONE);
                            collection_fragment_data.setVisibility(View.VISIBLE);
                            break;
                        default:
                            // Any non-zero code hides the grid and shows the cue text, together
                            // with the server message.
                            informtionation_cue.setVisibility(View.VISIBLE);
                            collection_fragment_data.setVisibility(View.GONE);
                            ShowDoTools.showTextToast(context,result.getMessage());
                            break;
                    }
                    break;
                case 2:
                    result = ShowParserNew.getInstance().favorite_products_1_9(msg.obj.toString(),0);
                    collection_fragment_refresh.endLoadingMore();
                    switch (result.getCode()){
                        case 0:
                            adapter.addDatas(result.getList());
                            break;
                        default:
                            // The rejected page is rolled back so the next load-more requests the
                            // same page again.
                            current_page--;
                            ShowDoTools.showTextToast(context,result.getMessage());
                            break;
                    }
                    break;
                // Cases 30 and 40 parse a generic reply and show its message whatever the code is.
                case 30:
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
                    // Reached only with a MyCollectionModel, since String payloads returned
                    // earlier; the product id goes out as text along with detailType.
                    ShowHttpHelperNew.getInstance().del_favorite(context,handler,Constants.loginMsg.getAuth_token(),clickedItem.getProduct_id()+"",detailType);
                    break;
                case 101://添加收藏
                    MyCollectionModel clickedItem2=(MyCollectionModel)msg.obj;
                    ShowHttpHelperNew.getInstance().add_favorite(context,handler,Constants.loginMsg.getAuth_token(),clickedItem2.getProduct_id()+"",detailType);
                    break;
                case 10:
                    // Concatenating with an empty string turns msg.obj into text, and a null obj
                    // becomes "null".
                    String normal_video_id=""+msg.obj;
                    Intent intent=new Intent(context, NormalDetailActivity.class);
                    intent.putExtra("normal_video_id",normal_video_id);
                    intent.putExtra("is_collect",true);
                    // Started from the activity, so the result is delivered to
                    // MyCollectionActivity rather than to this fragment.
                    context.startActivityForResult(intent,0);
                    break;
                case 999:
                    // Any 999 message reloads the list from page 1.
                    onRefresh();
                    break;
            }
        }
    };
}
