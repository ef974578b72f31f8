/*
 * Keeps a four-page ViewPager and a row of tab views in step both ways: a tap on a tab moves the
 * pager, and any page change marks the matching tab selected. An index into TABS is also a pager
 * position, which is what links the two.
 */
package galsabex.showdo.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.square.fragment.SquareDiscoverFragment;
import galsabex.showdo.square.fragment.SquareNormalFragment;
import galsabex.showdo.square.fragment.SquareProductFragment;
import galsabex.showdo.square.fragment.SquareRecommentFragment;

/**
 * The square tab: four pages (recommend, hot list, normal videos, products) under a row of tab
 * titles, and the search entry.
 */
public class SquareFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Order must match the switch in getItem, index 0 being page 0 and so on; getCount uses its
     * length of 4.
     */
    private static final int[] TABS = {R.id.square_tab_recommend, R.id.square_tab_discover,
            R.id.square_tab_normal, R.id.square_tab_product};
    private ViewPager square_pager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.square_fragment);
        // Assigned here and used by setListener and processLogic, so both rely on initView having
        // run first.
        square_pager = getViewById(R.id.square_pager);
    }

    @Override
    protected void setListener() {
        for (int tab : TABS) {
            getViewById(tab).setOnClickListener(this);
        }
        getViewById(R.id.square_search).setOnClickListener(this);
        // Keeps the highlight right after swipes as well as taps, since a tap's setCurrentItem
        // also lands here when the page changes.
        square_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The child fragment manager ties the pages to this fragment's lifecycle;
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position.
        square_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new SquareRecommentFragment();
                    case 1:
                        return new SquareDiscoverFragment();
                    case 2:
                        return new SquareNormalFragment();
                    // Position 3 and any other value fall here and get SquareProductFragment.
                    default:
                        return new SquareProductFragment();
                }
            }

            @Override
            public int getCount() {
                return TABS.length;
            }
        });
        // Marks the first tab so the highlight matches the pager's starting page before any
        // selection happens.
        selectTab(0);
    }

    @Override
    protected void onUserVisible() {
    }

    /** The screen the pages start activities from and inflate their views with. */
    public Context getParent() {
        // getActivity returns null while the fragment is not attached, so callers get null then.
        return getActivity();
    }

    private void selectTab(int position) {
        for (int i = 0; i < TABS.length; i++) {
            // Sets every tab, not just the new one, so the old highlight is cleared; e.g. position
            // 2 selects the third tab and deselects the other three.
            getViewById(TABS[i]).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.square_search) {
            startActivity(new Intent(getActivity(), SquareSearchNewActivity.class));
            return;
        }
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                square_pager.setCurrentItem(i);
            }
        }
    }
}
