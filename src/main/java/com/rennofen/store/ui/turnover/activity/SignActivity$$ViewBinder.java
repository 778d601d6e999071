/*
 * Connects SignActivity to its layout. It fills the title field and forwards clicks on
 * title_return to the activity's onClick through a debounced listener, and unbind nulls the title
 * field again.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // title_return is used only for its listener, so it has no field to clear in unbind.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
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
