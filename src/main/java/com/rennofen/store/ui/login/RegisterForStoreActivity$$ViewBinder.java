/*
 * Binds RegisterForStoreActivity for ButterKnife. It fills tvTitle and routes clicks on the
 * return, create-store and main buttons through debounced listeners into the activity's one
 * onClick(View). unbind clears only tvTitle, the sole bound field.
 */
package com.rennofen.store.ui.login;

import android.view.View;

import com.rennofen.store.R;

public class RegisterForStoreActivity$$ViewBinder<T extends com.rennofen.store.ui.login.RegisterForStoreActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // title_return is looked up only for its click listener; if the id is missing, bind
        // throws.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        // The two buttons below follow the same pattern and reach the same onClick, which tells
        // them apart by view id.
        view = finder.findRequiredView(source, R.id.btn_create_store, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btn_main, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
