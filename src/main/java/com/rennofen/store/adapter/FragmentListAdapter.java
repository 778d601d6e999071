/*
 * Feeds a list of fragments to a ViewPager, one page per element, in list order.
 */
package com.rennofen.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment列表适配器
 *
 */
public class FragmentListAdapter<T> extends FragmentPagerAdapter {
    private List<T> items;

    public FragmentListAdapter(FragmentManager fm, List<T> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every element must be a Fragment, or this cast throws ClassCastException.
        return (Fragment) items.get(position);
    }
}
