/*
 * Binds CouponExplainActivity's title TextView and EditText by id and sends clicks on title_return
 * through a debounced listener to the activity's onClick; unbind clears the two fields but leaves
 * the listener in place. A missing id or wrong view type fails in bind through the finder rather
 * than leaving a null field.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class CouponExplainActivity$$ViewBinder<T extends CouponExplainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.et, "field 'et'");
        target.et = (EditText) finder.castView(view, R.id.et, "field 'et'");
        view = (View) finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.et = null;
    }
}
