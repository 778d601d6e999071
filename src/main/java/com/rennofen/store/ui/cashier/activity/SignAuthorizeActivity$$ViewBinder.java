/*
 * Binds the activity's search EditText by its id into the target's searchKeyET field, failing when
 * the layout lacks that view, and sets the field back to null again on unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SignAuthorizeActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.SignAuthorizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchKeyET, "field 'searchKeyET'");
    target.searchKeyET = finder.castView(view, R.id.searchKeyET, "field 'searchKeyET'");
  }

  @Override
  public void unbind(T target) {
    target.searchKeyET = null;
  }
}
