/*
 * Binds the pay-password screen's title and password input to the activity's fields. It attaches
 * debouncing click listeners to the back, verify and update views, all forwarding to the same
 * onClick, which tells them apart by view id. bind must run after the layout is inflated, and
 * unbind clears only the two field references.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.PayPsdInputView;

public class ValidationPayPassWordActivity$$ViewBinder<T extends ValidationPayPassWordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.input_psd, "field 'inputPsd'");
        target.inputPsd = finder.castView(view, R.id.input_psd, "field 'inputPsd'");
        // All three click targets share one onClick, so any new button bound here also needs a
        // case in the activity's switch.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_verification, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_update, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only view fields are nulled; the three listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.inputPsd = null;
    }
}
