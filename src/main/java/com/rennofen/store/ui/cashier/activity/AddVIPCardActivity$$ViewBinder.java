/*
 * Copies four views from the card-creation screen into the fields of AddVIPCardActivity and clears
 * them again. bind looks up each id with findRequiredView, which fails with the quoted field name
 * if the view is missing, then casts it to the field's declared type. unbind sets the same four
 * fields to null, so bind must run before the activity reads them.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class AddVIPCardActivity$$ViewBinder<T extends AddVIPCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memberCardNameTV, "field 'memberCardNameTV'");
    target.memberCardNameTV = (EditText) finder.castView(view, R.id.memberCardNameTV, "field 'memberCardNameTV'");
    view = finder.findRequiredView(source, R.id.memberCardDiscountTV, "field 'memberCardDiscountTV'");
    target.memberCardDiscountTV = (EditText) finder.castView(view, R.id.memberCardDiscountTV, "field 'memberCardDiscountTV'");
    view = finder.findRequiredView(source, R.id.instructionsTV, "field 'instructionsTV'");
    target.instructionsTV = (TextView) finder.castView(view, R.id.instructionsTV, "field 'instructionsTV'");
    view = finder.findRequiredView(source, R.id.cardTermTV, "field 'cardTermTV'");
    target.cardTermTV = (TextView) finder.castView(view, R.id.cardTermTV, "field 'cardTermTV'");
  }

  @Override
  public void unbind(T target) {
    target.memberCardNameTV = null;
    target.memberCardDiscountTV = null;
    target.instructionsTV = null;
    target.cardTermTV = null;
  }
}
