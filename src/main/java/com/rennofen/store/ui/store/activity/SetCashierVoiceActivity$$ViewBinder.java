/*
 * Binds the voice setting screen's title view to the target activity and sends taps on the
 * title-bar back button to its onClick. ButterKnife's debouncing listener ignores a repeat tap
 * that comes before the first one is handled. unbind clears only the title field, and the click
 * listener stays on the view.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SetCashierVoiceActivity$$ViewBinder<T extends SetCashierVoiceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
