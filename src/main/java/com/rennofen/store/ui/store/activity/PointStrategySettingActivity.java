/*
 * Shows two point-strategy pages in a swipeable pager under a titled toolbar. initViews fills a
 * FragmentTabAdapter with two fragments and their titles and attaches it to the pager with a page
 * transformer. It then links the tab strip to the pager so the tabs follow the pager's pages.
 */
package com.rennofen.store.ui.store.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.ui.store.fragment.BoutiquePointFragment;
import com.rennofen.store.ui.store.fragment.SignInPointFragment;
import com.rennofen.store.util.PageTransformers;

public class PointStrategySettingActivity extends BaseActivity {


    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("积分策略");

        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the page order: the first fragment added is the
        // first page.
        fragmentTabAdapter.addFragment(BoutiquePointFragment.newInstance(new Bundle()), "精品积分");
        fragmentTabAdapter.addFragment(SignInPointFragment.newInstance(new Bundle()), "签到积分");
        viewpager.setAdapter(fragmentTabAdapter);
        viewpager.setPageTransformer(true, PageTransformers.create());
        // Called after setAdapter, so the tab strip builds its tabs from an adapter that already
        // holds both pages.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_commom_tab_viewpager;
    }
}
