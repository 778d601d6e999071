/*
 * Binds the rule row holder's minimum, maximum and probability inputs and its delete icon from the
 * row view when the holder calls ButterKnife.bind, and clears those four fields again in unbind.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignPointFragment$SignInProbabilityListAdapter$SignInProbabilityAdapterViewHolder$$ViewBinder<T extends SignPointFragment.SignInProbabilityListAdapter.SignInProbabilityAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup finds the required view by id, then casts it to the field's type; either step
    // fails with the quoted field name if the row layout does not match.
    view = finder.findRequiredView(source, R.id.minET, "field 'minET'");
    target.minET = finder.castView(view, R.id.minET, "field 'minET'");
    view = finder.findRequiredView(source, R.id.maxET, "field 'maxET'");
    target.maxET = finder.castView(view, R.id.maxET, "field 'maxET'");
    view = finder.findRequiredView(source, R.id.probabilityET, "field 'probabilityET'");
    target.probabilityET = finder.castView(view, R.id.probabilityET, "field 'probabilityET'");
    view = finder.findRequiredView(source, R.id.deleteIV, "field 'deleteIV'");
    target.deleteIV = finder.castView(view, R.id.deleteIV, "field 'deleteIV'");
  }

  @Override public void unbind(T target) {
    target.minET = null;
    target.maxET = null;
    target.probabilityET = null;
    target.deleteIV = null;
  }
}
