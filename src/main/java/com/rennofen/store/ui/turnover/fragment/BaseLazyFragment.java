/*
 * Tracks whether the page is the one the user sees, through setUserVisibleHint, and calls lazyLoad
 * each time it becomes visible so subclasses can delay their setup. It also offers an activity
 * launch that ignores fast repeated clicks.
 */
package com.rennofen.store.ui.turnover.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rennofen.store.util.ClickUtils;

/**
 * 懒加载
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Read by subclass lazyLoad checks; false until a visible hint arrives.
     */
    protected boolean visible;

    /**
     * 实现可见状态时的延迟加载
     */
    protected abstract void lazyLoad();


    /**
     * 跳转---- Activity
     */
    public void startTargetActivity(Class<?> c) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), c);
        startActivity(intent);
    }

    protected void onUserVisible() {
        lazyLoad();
    }

    protected void onUserHidden() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visible = true;
            onUserVisible();
        } else {
            visible = false;
            onUserHidden();
        }
    }
}
