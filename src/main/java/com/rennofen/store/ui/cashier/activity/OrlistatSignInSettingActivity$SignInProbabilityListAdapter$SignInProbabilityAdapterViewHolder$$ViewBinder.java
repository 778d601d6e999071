/*
 * Connects one rule row of the settings list to its view holder: the minimum, maximum and
 * probability edit fields and the delete icon. The holder's constructor runs bind through
 * ButterKnife.bind, which looks up each view by id inside the row view and fails if one is
 * missing. unbind nulls all four fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class OrlistatSignInSettingActivity$SignInProbabilityListAdapter$SignInProbabilityAdapterViewHolder$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.OrlistatSignInSettingActivity.SignInProbabilityListAdapter.SignInProbabilityAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.minET, "field 'minET'");
        target.minET = finder.castView(view, R.id.minET, "field 'minET'");
        view = finder.findRequiredView(source, R.id.maxET, "field 'maxET'");
        target.maxET = finder.castView(view, R.id.maxET, "field 'maxET'");
        view = finder.findRequiredView(source, R.id.probabilityET, "field 'probabilityET'");
        target.probabilityET = finder.castView(view, R.id.probabilityET, "field 'probabilityET'");
        view = finder.findRequiredView(source, R.id.deleteIV, "field 'deleteIV'");
        target.deleteIV = finder.castView(view, R.id.deleteIV, "field 'deleteIV'");
    }

    @Override
    public void unbind(T target) {
        target.minET = null;
        target.maxET = null;
        target.probabilityET = null;
        target.deleteIV = null;
    }
}
