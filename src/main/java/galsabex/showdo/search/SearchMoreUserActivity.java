/*
 * Pages through user results for the intent's keyword. Each request passes the page number, a page
 * size of 10 and a reply code, and the handler uses that code to replace or append the adapter's
 * list. current_page is the shared cursor: refresh resets it to 1, load-more advances it before
 * asking, and failures step it back. The auth token is read once in onCreate and is empty when
 * logged out.
 */
package galsabex.showdo.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.search.adapter.SearchUserNewAdapter;
import galsabex.showdo.search.bean.SearchMsg;
import galsabex.showdo.search.bean.SearchUserModel;

/**
 * 作用：搜索到的全部用户（extra keyWord），10 个一页，下拉刷新、上拉加载更多。
 */
public class SearchMoreUserActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * The same value goes to the request and to the parser, so both work on the user results.
     */
    private static final int USERCODE = 3;
    private String keyWord;
    private String auth_token;
    private int current_page = 1;
    private BGARefreshLayout search_more_user_refresh;
    private SearchUserNewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more_user);
        keyWord = getIntent().getStringExtra("keyWord");
        // A logged-out user searches with an empty token instead of being sent to login.
        if (Constants.loginMsg != null)
            auth_token = Constants.loginMsg.getAuth_token();
        else auth_token = "";

        findViewById(R.id.search_more_user_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_more_user_refresh = (BGARefreshLayout) findViewById(R.id.search_more_user_refresh);
        search_more_user_refresh.setDelegate(this);
        search_more_user_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        RecyclerView search_more_user_data = (RecyclerView) findViewById(R.id.search_more_user_data);
        search_more_user_data.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchUserNewAdapter(this, new ArrayList<SearchUserModel>());
        search_more_user_data.setAdapter(adapter);
        // The first load uses reply code 0, the same as pull-to-refresh, so both replace the list
        // rather than append to it.
        ShowHttpHelperNew.getInstance().search_1_6(this, handler, keyWord, auth_token, USERCODE, current_page, 10, 0);
    }

    /**
     * Although declared below onCreate, this field is initialised when the activity is
     * constructed, so it is already set when onCreate sends the first request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SearchMsg result;
            switch (msg.what) {
                case 0://首页数据返回
                    // endRefreshing is also called for the first load, which no pull started. This
                    // simply ensures no indicator is left showing.
                    search_more_user_refresh.endRefreshing();
                    result = ShowParserNew.getInstance().search_1_6(msg.obj.toString(), USERCODE);
                    if (result.getCode() == 0) {
                        adapter.setDatas(result.getListUser());
                    } else {
                        ShowDoTools.showTextToast(SearchMoreUserActivity.this, result.getMessage());
                    }
                    break;
                case 2://加载更多数据返回
                    search_more_user_refresh.endLoadingMore();
                    result = ShowParserNew.getInstance().search_1_6(msg.obj.toString(), USERCODE);
                    switch (result.getCode()) {
                        case 0:
                            adapter.addDatas(result.getListUser());
                            break;
                        default:
                            // Stepping back lets the next pull-up ask for the same page again. For
                            // example, if page 3 fails, current_page becomes 2, and the next
                            // load-more requests 3 again.
                            current_page--;
                            ShowDoTools.showTextToast(SearchMoreUserActivity.this, result.getMessage());
                            break;
                    }
                    break;
                case 100:
                    // Unlike the code-2 failure, this path keeps the page at 1 or above, so a
                    // failed refresh does not leave it at 0. Both indicators are ended because
                    // either request may have caused the failure.
                    if (current_page > 1) current_page--;
                    search_more_user_refresh.endRefreshing();
                    search_more_user_refresh.endLoadingMore();
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, and its reply replaces the list.
        current_page = 1;
        ShowHttpHelperNew.getInstance().search_1_6(this, handler, keyWord, auth_token, USERCODE, current_page, 10, 0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request. After the first page, the first pull-up asks
        // for page 2 with reply code 2. An empty page still counts, so the number keeps rising
        // with each pull.
        current_page++;
        ShowHttpHelperNew.getInstance().search_1_6(this, handler, keyWord, auth_token, USERCODE, current_page, 10, 2);
        // Returning true keeps the layout in its loading-more state until the handler calls
        // endLoadingMore.
        return true;
    }
}
