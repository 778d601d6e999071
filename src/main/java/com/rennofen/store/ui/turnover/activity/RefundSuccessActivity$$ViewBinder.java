/*
 * Connects RefundSuccessActivity to its layout. bind fills the title field and hooks both
 * title_return and tv_return to the activity's onClick through debounced listeners. unbind clears
 * only the title field, because the two click targets are not kept in fields.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class RefundSuccessActivity$$ViewBinder<T extends RefundSuccessActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_return shares the same onClick as title_return, which tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.tv_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
