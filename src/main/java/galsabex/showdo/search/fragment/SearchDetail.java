/*
 * Runs a keyword search in three parts and lays the results out on one scrolling screen: a row of
 * up to four matched users, and one list showing either shares or products, chosen by two tab
 * buttons. Every request goes through ShowHttpHelperNew with receiverHandler as callback. The
 * handler parses each reply with ShowParserNew into one of three SearchMsg fields, then
 * searchMsgControl fills the views and contentVisGon chooses between results and the no-content
 * notice. Paging keeps current_page and loadLock in step: a load-more request locks, and its reply
 * unlocks. init must run before search, because search and the handler use the views and adapter
 * it creates.
 */
package galsabex.showdo.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.MyLinearLayoutManager;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.CustomView.MyScrollViewY;
import galsabex.showdo.common.view.CustomView.ScrollViewListener;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.group.bean.SortModel;
import galsabex.showdo.search.SearchMoreUserActivity;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.search.adapter.SearchNorProAdapter;
import galsabex.showdo.search.adapter.SearchUserNewAdapter;
import galsabex.showdo.search.bean.SearchMsg;
import galsabex.showdo.search.bean.SearchNorProModel;
import galsabex.showdo.search.bean.SearchNormalModel;
import galsabex.showdo.search.bean.SearchProductModel;
import galsabex.showdo.search.bean.SearchUserModel;
import galsabex.showdo.square.bean.SquareRecommendModel;

/**
 * 作用：搜索界面
 */
public class SearchDetail extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, ScrollViewListener {
    private SquareSearchNewActivity parent;//父类
    private String keyWord;//搜索关键词

    private LinearLayout linUser;
    private BGARefreshLayout fragment_refresh;
    private RecyclerView fragment_data;

    private Button shangPin;//商品搜索
    private Button fenXiang;//分享搜索

    private SearchNorProAdapter recommendAdapter;//数据源
    private SearchUserNewAdapter adapter;

    private List<SearchUserModel> userModels;
    private List<SortModel> sortModels;

    private LayoutInflater inflater;
    /**
     * Type codes passed to search_1_6 and to the parser; the same values are the handler cases for
     * first-page replies.
     */
    private static final int USERCODE = 3;
    private static final int NORMALCODE = 2;
    private static final int PRODUCTCODE = 1;
    private MyLinearLayoutManager layoutManager;
    /**
     * Which list the tabs show, NORMALCODE or PRODUCTCODE; loadContents pages only these two
     * types.
     */
    private int searchType = 2;
    private String startReceiverContent;
    private TextView loadMoreTextView;
    /**
     * One-based page of the list tab; a new search, a refresh or any click resets it to 1, and
     * load-more advances it.
     */
    private int current_page = 1;
    /**
     * True while no load-more request is pending; loadContents clears it, and handler cases 11 and
     * 12 set it back.
     */
    private boolean loadLock = true;
    /**
     * Last parsed reply for each type; each stays null until that type has answered once, which
     * contentVisGon checks.
     */
    private SearchMsg productSearchMsg, normalSearchMsg, userSearchMsg;

    private RelativeLayout search_detail_rel_user;
    private TextView noContent;//没有内容提示信息
    private LinearLayout myMuLu; //精品目录
    private MyScrollViewY myscrollview;
    private String auth_token;
    /**
     * Top offset in pixels of the myMuLu bar before scrolling; changeUserRel replaces this start
     * value with 100 or 50 dp converted to pixels.
     */
    private int myMuLuY = 300;
    private List<SquareRecommendModel> squareModels;

    private ImageView moreUser;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_search_detail);
        // The host must be SquareSearchNewActivity or this cast throws; parent is passed to every
        // request and to dip2px.
        parent = (SquareSearchNewActivity) this.getActivity();
        init();
    }

    @Override
    protected void setListener() {
        // The refresh layout calls back into this fragment for both pull-to-refresh and load-more.
        fragment_refresh.setDelegate(this);
        fragment_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        myscrollview.setScrollViewListener(this);
        moreUser.setOnClickListener(this);
        fenXiang.setOnClickListener(this);
        shangPin.setOnClickListener(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * 作用：初始化方法
     */
    public void init() {
        inflater = LayoutInflater.from(getActivity());
        fragment_refresh = getViewById(R.id.search_detail_list_refresh);
        fragment_data = getViewById(R.id.search_detail_list_recycler);
        linUser = getViewById(R.id.search_detail_lin_user);
        myMuLu = getViewById(R.id.search_detail_mulu);
        search_detail_rel_user = getViewById(R.id.search_detail_rel_user);
        myscrollview = getViewById(R.id.myscrollviewy);
        moreUser = getViewById(R.id.search_detail_user_more);

        fenXiang = (Button) getViewById(R.id.search_detail_shaixuan);
        shangPin = (Button) getViewById(R.id.search_detail_paixu);

        noContent = (TextView) getViewById(R.id.search_detail_no_content);
        loadMoreTextView = getViewById(R.id.search_detail_list_footer);

        initRecycler();

        current_page = 1;
        // Without a logged-in user, requests send an empty token.
        if (Constants.loginMsg != null)
            auth_token = Constants.loginMsg.getAuth_token();
        else auth_token = "";

        loadMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A footer tap uses the same guard as the layout's load-more, so tapping while a
                // request is pending neither advances the page nor sends a second request.
                if (loadLock) {
                    current_page++;
                    loadContents(current_page);
                }
            }
        });

        // The adapter starts empty; replies replace or append its data, and it is attached to the
        // RecyclerView only when a reply arrives.
        recommendAdapter = new SearchNorProAdapter(getActivity(), new ArrayList<SearchNorProModel>());
    }


    public void initRecycler() {
        layoutManager = new MyLinearLayoutManager(getActivity());
        fragment_data.setLayoutManager(layoutManager);
    }

    /**
     * 作用：向activity提供搜索方法
     */
    public void search(String keyCode) {
        // A null or empty keyCode keeps the previous keyWord, which lets pull-to-refresh rerun the
        // last search through search("").
        if (keyCode != null && !"".equals(keyCode)) {
            keyWord = keyCode;
        }
        // Each new search restarts paging at page 1 for both requests below.
        current_page = 1;
        //---------------搜索用户---------------------
        // 搜索类型：1商品、2分享、3用户
        ShowHttpHelperNew.getInstance().search_1_6(parent, receiverHandler, keyWord, auth_token, USERCODE, current_page, 10, 3);


        // The user search above and this one both ask for the first page. The last argument matches
        // the handler case that parses the reply, so users arrive as 3 and the share list as 2.
        searchType = 2;
        // Each new search resets the list tab to shares and highlights the share button before the
        // first share page is requested.
        chooseType(searchType);
        ShowHttpHelperNew.getInstance().search_1_6(parent, receiverHandler, keyWord, auth_token, searchType, current_page, 10, searchType);


    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; cases 1, 2 and 3 replace content, while 11 and 12 append a further page.
     */
    private Handler receiverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //搜索商品
                    productSearchMsg = ShowParserNew.getInstance().search_1_6(msg.obj.toString(), PRODUCTCODE);
                    // Code 0 is success; any other code empties the list so results from an
                    // earlier keyword are not left showing.
                    switch (productSearchMsg.getCode()) {
                        case 0:
                            searchMsgControl(PRODUCTCODE);
                            break;
                        default:
                            List<SearchNorProModel> renlists = new ArrayList<SearchNorProModel>();
                            recommendAdapter.setDatas(renlists);
                            break;
                    }
                    break;
                case 11:

                    productSearchMsg = ShowParserNew.getInstance().search_1_6(msg.obj.toString(), PRODUCTCODE);

                    switch (productSearchMsg.getCode()) {
                        case 0:
                            // Appends the new page's items after the existing ones instead of
                            // replacing them, then sets the layout manager and adapter again.
                            recommendAdapter.addDatas(getSquare(PRODUCTCODE));
                            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
                            fragment_data.setLayoutManager(layoutManager);
                            fragment_data.setAdapter(recommendAdapter);
                            break;
                        // On any other code the page counter steps back, so the next load asks
                        // for the same page again.
                        default:
                            current_page--;
                            ShowDoTools.showTextToast(getActivity(), productSearchMsg.getMessage());
                            break;
                    }
                    // Whatever the result, the footer text resets and the lock opens so another
                    // page can be requested.
                    loadMoreTextView.setText("查看更多");
                    loadLock = true;
                    break;
                case 2:
                    //搜索分享
                    normalSearchMsg = ShowParserNew.getInstance().search_1_6(msg.obj.toString(), NORMALCODE);
                    switch (normalSearchMsg.getCode()) {
                        case 0:
                            searchMsgControl(NORMALCODE);
                            break;
                        default:
                            List<SearchNorProModel> renlists = new ArrayList<SearchNorProModel>();
                            recommendAdapter.setDatas(renlists);
                            break;
                    }

                    break;
                case 12:
                    // Works like case 11 but for shares: it appends on success, and otherwise
                    // steps the page back and shows the server's message.
                    normalSearchMsg = ShowParserNew.getInstance().search_1_6(msg.obj.toString(), NORMALCODE);
                    switch (normalSearchMsg.getCode()) {
                        case 0:
                            recommendAdapter.addDatas(getSquare(NORMALCODE));
                            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
                            fragment_data.setLayoutManager(layoutManager);
                            fragment_data.setAdapter(recommendAdapter);
                            break;
                        default:
                            current_page--;
                            ShowDoTools.showTextToast(getActivity(), normalSearchMsg.getMessage());
                            break;
                    }
                    loadMoreTextView.setText("查看更多");
                    loadLock = true;
                    break;

                case 3:
                    //搜索用户
                    userSearchMsg = ShowParserNew.getInstance().search_1_6(msg.obj.toString(), USERCODE);
                    // Old user cells are removed first so a repeated search does not add a second
                    // set to the row.
                    linUser.removeAllViews();
                    switch (userSearchMsg.getCode()) {
                        case 0:
                            // Success shows the user header and pushes myMuLu lower; failure hides
                            // the header and lifts myMuLu.
                            changeUserRel(true);
                            searchMsgControl(USERCODE);
                            break;
                        default:
                            changeUserRel(false);
                            break;
                    }
                    break;
            }
            // Runs for every message, including unmatched what values, so the refresh indicator
            // always stops and the footer is shown.
            fragment_refresh.endRefreshing();
            loadMoreTextView.setVisibility(View.VISIBLE);
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after teardown; the JVM may ignore the
        // request.
        System.gc();
    }


    @Override
    public void onScrollChanged(MyScrollViewY scroll, int x, int y, int oldx, int oldy) {
        // Keeps the catalogue bar moving with the content until it reaches the top, then pins it
        // there: with myMuLuY 300, y 120 gives 180 and y 400 gives 0.
        myMuLu.setY(myMuLuY - y >= 0 ? myMuLuY - y : 0);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and reruns the last keyword.
        current_page = 1;
        search("");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (loadLock) {
            current_page++;
            loadContents(current_page);
        }
        // Returning false keeps the refresh layout out of its own load-more state; progress shows
        // in loadMoreTextView instead.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Every click resets paging, so switching tabs always starts the new list at page 1.
        current_page = 1;
        switch (v.getId()) {
            case R.id.search_detail_user_more:
                Intent intent = new Intent(getActivity(), SearchMoreUserActivity.class);
                intent.putExtra("keyWord", keyWord);
                startActivity(intent);

                break;
            case R.id.search_detail_shaixuan:
                // Each tab click sets searchType first, so later load-more requests page the newly
                // chosen type.
                searchType = 2;
                chooseType(2);
                ShowHttpHelperNew.getInstance().search_1_6(parent, receiverHandler, keyWord, auth_token, searchType, current_page, 10, searchType);
                break;
            case R.id.search_detail_paixu:
                searchType = 1;
                chooseType(1);
                ShowHttpHelperNew.getInstance().search_1_6(parent, receiverHandler, keyWord, auth_token, searchType, current_page, 10, searchType);
                break;

        }
    }

    private void chooseType(int flag) {
        // Flag 2 highlights the share button; any other value highlights the product button.
        if (flag == 2) {
            fenXiang.setTextColor(getResources().getColor(R.color.red_1_9));
            shangPin.setTextColor(getResources().getColor(R.color.zhunhei));
        } else {
            fenXiang.setTextColor(getResources().getColor(R.color.zhunhei));
            shangPin.setTextColor(getResources().getColor(R.color.red_1_9));
        }
    }

    /**
     * 作用：切换用户板块头部栏
     *
     * @param flag
     */
    private void changeUserRel(boolean flag) {
        // Changes the existing layout params in place and also updates myMuLuY, so onScrollChanged
        // computes from the new offset.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) myMuLu.getLayoutParams();
        if (flag) {
            search_detail_rel_user.setVisibility(View.VISIBLE);
            myMuLuY = Utils.dip2px(parent, 100);
        } else {
            search_detail_rel_user.setVisibility(View.GONE);
            myMuLuY = Utils.dip2px(parent, 50);
        }
        params.topMargin = myMuLuY;
    }

    private void addPersonView(SearchUserModel model) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        // Each cell gets weight 1, so the four cells split linUser's width evenly.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        params.weight = 1;
        // A null model gives an empty cell that only holds its place in the row.
        if (model != null) {
            // Inflated without a parent, so it gets RelativeLayout params only when added to
            // layout; the cast after addView depends on that order.
            View son = inflater.inflate( R.layout.fragment_sort_item_search, null);
            RoundImageViewByXfermode fragment_sort_item_avatar = (RoundImageViewByXfermode) son.findViewById(R.id.fragment_sort_item_avatar);
            TextView fragment_sort_item_name = (TextView) son.findViewById(R.id.fragment_sort_item_name);
            String image = model.getAvatar();
            ImageLoader.getInstance().displayImage(image, fragment_sort_item_avatar);

            String name_str = Utils.jiequStr(model.getNick_name(), 5);
            fragment_sort_item_name.setText(name_str);
            layout.addView(son);
            ((RelativeLayout.LayoutParams) son.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }
        linUser.addView(layout);
    }

    /**
     * Fills the views for one reply type from its SearchMsg field, then updates visibility; list
     * types replace the adapter data, and the user type fills linUser.
     */
    public void searchMsgControl(int type) {
        switch (type) {
            case PRODUCTCODE:
                if (productSearchMsg != null) {
                    recommendAdapter.setDatas(getSquare(PRODUCTCODE));
                    MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
                    fragment_data.setLayoutManager(layoutManager);
                    fragment_data.setAdapter(recommendAdapter);
                    recommendAdapter.notifyDataSetChanged();

                }


                break;
            case NORMALCODE:
                if (normalSearchMsg != null) {
                    recommendAdapter.setDatas(getSquare(NORMALCODE));
                    MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
                    fragment_data.setLayoutManager(layoutManager);
                    fragment_data.setAdapter(recommendAdapter);
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
            case USERCODE:
                if (userSearchMsg != null) {
                    if (userSearchMsg.getListUser() != null && userSearchMsg.getListUser().size() > 0) {
                        // More than three users keeps only the first four: six users give four
                        // cells, and exactly four users also take this branch.
                        if (userSearchMsg.getListUser().size() > 3) {
                            for (int i = 0; i < 4; i++) {
                                addPersonView(userSearchMsg.getListUser().get(i));
                            }
                        } else {
                            for (int i = 0; i < userSearchMsg.getListUser().size(); i++) {
                                addPersonView(userSearchMsg.getListUser().get(i));
                            }
                            // 不足4个时用空位补齐
                            int j = 4 - userSearchMsg.getListUser().size();
                            // With two users j is 2, so two empty cells follow the two filled
                            // ones.
                            for (int p = 0; p < j; p++) {
                                addPersonView(null);
                            }
                        }
                    }

                    // The whole row, not each cell, opens the full user list for the current
                    // keyword; the listener is set even when no users came back.
                    linUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), SearchMoreUserActivity.class);
                            intent.putExtra("keyWord", keyWord);
                            startActivity(intent);
                        }
                    });
                }

                break;

        }
        // Runs after every type, so visibility reflects all replies received so far.
        contentVisGon();
    }

    /**
     * The parameter shadows the field, and callers pass the already incremented field; the final
     * 11 or 12 matches the append cases in receiverHandler.
     */
    private void loadContents(int current_page) {
        if (loadLock) {
            // Locking before the request means any further footer tap or scroll-to-bottom is
            // ignored until the reply arrives.
            loadLock = false;
            loadMoreTextView.setVisibility(View.VISIBLE);
            loadMoreTextView.setText("正在加载中...");
            if (searchType == PRODUCTCODE) {
                ShowHttpHelperNew.getInstance().search_1_6(parent, receiverHandler, keyWord, auth_token, searchType, current_page, 10, 11);
            } else if (searchType == NORMALCODE) {
                ShowHttpHelperNew.getInstance().search_1_6(parent, receiverHandler, keyWord, auth_token, searchType, current_page, 10, 12);

            }
        }


    }


    /**
     * Wraps each product or share in a SearchNorProModel tagged with its type, with the other
     * model null, so one adapter can show both kinds; the matching SearchMsg and its list must be
     * non-null, and any other type returns an empty list.
     */
    public List<SearchNorProModel> getSquare(int type) {
        List<SearchNorProModel> retList = new ArrayList<>();
        switch (type) {
            case PRODUCTCODE:
                for (int i = 0; i < productSearchMsg.getListProduct().size(); i++) {
                    SearchNorProModel model = new SearchNorProModel();
                    SearchProductModel productModel = productSearchMsg.getListProduct().get(i);
                    model.setType(PRODUCTCODE);
                    model.setNormalModel(null);
                    model.setProductModel(productModel);
                    retList.add(model);
                }
                break;
            case NORMALCODE:
                for (int i = 0; i < normalSearchMsg.getListNormal().size(); i++) {
                    SearchNorProModel model = new SearchNorProModel();
                    SearchNormalModel normalModel = normalSearchMsg.getListNormal().get(i);
                    model.setType(NORMALCODE);
                    model.setNormalModel(normalModel);
                    model.setProductModel(null);
                    retList.add(model);
                }
                break;
        }
        return retList;

    }

    public void contentVisGon() {
        // Hides the user row when the user list is empty.
        if (userSearchMsg != null) {
            // Expects the user list to be non-null once userSearchMsg is set.
            if (userSearchMsg.getListUser().size() == 0) {
                linUser.setVisibility(View.GONE);
            } else {
                linUser.setVisibility(View.VISIBLE);
            }
        }
        // The no-content state is decided only after all three types have replied at least once;
        // until a product search is made, productSearchMsg stays null and this block is skipped.
        if (productSearchMsg != null && normalSearchMsg != null && userSearchMsg != null) {
            // The notice replaces the catalogue bar and the list only when all three lists are
            // empty.
            if (productSearchMsg.getListProduct().size() == 0 && normalSearchMsg.getListNormal().size() == 0 && userSearchMsg.getListUser().size() == 0) {
                noContent.setVisibility(View.VISIBLE);
                myMuLu.setVisibility(View.GONE);
                fragment_refresh.setVisibility(View.GONE);
            } else {
                noContent.setVisibility(View.GONE);
                myMuLu.setVisibility(View.VISIBLE);
                fragment_refresh.setVisibility(View.VISIBLE);
            }
        }

        System.gc();
    }

}
