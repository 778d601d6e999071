/*
 * Fills the four views of one probability row into its view holder and clears them on unbind. The
 * holder's constructor calls ButterKnife.bind, so these fields are set before the adapter's
 * onBindViewHolder reads them.
 */
package com.rennofen.store.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignInPointFragment$SignInProbabilityListAdapter$SignInProbabilityAdapterViewHolder$$ViewBinder<T extends SignInPointFragment.SignInProbabilityListAdapter.SignInProbabilityAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The adapter maps minET, maxET and probabilityET to a rule's start value, end value and
        // probability.
        target.minET = (EditText) finder.castView(finder.findRequiredView(source, R.id.minET, "field 'minET'"), R.id.minET, "field 'minET'");
        target.maxET = (EditText) finder.castView(finder.findRequiredView(source, R.id.maxET, "field 'maxET'"), R.id.maxET, "field 'maxET'");
        target.probabilityET = (EditText) finder.castView(finder.findRequiredView(source, R.id.probabilityET, "field 'probabilityET'"), R.id.probabilityET, "field 'probabilityET'");
        target.deleteIV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.deleteIV, "field 'deleteIV'"), R.id.deleteIV, "field 'deleteIV'");
    }

    @Override
    public void unbind(T target) {
        target.minET = null;
        target.maxET = null;
        target.probabilityET = null;
        target.deleteIV = null;
    }
}
