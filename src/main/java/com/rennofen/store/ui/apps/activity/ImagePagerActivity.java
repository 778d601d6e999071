/*
 * Pages through the image URLs passed in the intent, one ImageDetailFragment per URL. It shows a
 * title bar and an indicator filled from the viewpager_indicator string with the 1-based page
 * number and the page count. onCreate registers with App's activity stack and builds the adapter.
 * It then selects the starting page from the intent index or, after recreation, from the position
 * onSaveInstanceState stored. The return button closes through App rather than finish.
 */
package com.rennofen.store.ui.apps.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.widget.viewpager.HackyViewPager;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Bundle key under which the current page survives recreation.
     */
    private static final String STATE_POSITION_KEY = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager viewPager;
    private TextView indicatorTV,titleTV;
    private int currentPosition;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_return) {
            // Closes through App's finishCurrentActivity, pairing with the pushActivity call in
            // onCreate.
            App.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepager);
        App.getInstance().pushActivity(this);
        indicatorTV = (TextView) findViewById(R.id.indicator);
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        titleTV = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.title_return).setOnClickListener(this);
        titleTV.setText("选择背景图片");
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Defaults to page 0 when the caller passes no index.
        currentPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // urls may be null if the extra is missing; the adapter then reports zero pages.
        PhotoPagerAdapter mAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), urls);
        viewPager.setAdapter(mAdapter);
        // Starts at page 1 of the count; with 5 URLs the arguments are 1 and 5. A later
        // setCurrentItem to another page rewrites it through the listener below.
        CharSequence text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        indicatorTV.setText(text);
        // 更新下标
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position to a 1-based label; the third of 5 pages passes 3
                // and 5.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, viewPager.getAdapter().getCount());
                indicatorTV.setText(text);
            }

        });
        // A saved position overrides the intent index. The restore sits after the listener is
        // added so that selecting the page also refreshes the indicator.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_POSITION_KEY);
        }

        viewPager.setCurrentItem(currentPosition);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records the visible page for onCreate to restore.
        outState.putInt(STATE_POSITION_KEY, viewPager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby pages as live fragments and saves the state of
     * the others, which suits long image lists.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> imageUrls;

        public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // Treats a missing URL list as empty instead of failing.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for the URL at this position whenever the pager needs that
            // page.
            return ImageDetailFragment.newInstance(imageUrls.get(position));
        }

    }
}
