/*
 * Two-tab enterprise verification screen that holds an info fragment and a photo fragment in
 * fl_main. A tab switch restyles the tabs through updateTabs and swaps fragments through
 * showFragment, and currentTab tracks the visible tab. showFragment hides the fragments that
 * already exist, then adds the chosen one on first use or shows it again, so each fragment is
 * created at most once. Here the info fragment has no callback, so only tab taps change the tab.
 */
package com.rennofen.store.ui.store.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.ui.store.fragment.SetAuthForStoreInfoFragment;
import com.rennofen.store.ui.store.fragment.SetAuthForStorePhotoFragment;

import java.util.List;

/**
 * 企业认证
 */

public class SetStoreAuthForStoreActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind({R.id.tv_info, R.id.tv_photo})
    List<TextView> tvList;

    /**
     * 0 is the info tab and 1 is the photo tab, matching the tvList indices. It is assigned only
     * in showFragment.
     */
    private int currentTab = 0;// 当前Tab页面索引

    private FragmentManager fragmentManager;
    private SetAuthForStoreInfoFragment infoFragment;
    private SetAuthForStorePhotoFragment photoFragment;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("企业认证");
        fragmentManager = getSupportFragmentManager();
        updateTabs(0);
        // The screen starts with tab 0 styled and the info fragment added.
        showFragment(0);
    }


    @OnClick({R.id.title_return, R.id.tv_info, R.id.tv_photo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:// 返回上页
                clearAppData();
                break;
            case R.id.tv_info:// 认证信息
                // A tap on the current tab is ignored, so no redundant transaction is committed.
                if (currentTab != 0) {
                    updateTabs(0);
                    showFragment(0);
                }
                break;
            case R.id.tv_photo:// 上传图片
                if (currentTab != 1) {
                    updateTabs(1);
                    showFragment(1);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, paramKeyEvent);
    }

    /**
     * Each call builds and commits one transaction. An index other than 0 or 1 only hides the
     * existing fragments and leaves currentTab unchanged.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                currentTab = 0;
                if (infoFragment == null) {
                    infoFragment = new SetAuthForStoreInfoFragment();
                    // Added with a tag the first time, shown on later visits. Hiding instead of
                    // replacing keeps the fragment's views and input while the other tab is open.
                    transaction.add(R.id.fl_main, infoFragment, "left");
                } else {
                    transaction.show(infoFragment);
                }
                break;
            case 1:
                currentTab = 1;
                if (photoFragment == null) {
                    photoFragment = new SetAuthForStorePhotoFragment();
                    transaction.add(R.id.fl_main, photoFragment, "right");
                } else {
                    transaction.show(photoFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Fragments that were never created are skipped, since there is nothing in the manager to
     * hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }
        if (photoFragment != null) {
            transaction.hide(photoFragment);
        }
    }

    private void updateTabs(int index) {
        // For example, index 1 gives tv_photo white text on bg_f5d493 and tv_info gray_99 text on
        // bg_ffffff.
        for (int i = 0; i < tvList.size(); i++) {
            if (i == index) {
                tvList.get(i).setTextColor(ContextCompat.getColor(this, R.color.white));
                tvList.get(i).setBackgroundResource(R.drawable.bg_f5d493);
            } else {
                tvList.get(i).setTextColor(ContextCompat.getColor(this, R.color.gray_99));
                tvList.get(i).setBackgroundResource(R.drawable.bg_ffffff);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset_auth_ent;
    }
}
