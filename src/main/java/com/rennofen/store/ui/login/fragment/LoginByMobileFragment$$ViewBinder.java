/*
 * Wires the login-by-mobile layout to its fragment. bind finds each required view by id, casts it
 * into the fragment's fields, and routes clicks on four views to the fragment's single onClick,
 * which switches on the view id. unbind clears the field references when the view is torn down,
 * but the click listeners stay on the views.
 */
package com.rennofen.store.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class LoginByMobileFragment$$ViewBinder<T extends LoginByMobileFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field or method when the id is
        // missing from the inflated layout, so every id here must exist in it. The same view
        // variable is reused for each listener that follows.
        view = (View) finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = (TextView) finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
        // The debouncing listener drops further clicks on any debounced view until the main thread
        // has run the re-enable step posted after the first. A rapid double tap therefore reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etMobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
        target.etCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        target.rbt_userAgreement = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.rbt_userAgreement, "field 'rbt_userAgreement'"), R.id.rbt_userAgreement, "field 'rbt_userAgreement'");
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_userAgreement, "method 'onClick'");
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
        // Only the fields are cleared. The fragment must not touch them after this until bind runs
        // again.
        target.tvGetCode = null;
        target.etMobile = null;
        target.etCode = null;
        target.rbt_userAgreement = null;
    }
}
