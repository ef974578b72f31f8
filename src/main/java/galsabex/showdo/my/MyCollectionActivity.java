/*
 * Shows the signed-in user's favourites as two fragments in a ViewPager. The tab views switch
 * pages by their id. On any activity result, every fragment the manager holds is told to start its
 * pull-to-refresh. The handler is a plain main-thread Handler handed out to the tabs.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.my.adapter.MyCollectionPagerAdapter;
import galsabex.showdo.my.fragments.collection.MyCollectionNormalFragment;
import galsabex.showdo.my.fragments.collection.MyCollectionProductFragment;

/**
 * The signed-in user's favourites: a videos tab and a products tab.
 */
public class MyCollectionActivity extends ShowBaseActivity implements View.OnClickListener {
    private ViewPager my_collection_pager;
    /**
     * There is no handleMessage override, so only Runnables posted to it do anything; plain
     * messages are dropped.
     */
    private Handler handler = new Handler();
    /**
     * The insertion order fixes the page indexes, 0 for videos and 1 for products, which onClick
     * relies on.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        my_collection_pager = (ViewPager) findViewById(R.id.my_collection_pager);
        fragments.add(new MyCollectionNormalFragment());
        fragments.add(new MyCollectionProductFragment());
        my_collection_pager.setAdapter(new MyCollectionPagerAdapter(getSupportFragmentManager(), fragments));
        findViewById(R.id.my_collection_tab_normal).setOnClickListener(this);
        findViewById(R.id.my_collection_tab_product).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the product tab selects page 0.
        my_collection_pager.setCurrentItem(v.getId() == R.id.my_collection_tab_product ? 1 : 0);
    }

    /** A detail a tab started may have changed the favourites: both tabs load again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs whatever the requestCode and resultCode are. Each fragment's view must
        // contain collection_fragment_refresh.
        for (Fragment tab : getSupportFragmentManager().getFragments()) {
            ((BGARefreshLayout) tab.getView().findViewById(R.id.collection_fragment_refresh)).beginRefreshing();
        }
    }

    /** Where the tabs post their notices to the screen. */
    public Handler getHandler() {
        return handler;
    }
}
