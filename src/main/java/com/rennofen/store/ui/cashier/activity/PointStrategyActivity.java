/*
 * Shows the scan-for-points strategy screen with two tabs, boutique points and then sign-in
 * points, each backed by its own fragment in a pager.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.PageTransformers;
import com.rennofen.store.ui.cashier.fragment.BoutiquePointFragment2;
import com.rennofen.store.ui.cashier.fragment.SignInPointFragment2;

public class PointStrategyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_strategy;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("扫一扫送积分");

        // The views are looked up directly by id instead of through bound fields, so the layout
        // must contain strategyTL and viewpager, or the casts and calls below fail.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.strategyTL);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new BoutiquePointFragment2(), "精品积分");
        adapter.addFragment(new SignInPointFragment2(), "签到积分");
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, PageTransformers.createTransformer());
        // The tab strip is linked after the adapter is set, so it shows one tab per page using the
        // titles given above.
        tabLayout.setupWithViewPager(viewPager);
    }
}
