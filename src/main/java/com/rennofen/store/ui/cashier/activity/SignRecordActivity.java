/*
 * Shows sign-in records in three tabs backed by the same fragment class. A "type" argument in each
 * fragment's Bundle selects day, month or all records. The fragments go into a FragmentTabAdapter
 * on the view pager, and the tab strip is tied to the pager so that tabs and pages switch
 * together.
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
import com.rennofen.store.ui.cashier.fragment.SignRecordFragment;

/**
 * 签到记录列表
 */
public class SignRecordActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("签到记录");
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "day");

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "month");

        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "all");

        FragmentTabAdapter fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // The tabs appear in the order the fragments are added: day, month, then all.
        fragmentAdapter.addFragment(SignRecordFragment.newInstance(bundle1), "今日");
        fragmentAdapter.addFragment(SignRecordFragment.newInstance(bundle2), "本月");
        fragmentAdapter.addFragment(SignRecordFragment.newInstance(bundle3), "全部");
        viewpager.setAdapter(fragmentAdapter);

        // Passing true draws the pages in reverse order while the transformer animates a swipe.
        viewpager.setPageTransformer(true, PageTransformers.createTransformer());
        // This is called after the pager has its adapter, so TabLayout creates one tab per page
        // using the titles passed to addFragment.
        tabLayout.setupWithViewPager(viewpager);
    }
}
