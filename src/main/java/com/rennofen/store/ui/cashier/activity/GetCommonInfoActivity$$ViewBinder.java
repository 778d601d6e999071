/*
 * Binds the remark EditText of GetCommonInfoActivity to its remarkET field on bind and clears that
 * field again on unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class GetCommonInfoActivity$$ViewBinder<T extends GetCommonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no remarkET, so
    // after bind the target never holds a null view.
    view = finder.findRequiredView(source, R.id.remarkET, "field 'remarkET'");
    target.remarkET = finder.castView(view, R.id.remarkET, "field 'remarkET'");
  }

  @Override
  public void unbind(T target) {
    target.remarkET = null;
  }
}
