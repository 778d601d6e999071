/*
 * Takes SignSuccessActivity's five text fields from the source view and routes clicks on rightTV
 * to the activity's onClick; unbind sets the five fields back to null. bind has to run before
 * initViews writes to these fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SignSuccessActivity$$ViewBinder<T extends SignSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.resultTV, "field 'resultTV'");
        target.resultTV = finder.castView(view, R.id.resultTV, "field 'resultTV'");
        view = finder.findRequiredView(source, R.id.memberName, "field 'memberName'");
        target.memberName = finder.castView(view, R.id.memberName, "field 'memberName'");
        view = finder.findRequiredView(source, R.id.menberMobile, "field 'menberMobile'");
        target.menberMobile = finder.castView(view, R.id.menberMobile, "field 'menberMobile'");
        view = finder.findRequiredView(source, R.id.total_num, "field 'total_num'");
        target.total_num = finder.castView(view, R.id.total_num, "field 'total_num'");
        view = finder.findRequiredView(source, R.id.month_num, "field 'month_num'");
        target.month_num = finder.castView(view, R.id.month_num, "field 'month_num'");
        // rightTV is looked up only to attach its listener and is not stored on the activity, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rightTV, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
        // main thread, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.resultTV = null;
        target.memberName = null;
        target.menberMobile = null;
        target.total_num = null;
        target.month_num = null;
    }
}
