/*
 * Wires the search text field of VIPSignActivity: bind finds the required view by its id in the
 * source, casts it to the field's type and stores it on the target, and unbind sets the field back
 * to null.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPSignActivity$$ViewBinder<T extends VIPSignActivity> implements ButterKnife.ViewBinder<T> {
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
