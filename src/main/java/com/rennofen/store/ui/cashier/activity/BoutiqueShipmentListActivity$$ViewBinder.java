/*
 * Extends the base list binder: after the base bindings, toPayTV is bound to a field. toPayTV and
 * the title-bar button rightTV both send taps to the activity's onClick. unbind clears the base
 * fields first and then toPayTV.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseListActivityV2$$ViewBinder;

public class BoutiqueShipmentListActivity$$ViewBinder<T extends BoutiqueShipmentListActivity> extends BaseListActivityV2$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.toPayTV, "field 'toPayTV' and method 'onClick'");
        target.toPayTV = (TextView) finder.castView(view, R.id.toPayTV, "field 'toPayTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rightTV gets only a listener, because the activity looks it up itself with findViewById.
        view = (View) finder.findRequiredView(source, R.id.rightTV, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.toPayTV = null;
    }
}
