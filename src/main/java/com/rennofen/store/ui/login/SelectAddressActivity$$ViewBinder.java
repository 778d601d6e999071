/*
 * Binds SelectAddressActivity's keyword field and address list into keywordET and recyclerView. No
 * click listeners are set here, and unbind nulls both fields.
 */
package com.rennofen.store.ui.login;

import android.view.View;

import com.rennofen.store.R;

public class SelectAddressActivity$$ViewBinder<T extends com.rennofen.store.ui.login.SelectAddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.keywordET, "field 'keywordET'");
        target.keywordET = finder.castView(view, R.id.keywordET, "field 'keywordET'");
        // The view with id addressRV is stored in the field named recyclerView.
        view = finder.findRequiredView(source, R.id.addressRV, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.addressRV, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.keywordET = null;
        target.recyclerView = null;
    }
}
