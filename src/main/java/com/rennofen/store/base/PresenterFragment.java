/*
 * Fragment base that ties BaseFragment to one presenter type and makes each subclass supply that
 * presenter.
 */
package com.rennofen.store.base;

import com.rennofen.store.presenter.BasePresenter;

/**
 * A fragment that names its presenter: BaseFragment makes it in onCreate (createPresenter may
 * still return null) and detaches it on destroy.
 */
public abstract class PresenterFragment<P extends BasePresenter> extends BaseFragment<P> {

    @Override
    protected abstract P createPresenter();
}
