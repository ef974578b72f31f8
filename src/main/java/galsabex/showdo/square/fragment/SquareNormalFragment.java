/*
 * Shows a paged, single-column list of normal videos under a pull-to-refresh layout whose custom
 * header holds a five-slot image banner and a row of today's xiuke avatars. Header data arrive
 * through two chained requests on headHandler: the recommend reply fills the banner and then
 * issues the xiuke request, whose reply fills the avatar row. List pages arrive on handler, where
 * what 0 replaces the adapter's data and what 2 appends to it, while current_page tracks the last
 * page asked for. A pull-down posts what 999 after 500 ms, which reloads both the header and page
 * 1. The code relies on initView running before setListener (which needs context) and setListener
 * before processLogic (which binds the adapter built there).
 */
package galsabex.showdo.square.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.square.SquareFragment;
import galsabex.showdo.square.adapter.SquareNormalAdapter;
import galsabex.showdo.square.bean.DiscoverHotestNormalVideoMsg;
import galsabex.showdo.square.bean.DiscoverNormalRecommendModel;
import galsabex.showdo.square.bean.DiscoverNormalRecommendMsg;
import galsabex.showdo.square.bean.DiscoverTodayXiukeModel;
import galsabex.showdo.square.bean.DiscoverTodayXiukeMsg;

/**
 * Registered as the refresh layout's delegate in setListener, so pull-down and load-more gestures
 * call back into this class.
 */
public class SquareNormalFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private SquareFragment parent;
    private Context context;
    private BGARefreshLayout square_normal_fragment_refresh;
    private RecyclerView square_normal_fragment_data;
    private SquareNormalAdapter adapter;
    private DiscoverHotestNormalVideoMsg normalVideoMsg;
    private DiscoverNormalRecommendMsg recommendMsg;
    private DiscoverTodayXiukeMsg todayXiukeMsg;
    private LayoutInflater inflater;
    /**
     * Page size sent with every list request: 10 videos per page.
     */
    private int page_count = 10;
    /**
     * 1-based page number; onRefresh resets it to 1 and load-more advances it before each request.
     */
    private int current_page = 1;
    private static final String TAG = SquareNormalFragment.class.getSimpleName();
    private View headView;
    private BGABanner banner;
    /**
     * Five placeholder pages for the banner; headHandler casts each to ImageView, so the root of
     * view_image must be an ImageView.
     */
    List<View> banner_views;
    private LinearLayout xiukeLin;
    private ImageView up_to_top_refresh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.square_normal_fragment);
        square_normal_fragment_refresh = (BGARefreshLayout) getViewById(R.id.square_normal_fragment_refresh);
        square_normal_fragment_data = (RecyclerView) getViewById(R.id.square_normal_fragment_data);
        up_to_top_refresh = (ImageView) getViewById(R.id.up_to_top_refresh);
        // The up arrow notifies the adapter and then jumps straight to item 0, with no smooth
        // scroll.
        up_to_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyDataSetChanged();
                square_normal_fragment_data.scrollToPosition(0);
            }
        });
        // The parent fragment must be a SquareFragment or this cast throws; context comes from it
        // and is used for inflating, intents and dp conversion.
        parent = (SquareFragment) getParentFragment();
        context = parent.getParent();
        inflater = LayoutInflater.from(context);
        headView = inflater.inflate(R.layout.square_normal_head, null);
        square_normal_fragment_refresh.setCustomHeaderView(headView, true);
        initHeadView();

    }

    private void initHeadView() {
        banner = (BGABanner) headView.findViewById(R.id.banner);
        banner_views = new ArrayList<>();
        // Pages are created before any reply so the banner has content to show; a reply with 3
        // items fills slots 0 to 2 and leaves slots 3 and 4 as inflated.
        for (int i = 0; i < 5; i++) {
            banner_views.add(View.inflate(context, R.layout.view_image, null));
        }
        banner.setData(banner_views);
        xiukeLin = (LinearLayout) headView.findViewById(R.id.today_xiuke_lin);
        getHeadViewData();
    }

    private void getHeadViewData() {
        // The what value 0 is echoed back, so the reply is handled by case 0 of headHandler.
        ShowHttpHelper1_9.getInstance().normal_video_recommend(headHandler, 0);
    }

    Handler headHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Case 0 is the banner reply and case 1 the xiuke reply; case 0 triggers case 1, so
            // the avatar row always loads after the banner step.
            switch (msg.what) {
                case 0:
                    recommendMsg = ShowParser1_9.getInstance().parseNormalVideoRecommend(msg.obj.toString());
                    // Only code 0 changes the banner, yet the xiuke request below is sent whatever
                    // the code is.
                    switch (recommendMsg.getCode()) {
                        case 0:
                            List<DiscoverNormalRecommendModel> items = recommendMsg.getDiscoverNormalRecommendModels();
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            for (int i = 0; i < banner_views.size() && i < items.size(); i++) {
                                ImageView imageView = (ImageView) banner_views.get(i);
                                imageLoader.displayImage(items.get(i).getRecommend_image(), imageView);
                                // A final copy per iteration lets each banner page open its own
                                // item's recommend_id in NormalDetailActivity.
                                final DiscoverNormalRecommendModel item = items.get(i);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, NormalDetailActivity.class);
                                        intent.putExtra("normal_video_id", item.getRecommend_id());
                                        context.startActivity(intent);
                                    }
                                });
                            }
                            break;
                    }
                    // after the banner, load today's xiuke avatars
                    ShowHttpHelper1_9.getInstance().todey_xiuke(headHandler, 1);
                    break;
                case 1:
                    todayXiukeMsg = ShowParser1_9.getInstance().parseTodeyXiuke(msg.obj.toString());
                    switch (todayXiukeMsg.getCode()) {
                        case 0:
                            final List<DiscoverTodayXiukeModel> xiukeModels = todayXiukeMsg.getDiscoverTodayXiukeModels();
                            // Clearing first keeps avatars from piling up, since each pull-down
                            // reruns this chain and re-adds the whole list.
                            xiukeLin.removeAllViews();
                            for (int i = 0; i < xiukeModels.size(); i++) {
                                View view = inflater.inflate(R.layout.avatar_lay, null);
                                // Each avatar is a 45 x 45 dp square with 15 dp above and below,
                                // converted to pixels for the screen density by Utils.dip2px.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(context, 45), Utils.dip2px(context, 45));
                                params.topMargin = Utils.dip2px(context, 15);
                                params.bottomMargin = Utils.dip2px(context, 15);
                                view.setLayoutParams(params);
                                RoundImageViewByXfermode avatar = (RoundImageViewByXfermode) view.findViewById(R.id.avatar);
                                ImageLoader.getInstance().displayImage(xiukeModels.get(i).getAvatar(), avatar);
                                final String user_id = xiukeModels.get(i).getUser_id();
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        // A tap on the logged-in user's own avatar opens
                                        // MyMainPageActivity with flag 0 and no user_id; any other
                                        // avatar, or any avatar when loginMsg is null, uses flag 1
                                        // plus that user_id.
                                        if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                                            intent = new Intent(context, MyMainPageActivity.class);
                                            intent.putExtra("flag", 0);
                                        } else {
                                            intent = new Intent(context, MyMainPageActivity.class);
                                            intent.putExtra("flag", 1);
                                            intent.putExtra("user_id", user_id);
                                        }
                                        context.startActivity(intent);
                                    }
                                });
                                xiukeLin.addView(view);
                            }
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void setListener() {
        square_normal_fragment_refresh.setDelegate(this);
        // The adapter starts from the list of a freshly built message object; replies later swap
        // in or add their own lists through setDatas and addDatas.
        normalVideoMsg = new DiscoverHotestNormalVideoMsg();
        adapter = new SquareNormalAdapter(normalVideoMsg.getDiscoverHotestNormalVideoModels(), context);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 设置下拉刷新和上拉加载更多的风格   参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mApp, true);
        square_normal_fragment_refresh.setRefreshViewHolder(refreshViewHolder);
        // One span makes the staggered grid a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        square_normal_fragment_data.setLayoutManager(layoutManager);
        square_normal_fragment_data.setAdapter(adapter);
        square_normal_fragment_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visibility follows the shared static Constants.DAILY_POSITION rather than dx or
                // dy; the arrow shows once it exceeds 8.
                if (Constants.DAILY_POSITION > 8) {
                    up_to_top_refresh.setVisibility(View.VISIBLE);
                } else {
                    up_to_top_refresh.setVisibility(View.GONE);
                }
            }
        });
        // The first page is fetched directly, without the 500 ms delay; the header request was
        // already sent from initHeadView.
        onRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 0 is a fresh page 1, case 2 a further page, 300 only stops both indicators, and
            // 999 is the delayed pull-down reload.
            switch (msg.what) {
                case 0:
                    normalVideoMsg = ShowParser1_9.getInstance().parseHotestNormalVideoList(msg.obj.toString());
                    switch (normalVideoMsg.getCode()) {
                        case 0:
                            // Both branches end the refresh animation, so the spinner stops
                            // whether or not the reply succeeded.
                            square_normal_fragment_refresh.endRefreshing();
                            adapter.setDatas(normalVideoMsg.getDiscoverHotestNormalVideoModels());
                            break;
                        default:
                            square_normal_fragment_refresh.endRefreshing();
                            ShowDoTools.showTextToast(parent.getParent(), normalVideoMsg.getMessage());
                    }
                    break;
                case 2:
                    normalVideoMsg = ShowParser1_9.getInstance().parseHotestNormalVideoList(msg.obj.toString());
                    switch (normalVideoMsg.getCode()) {
                        case 0:
                            square_normal_fragment_refresh.endLoadingMore();
                            adapter.addDatas(normalVideoMsg.getDiscoverHotestNormalVideoModels());
                            break;
                        default:
                            square_normal_fragment_refresh.endLoadingMore();
                            // For example, if page 3 fails, current_page drops back to 2 and the
                            // next load-more asks for page 3 again.
                            current_page--;
                            ShowDoTools.showTextToast(parent.getParent(), normalVideoMsg.getMessage());
                            break;
                    }
                    break;
                // Stops both header and footer indicators without touching the list data.
                case 300:
                    square_normal_fragment_refresh.endRefreshing();
                    square_normal_fragment_refresh.endLoadingMore();
                    break;
                case 999:
                    // Reloads the banner and avatar chain as well as page 1, so a pull-down
                    // refreshes everything in the header.
                    getHeadViewData();
                    onRefresh();
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The reload runs 500 ms later through case 999 of handler, not in this callback.
        handler.sendEmptyMessageDelayed(999, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page advances before the request. Any reply code other than 0 undoes it.
        current_page += 1;
        loadMoreContents(current_page);
        // Returning true keeps the footer in its loading state until endLoadingMore is called from
        // handler.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Both loaders call the same endpoint; only the last argument differs, and it selects the
     * handler case: 0 replaces the list, 2 appends to it.
     */
    private void loadContents(int current_page) {
        ShowHttpHelper1_9.getInstance().hotest_normal_video_list(handler, current_page, page_count, 0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelper1_9.getInstance().hotest_normal_video_list(handler, current_page, page_count, 2);
    }

    /**
     * Always restarts from page 1, so the next load-more asks for page 2.
     */
    public void onRefresh() {
        current_page = 1;
        loadContents(current_page);
    }

}
