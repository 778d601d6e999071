/*
 * Base for fragments driven by ExtractPresenter. They call fetchData each time they are marked
 * visible to the user and call onHidden when they are marked hidden, and they record that state in
 * visibleToUser. Subclasses supply fetchData. openActivity drops a tap that ClickUtils reports as
 * too fast.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.content.Intent;

import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.ExtractPresenter;
import com.rennofen.store.view.ExtractView;
import com.rennofen.store.util.ClickUtils;

public abstract class LazyLoadAltFragment extends PresenterFragment<ExtractPresenter> implements ExtractView {

    protected boolean visibleToUser;

    @Override
    public void openActivity(Class<?> cls){
        if(ClickUtils.isFastClick()){
            return;
        }
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    protected void lazyLoad() {
        fetchData();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            // Every switch to visible fetches again, not only the first one.
            lazyLoad();
        } else {
            visibleToUser = false;
            onHidden();
        }
    }

    /**
     * Empty hook; subclasses override it to react when the fragment stops being visible.
     */
    protected void onHidden() {

    }

    /**
     * 获取数据
     */
    protected abstract void fetchData();

}
