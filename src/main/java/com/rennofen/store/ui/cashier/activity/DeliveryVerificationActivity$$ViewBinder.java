/*
 * Binds DeliveryVerificationActivity's manual-entry field et_result and confirm button btn_yes
 * from the layout, and unbind clears both references again.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class DeliveryVerificationActivity$$ViewBinder<T extends DeliveryVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout lacking either id makes bind throw an exception that
    // names the quoted field.
    view = finder.findRequiredView(source, R.id.et_result, "field 'et_result'");
    target.et_result = finder.castView(view, R.id.et_result, "field 'et_result'");
    view = finder.findRequiredView(source, R.id.btn_yes, "field 'btn_yes'");
    target.btn_yes = finder.castView(view, R.id.btn_yes, "field 'btn_yes'");
  }

  @Override
  public void unbind(T target) {
    target.et_result = null;
    target.btn_yes = null;
  }
}
