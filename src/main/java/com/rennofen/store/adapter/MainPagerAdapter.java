/*
 * Supplies exactly three guide pages, creating a new GuideFragment for the requested position each
 * time the pager asks. As a state pager adapter, pages that leave the pager's cache are destroyed
 * and later rebuilt through getItem.
 */
package com.rennofen.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.rennofen.store.GuideFragment;

/**
 * Main PagerAdapter
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return new GuideFragment(position);
    }

}
