/*
 * Intro pager screen. initViews registers the activity with App, puts a MainPagerAdapter of
 * fragments into the ViewPager, and hands the pager to ColorAnimationView together with four
 * gradient colours. The layout comes from getLayoutId, and the two views are injected through the
 * bindings above.
 */
package com.rennofen.store;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.rennofen.store.adapter.MainPagerAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.widget.viewpager.ColorAnimationView;

public class BootPageActivity extends BaseActivity {

    @Bind(R.id.coloranimationview)
    ColorAnimationView colorAnimationView;
    @Bind(R.id.viewPager)
    ViewPager          viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bootpage;
    }

    @Override
    public void initViews() {
        App.getInstance().pushActivity(this);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Turns off the edge glow when paging past the first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The 3 and the four ARGB colours are passed through as they are; the pager is tied to the
        // animation view from here on.
        colorAnimationView.setViewPager(viewPager,
                             3,
                             0xFFFF8080,
                             0xFF8080FF,
                             0xFFFFFFFF,
                             0xFF80FF80//渐变色
        );
        // All three callbacks are empty, so this listener adds no behaviour of its own.
        colorAnimationView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

}
