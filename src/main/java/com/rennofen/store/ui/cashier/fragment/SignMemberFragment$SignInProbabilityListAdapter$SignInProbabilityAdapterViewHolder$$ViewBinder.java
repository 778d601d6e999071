/*
 * Fills the sign-record row holder's three text fields from its item view when the holder's
 * constructor calls ButterKnife.bind, and unbind sets those fields back to null.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignMemberFragment$SignInProbabilityListAdapter$SignInProbabilityAdapterViewHolder$$ViewBinder<T extends SignMemberFragment.SignInProbabilityListAdapter.SignInProbabilityAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the row layout, otherwise findRequiredView fails and names the missing
    // field from the quoted text.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_num = null;
    target.tv_time = null;
  }
}
