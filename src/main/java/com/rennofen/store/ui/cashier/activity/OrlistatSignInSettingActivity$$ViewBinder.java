/*
 * Connects the six views of the sign-in points settings screen to its fields: the two add-rule
 * controls, the rule list, the empty-list text, the points total and the save button. bind looks
 * up each view by id in the source, fails with the quoted field name if any is missing, and
 * assigns the cast view to the target in the same order. unbind sets all six fields back to null
 * so the target no longer holds the views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class OrlistatSignInSettingActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.OrlistatSignInSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
