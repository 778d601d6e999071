/*
 * Binds ChooseLoginOrJoinActivitty's two buttons for ButterKnife. bind finds tv_login and tv_join
 * in source and gives each a debouncing listener that forwards to target.onClick. The activity
 * then tells the buttons apart by view id. No fields are bound, so unbind is empty.
 */
package com.rennofen.store.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class ChooseLoginOrJoinActivitty$$ViewBinder<T extends ChooseLoginOrJoinActivitty> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_join, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing to clear here, because bind stores no views on the target.
     */
    @Override public void unbind(T target) {
    }
}
