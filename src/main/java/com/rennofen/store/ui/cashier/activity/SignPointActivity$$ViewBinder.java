/*
 * Looks up each of the six views that SignPointActivity marks with @Bind in the given source and
 * stores them in the activity's fields, and unbind sets the same fields back to null. bind has to
 * run before initViews, because initViews attaches listeners and the adapter to these fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignPointActivity$$ViewBinder<T extends SignPointActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, and castView throws if
        // the view is not of the field's type, so a layout mismatch fails here at bind time rather
        // than as a null later.
        view = finder.findRequiredView(source, R.id.addRuleTV, "field 'addRuleTV'");
        target.addRuleTV = finder.castView(view, R.id.addRuleTV, "field 'addRuleTV'");
        view = finder.findRequiredView(source, R.id.addRuleIV, "field 'addRuleIV'");
        target.addRuleIV = finder.castView(view, R.id.addRuleIV, "field 'addRuleIV'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.emptyViewTV, "field 'emptyViewTV'");
        target.emptyViewTV = finder.castView(view, R.id.emptyViewTV, "field 'emptyViewTV'");
        view = finder.findRequiredView(source, R.id.integralTV, "field 'integralTV'");
        target.integralTV = finder.castView(view, R.id.integralTV, "field 'integralTV'");
        view = finder.findRequiredView(source, R.id.saveStatisticsBT, "field 'saveStatisticsBT'");
        target.saveStatisticsBT = finder.castView(view, R.id.saveStatisticsBT, "field 'saveStatisticsBT'");
    }

    @Override
    public void unbind(T target) {
        target.addRuleTV = null;
        target.addRuleIV = null;
        target.recyclerView = null;
        target.emptyViewTV = null;
        target.integralTV = null;
        target.saveStatisticsBT = null;
    }
}
