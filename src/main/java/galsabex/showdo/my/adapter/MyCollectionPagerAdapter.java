/*
 * Serves a fixed list of ready-made fragments to a pager: position i returns the list's i-th
 * fragment, and the page count is the list's size.
 */
package galsabex.showdo.my.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the collection screen, one fragment each.
 */
public class MyCollectionPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyCollectionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is stored by reference, not copied, so the caller's later changes to it are
        // what the pager sees.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
