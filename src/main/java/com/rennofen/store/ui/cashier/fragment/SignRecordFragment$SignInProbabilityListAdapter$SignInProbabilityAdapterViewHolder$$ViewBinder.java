/*
 * ButterKnife binder for a sign-record row holder. It finds tv_name, tv_num and tv_time by id in
 * the item view, casts each one to TextView and stores it in the holder field of the same name.
 * The holder's constructor runs it through ButterKnife.bind. unbind sets the three fields back to
 * null.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignRecordFragment$SignInProbabilityListAdapter$SignInProbabilityAdapterViewHolder$$ViewBinder<T extends com.rennofen.store.ui.cashier.fragment.SignRecordFragment.SignInProbabilityListAdapter.SignInProbabilityAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.<TextView>castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.<TextView>castView(view, R.id.tv_time, "field 'tv_time'");
  }

  /**
   * Clearing the references lets the row views be released apart from the holder.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_num = null;
    target.tv_time = null;
  }
}
