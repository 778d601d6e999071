/*
 * Wires RegisterActivity's views for ButterKnife. bind looks up each required view in the source,
 * casts it into the activity's field, and attaches debounced click listeners that all forward to
 * the single target.onClick(View), which then switches on the view id. unbind clears the six view
 * fields after the screen is gone, so the activity no longer holds those views. The click
 * listeners set in bind stay on the views.
 */
package com.rennofen.store.ui.login;

import android.view.View;

import com.rennofen.store.R;

public class RegisterActivity$$ViewBinder<T extends com.rennofen.store.ui.login.RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the inflated layout, and uses the
        // quoted description in its message. A layout missing any of these ids therefore fails at
        // bind time rather than with a later null.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
        target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        // This view is both stored in a field and given a click listener, hence the combined
        // description.
        view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
        // ButterKnife's debouncing listener ignores further clicks until the re-enable it posts
        // after each click has run, so a quick double tap yields one onClick.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.etPwd_two, "field 'etPwd_two'");
        target.etPwd_two = finder.castView(view, R.id.etPwd_two, "field 'etPwd_two'");
        // Views bound only for clicks get no field, so unbind has nothing to clear for them.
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
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_storeAgreement, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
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
        target.et_mobile = null;
        target.et_code = null;
        target.tvGetCode = null;
        target.etPwd = null;
        target.etPwd_two = null;
    }
}
