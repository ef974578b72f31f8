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
import galsabex.showdo.my.bean.MainPageAllMsg;
import galsabex.showdo.my.bean.MyPageNormalMsg;
import galsabex.showdo.my.bean.MyPageVideoMsg;

/**
 * The user's page opened from lists across the app (extras int flag 0 own / 1 other, String
 * user_id): the header of MainPageActivity over three tabs, the user's products, videos and both
 * together.
 */
public class MyMainPageActivity extends MainPageActivity implements View.OnClickListener {
    private RecyclerView main_page_list;
    private MainPageProductAdapter productAdapter;
    private MainPageNormalAdapter normalAdapter;
    private MainPageAdapter allAdapter;

    @Override
    protected void initContent() {
        findViewById(R.id.main_page_tabs).setVisibility(View.VISIBLE);
        findViewById(R.id.main_page_tab_product).setOnClickListener(this);
        findViewById(R.id.main_page_tab_normal).setOnClickListener(this);
        findViewById(R.id.main_page_tab_all).setOnClickListener(this);
        main_page_list = (RecyclerView) findViewById(R.id.main_page_list);
        main_page_list.setVisibility(View.VISIBLE);
        main_page_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new MainPageProductAdapter(new ArrayList(), this);
        normalAdapter = new MainPageNormalAdapter(new ArrayList(), this);
        allAdapter = new MainPageAdapter(new ArrayList(), this);
        onClick(findViewById(R.id.main_page_tab_product));
    }

    @Override
    public void onClick(View v) {
        String auth_token = Constants.loginMsg == null ? "" : Constants.loginMsg.getAuth_token();
        switch (v.getId()) {
            case R.id.main_page_tab_product:
                main_page_list.setAdapter(productAdapter);
                if (flag == 1) {
                    ShowHttpHelperNew.getInstance().other_product_list(handler, user_id, 1, 10, 3);
                } else {
                    ShowHttpHelperNew.getInstance().userVideo(handler, auth_token, 1, 10, 3);
                }
                break;
            case R.id.main_page_tab_normal:
                main_page_list.setAdapter(normalAdapter);
                if (flag == 1) {
                    ShowHttpHelperNew.getInstance().other_normal_list(handler, user_id, 1, 10, 4);
                } else {
                    ShowHttpHelperNew.getInstance().normal_list(handler, auth_token, 1, 10, 4);
                }
                break;
            case R.id.main_page_tab_all:
                main_page_list.setAdapter(allAdapter);
                ShowHttpHelper1_9.getInstance().user_all_video(handler, auth_token, flag == 1 ? user_id : "", 1, 10, 5);
                break;
        }
    }

    @Override
    protected void handle(Message msg) {
        switch (msg.what) {
            case 3:
                MyPageVideoMsg products = ShowParserNew.getInstance().user_video(msg.obj.toString());
                if (products.getCode() == 0) {
                    productAdapter.setDatas(products.getList());
                } else {
                    ShowDoTools.showTextToast(this, products.getMessage());
                }
                break;
            case 4:
                MyPageNormalMsg normals = ShowParserNew.getInstance().normal_list(msg.obj.toString());
                if (normals.getCode() == 0) {
                    normalAdapter.setDatas(normals.getList());
                } else {
                    ShowDoTools.showTextToast(this, normals.getMessage());
                }
                break;
            case 5:
                MainPageAllMsg all = ShowParser1_9.getInstance().parseMainPageAllMsg(msg.obj.toString());
                if (all.getCode() == 0) {
                    allAdapter.setDatas(all.getModels());
                } else {
                    ShowDoTools.showTextToast(this, all.getMessage());
                }
                break;
            default:
                super.handle(msg);
                break;
        }
    }
}
