/*
 * Builds the store pickup screen: three list pages, filtered by state codes "0", "1" and "2",
 * shown in a pager linked to a tab strip, plus a top-right icon that opens a popup menu. initViews
 * relies on the bound fields being set, fills the pager and registers the activity as the icon's
 * click listener. onClick then routes the icon tap to showPopupMenu, whose item listener launches
 * either the history screen or the pickup explanation screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.PageTransformers;
import com.rennofen.store.ui.apps.activity.PickUpIllustrateActivity;
import com.rennofen.store.ui.cashier.fragment.ExtractListFragment;

/**
 * 自提
 **/
public class ExtractActivityV2 extends BaseActivity{

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Bind(R.id.rightTV)
    ImageView rightTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("门店自提");

        // The order of the addFragment calls fixes the page order: index 0 shows all records, 1
        // those awaiting pickup and 2 those already picked up, according to the state code passed
        // to each.
        FragmentTabAdapter mAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        mAdapter.addFragment(ExtractListFragment.createWithState("0"), "全部");
        mAdapter.addFragment(ExtractListFragment.createWithState("1"), "待提货");
        mAdapter.addFragment(ExtractListFragment.createWithState("2"), "已提货");
        viewpager.setAdapter(mAdapter);
        viewpager.setPageTransformer(true, PageTransformers.createTransformer());
        // Called after setAdapter so the tabs are built from the three pages already added.
        tabLayout.setupWithViewPager(viewpager);

        // The activity itself is the listener, so taps on the icon arrive in onClick below.
        rightTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; only the right icon is handled here, and other ids fall
        // through untouched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rightTV:
                showPopupMenu(rightTV);
                break;
        }
    }

    public void showPopupMenu(View view) {
        // A new popup is built and anchored to the given view on every call, so no menu state
        // carries over between taps.
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.store_pickup);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.historyMN:
                        startActivity(new Intent(ExtractActivityV2.this, ExtractHistoryActivity.class));
                        break;
                    case R.id.illustrateMN:
                        startActivity(new Intent(ExtractActivityV2.this, PickUpIllustrateActivity.class));
                        break;
                }
                // Returning false reports the item as not consumed; the screen launch above has
                // already happened either way.
                return false;
            }
        });

        popupMenu.show();
    }

}
