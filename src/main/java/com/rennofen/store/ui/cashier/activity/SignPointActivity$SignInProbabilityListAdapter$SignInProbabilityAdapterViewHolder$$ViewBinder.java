/*
 * Fills the four views of one rule row on the view holder: the lowest, highest and chance input
 * fields and the delete icon. The holder's constructor calls this through ButterKnife.bind, so the
 * fields are set before onBindViewHolder reads them.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignPointActivity$SignInProbabilityListAdapter$SignInProbabilityAdapterViewHolder$$ViewBinder<T extends SignPointActivity.SignInProbabilityListAdapter.SignInProbabilityAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
        // Only the four bound views are cleared; the holder's three TextWatcher fields are left as
        // they are.
        target.minET = null;
        target.maxET = null;
        target.probabilityET = null;
        target.deleteIV = null;
    }
}
