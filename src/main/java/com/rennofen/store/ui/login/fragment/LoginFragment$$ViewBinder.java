/*
 * Wires the password-login layout to its fragment. bind casts the two input fields into place and
 * routes clicks on the login, forgot-password and register views through debouncing listeners to
 * the fragment's onClick. unbind clears only the fields.
 */
package com.rennofen.store.ui.login.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required id must be present in the inflated layout, or findRequiredView fails with
        // an error naming the quoted field.
        target.etMobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'"), R.id.etMobile, "field 'etMobile'");
        target.etPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'"), R.id.etPwd, "field 'etPwd'");
        view = (View) finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forgetPwd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners stay on the views; only the fragment's references are released.
        target.etMobile = null;
        target.etPwd = null;
    }
}
