/*
 * Looks up the submit button and the points input in GivingValuesActivity's layout and stores them
 * in its fields, then nulls both fields on unbind. The button's click listener is attached by the
 * activity itself, not here.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class GivingValuesActivity$$ViewBinder<T extends GivingValuesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submitBT, "field 'submitBT'");
    target.submitBT = finder.castView(view, R.id.submitBT, "field 'submitBT'");
    view = finder.findRequiredView(source, R.id.integralValueET, "field 'integralValueET'");
    target.integralValueET = finder.castView(view, R.id.integralValueET, "field 'integralValueET'");
  }

  @Override
  public void unbind(T target) {
    target.submitBT = null;
    target.integralValueET = null;
  }
}
