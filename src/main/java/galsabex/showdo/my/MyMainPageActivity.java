/*
 * Extends MainPageActivity, keeping its header, and replaces the product fragment with four tabs
 * over one RecyclerView. A tab click sets a fresh two-column staggered layout, that tab's adapter
 * and page 1, then loadContents. loadContents sends the tab's request for flag 1 by user_id, or by
 * token otherwise, with what codes 3 to 6. Scrolling to the end loads the next page. handle
 * replaces rows for page 1, appends them otherwise, and hands every other code to the header's
 * handle.
 */
package galsabex.showdo.my;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.my.adapter.mainpage.MainPageAdapter;
import galsabex.showdo.my.adapter.mainpage.MainPageNormalAdapter;
import galsabex.showdo.my.adapter.mainpage.MainPageProductAdapter;
import galsabex.showdo.my.adapter.mainpage.MainPageShareAdapter;
import galsabex.showdo.my.bean.MainPageAllMsg;
import galsabex.showdo.my.bean.MyPageNormalMsg;
import galsabex.showdo.my.bean.MyPageShareModel;
import galsabex.showdo.my.bean.MyPageShareMsg;
import galsabex.showdo.my.bean.MyPageVideoMsg;

/**
 * The user's page opened from lists across the app (extras int flag 0 own / 1 other, String
 * user_id): the header of MainPageActivity over four tabs, the user's products, videos, both
 * together and what the user shared, ten at a time.
 */
public class MyMainPageActivity extends MainPageActivity implements View.OnClickListener {
    private RecyclerView main_page_list;
    private MainPageProductAdapter productAdapter;
    private MainPageNormalAdapter normalAdapter;
    private MainPageAdapter allAdapter;
    private MainPageShareAdapter shareAdapter;
    /**
     * Holds the view id of the chosen tab; onClick and loadContents both switch on it.
     */
    private int current_tab;
    /**
     * Reset to 1 on a tab click and raised by the scroll listener. handle compares it to 1 to
     * choose between replacing and appending.
     */
    private int current_page;

    @Override
    protected void initContent() {
        // This override is called from MainPageActivity.onCreate in place of the product fragment,
        // so that fragment is never added here.
        findViewById(R.id.main_page_tabs).setVisibility(View.VISIBLE);
        findViewById(R.id.main_page_tab_product).setOnClickListener(this);
        findViewById(R.id.main_page_tab_normal).setOnClickListener(this);
        findViewById(R.id.main_page_tab_all).setOnClickListener(this);
        findViewById(R.id.main_page_tab_share).setOnClickListener(this);
        main_page_list = (RecyclerView) findViewById(R.id.main_page_list);
        main_page_list.setVisibility(View.VISIBLE);
        // The four adapters are created once and kept, so switching back to a tab reuses its
        // adapter until its page 1 reply replaces the rows.
        productAdapter = new MainPageProductAdapter(new ArrayList(), this);
        normalAdapter = new MainPageNormalAdapter(new ArrayList(), this);
        allAdapter = new MainPageAdapter(new ArrayList(), this);
        shareAdapter = new MainPageShareAdapter(new ArrayList<MyPageShareModel>(), this);
        main_page_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reaching the end of a tab asks for its next page.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // The pre-increment updates the field before the request. For example, after
                    // page 1 has loaded, reaching the end sends page 2, and that reply is
                    // appended.
                    loadContents(++current_page);
                }
            }
        });
        // Selects the product tab as though it were clicked, which also sends its first request.
        onClick(findViewById(R.id.main_page_tab_product));
    }

    @Override
    public void onClick(View v) {
        // A fresh layout manager per tab: one kept across adapters lays out no rows after a swap.
        main_page_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        current_tab = v.getId();
        switch (current_tab) {
            case R.id.main_page_tab_product:
                main_page_list.setAdapter(productAdapter);
                break;
            case R.id.main_page_tab_normal:
                main_page_list.setAdapter(normalAdapter);
                break;
            case R.id.main_page_tab_all:
                main_page_list.setAdapter(allAdapter);
                break;
            case R.id.main_page_tab_share:
                main_page_list.setAdapter(shareAdapter);
                break;
        }
        // Page 1 makes the coming reply replace the adapter's rows instead of appending to them.
        current_page = 1;
        loadContents(current_page);
    }

    /** Asks for a page of the chosen tab; the reply comes back as what 3 to 6. */
    private void loadContents(int current_page) {
        // The parameter shadows the field of the same name; handle reads the field.
        String auth_token = Constants.loginMsg == null ? "" : Constants.loginMsg.getAuth_token();
        switch (current_tab) {
            case R.id.main_page_tab_product:
                if (flag == 1) {
                    ShowHttpHelperNew.getInstance().other_product_list(handler, user_id, current_page, 10, 3);
                } else {
                    // On the own page, the product tab asks for userVideo by token.
                    ShowHttpHelperNew.getInstance().userVideo(handler, auth_token, current_page, 10, 3);
                }
                break;
            case R.id.main_page_tab_normal:
                if (flag == 1) {
                    ShowHttpHelperNew.getInstance().other_normal_list(handler, user_id, current_page, 10, 4);
                } else {
                    ShowHttpHelperNew.getInstance().normal_list(handler, auth_token, current_page, 10, 4);
                }
                break;
            case R.id.main_page_tab_all:
                // The all tab uses one call for both cases and sends an empty user id on the own
                // page.
                ShowHttpHelper1_9.getInstance().user_all_video(handler, auth_token, flag == 1 ? user_id : "", current_page, 10, 5);
                break;
            case R.id.main_page_tab_share:
                if (flag == 1) {
                    ShowHttpHelperNew.getInstance().other_share_list(handler, user_id, current_page, 10, 6);
                } else {
                    ShowHttpHelperNew.getInstance().share_list(handler, auth_token, current_page, 10, 6);
                }
                break;
        }
    }

    @Override
    protected void handle(Message msg) {
        switch (msg.what) {
            case 3:
                MyPageVideoMsg products = ShowParserNew.getInstance().user_video(msg.obj.toString());
                if (products.getCode() == 0) {
                    // The field is read when the reply arrives. If it was raised by the scroll
                    // listener in the meantime, a page 1 reply is appended.
                    if (current_page == 1) {
                        productAdapter.setDatas(products.getList());
                    } else {
                        productAdapter.addDatas(products.getList());
                    }
                } else {
                    // A nonzero code toasts the message and keeps the rows already shown.
                    ShowDoTools.showTextToast(this, products.getMessage());
                }
                break;
            case 4:
                MyPageNormalMsg normals = ShowParserNew.getInstance().normal_list(msg.obj.toString());
                if (normals.getCode() == 0) {
                    if (current_page == 1) {
                        normalAdapter.setDatas(normals.getList());
                    } else {
                        normalAdapter.addDatas(normals.getList());
                    }
                } else {
                    ShowDoTools.showTextToast(this, normals.getMessage());
                }
                break;
            case 5:
                MainPageAllMsg all = ShowParser1_9.getInstance().parseMainPageAllMsg(msg.obj.toString());
                if (all.getCode() == 0) {
                    if (current_page == 1) {
                        allAdapter.setDatas(all.getModels());
                    } else {
                        allAdapter.addDatas(all.getModels());
                    }
                } else {
                    ShowDoTools.showTextToast(this, all.getMessage());
                }
                break;
            case 6:
                MyPageShareMsg shares = ShowParserNew.getInstance().share_list(msg.obj.toString());
                if (shares.getCode() == 0) {
                    if (current_page == 1) {
                        shareAdapter.setDatas(shares.getList());
                    } else {
                        shareAdapter.addDatas(shares.getList());
                    }
                } else {
                    ShowDoTools.showTextToast(this, shares.getMessage());
                }
                break;
            default:
                // Codes 1, 7, 8 and 100 reach MainPageActivity's handling of the header and the
                // follow button.
                super.handle(msg);
                break;
        }
    }
}
