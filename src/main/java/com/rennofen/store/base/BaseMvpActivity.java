/*
 * Base activity that owns a presenter for the activity's lifetime: it gets one from the subclass's
 * createPresenter at the start of onCreate and releases it in onDestroy.
 */
package com.rennofen.store.base;

import android.os.Bundle;

import com.rennofen.store.presenter.BasePresenter;

/**
 * A screen with a presenter. The presenter is made before the layout is set, so initViews can use
 * it, and it is detached when the screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, so the presenter is detached only if one was made;
        // super.onDestroy runs first.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
