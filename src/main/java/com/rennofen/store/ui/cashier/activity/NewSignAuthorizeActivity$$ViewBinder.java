/*
 * Binds the sign-authorize screen's phone input and authorize button into the activity's fields
 * through ButterKnife, and clears both fields again on unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class NewSignAuthorizeActivity$$ViewBinder<T extends NewSignAuthorizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so both views
    // must exist in the activity's layout.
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
