/*
 * Fills the authorize screen's phone input and button fields from the root view, failing with the
 * given description if either is missing; unbind clears them. The button's click listener is set
 * in the fragment's initView.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class NewSignAuthorizeFragment$$ViewBinder<T extends NewSignAuthorizeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_authorize, "field 'et_authorize'");
    target.et_authorize = finder.castView(view, R.id.et_authorize, "field 'et_authorize'");
    view = finder.findRequiredView(source, R.id.btn_authorize, "field 'btn_authorize'");
    target.btn_authorize = finder.castView(view, R.id.btn_authorize, "field 'btn_authorize'");
  }

  @Override
  public void unbind(T target) {
    target.et_authorize = null;
    target.btn_authorize = null;
  }
}
