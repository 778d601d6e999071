/*
 * Copies three views from the inflated layout into the edit-card screen's fields, looking each up
 * by resource ID and casting it to TextView or EditText. The card name, remark and discount views
 * must all exist in the layout, and unbind clears the same three fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class EditVIPCardActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.EditVIPCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardNameTV, "field 'cardNameTV'");
    target.cardNameTV = finder.<TextView>castView(view, R.id.cardNameTV, "field 'cardNameTV'");
    view = finder.findRequiredView(source, R.id.remarkTV, "field 'remarkTV'");
    target.remarkTV = finder.<TextView>castView(view, R.id.remarkTV, "field 'remarkTV'");
    view = finder.findRequiredView(source, R.id.cardDiscountET, "field 'cardDiscountET'");
    target.cardDiscountET = finder.<EditText>castView(view, R.id.cardDiscountET, "field 'cardDiscountET'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the screen no longer holds them after unbinding.
    target.cardNameTV = null;
    target.remarkTV = null;
    target.cardDiscountET = null;
  }
}
