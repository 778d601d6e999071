/*
 * Hosts the sign-in strategy screen. Two fragment pages, the points strategy and then the
 * signed-in members, are added to a tab adapter in that order. They are shown in the bound pager
 * with a shared page transformer, and the tab strip is linked to that pager.
 */
package com.rennofen.store.ui.cashier.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.PageTransformers;
import com.rennofen.store.ui.cashier.fragment.SignMemberFragment;
import com.rennofen.store.ui.cashier.fragment.SignPointFragment;

/**
 * 积分管理
 */
public class PointSettingActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_setting;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("签到策略");

        // Pages appear in the order they are added, and the titles given here become the tab
        // labels once the tab strip is linked to the pager.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Each fragment gets a new, empty Bundle, so neither page receives any arguments from this
        // screen.
        adapter.addFragment(SignPointFragment.newInstance(new Bundle()), "积分策略");
        adapter.addFragment(SignMemberFragment.newInstance(new Bundle()), "签到会员");
        viewpager.setAdapter(adapter);
        viewpager.setPageTransformer(true, PageTransformers.createTransformer());
        tabLayout.setupWithViewPager(viewpager);
    }
}
