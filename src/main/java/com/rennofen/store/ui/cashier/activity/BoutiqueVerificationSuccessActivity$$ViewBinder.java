/*
 * Binds the single success text view into the target activity on bind and clears it on unbind;
 * binding fails if the layout has no view with this id.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiqueVerificationSuccessActivity$$ViewBinder<T extends BoutiqueVerificationSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verifySuccessTV, "field 'verifySuccessTV'");
    target.verifySuccessTV = finder.castView(view, R.id.verifySuccessTV, "field 'verifySuccessTV'");
  }

  @Override
  public void unbind(T target) {
    target.verifySuccessTV = null;
  }
}
