/*
 * Hosts two tabs under one toolbar, a new sign-in authorization fragment and a signed-in members
 * fragment, shown in a ViewPager whose pages are linked to a TabLayout.
 */
package com.rennofen.store.ui.cashier.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.ui.cashier.fragment.NewSignAuthorizeFragment;
import com.rennofen.store.ui.cashier.fragment.SignMemberFragment;
import com.rennofen.store.util.PageTransformers;

public class SignAuthorizeTabActivity extends BaseActivity {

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

        setupToolbar("签到授权");
        // Tab order follows the order of addFragment calls, and the second argument is the title
        // that setupWithViewPager shows on each tab.
        FragmentTabAdapter tabAdpter = new FragmentTabAdapter(getSupportFragmentManager());
        tabAdpter.addFragment(NewSignAuthorizeFragment.newInstance(new Bundle()), "签到授权");
        tabAdpter.addFragment(SignMemberFragment.newInstance(new Bundle()), "签到会员");
        viewpager.setAdapter(tabAdpter);
        // Passing true asks the pager to draw its pages in reverse order while the transformer
        // animates them.
        viewpager.setPageTransformer(true, PageTransformers.createPageTransformer());
        tabLayout.setupWithViewPager(viewpager);
    }
}
