/*
 * Finds the five TextViews of GradeCardDetailActivity by id, assigns each to the field of the same
 * name, and nulls all five on unbind. No click listeners are set here, since the activity wires
 * its own. Each lookup uses findRequiredView, so a layout that lacks any of these ids fails at
 * bind time with a message naming the field.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class GradeCardDetailActivity$$ViewBinder<T extends GradeCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardDateTV, "field 'cardDateTV'");
    target.cardDateTV = finder.castView(view, R.id.cardDateTV, "field 'cardDateTV'");
    view = finder.findRequiredView(source, R.id.cardDiscountTV, "field 'cardDiscountTV'");
    target.cardDiscountTV = finder.castView(view, R.id.cardDiscountTV, "field 'cardDiscountTV'");
    view = finder.findRequiredView(source, R.id.cardNameTV, "field 'cardNameTV'");
    target.cardNameTV = finder.castView(view, R.id.cardNameTV, "field 'cardNameTV'");
    view = finder.findRequiredView(source, R.id.remarkTV, "field 'remarkTV'");
    target.remarkTV = finder.castView(view, R.id.remarkTV, "field 'remarkTV'");
    view = finder.findRequiredView(source, R.id.gradeTV, "field 'gradeTV'");
    target.gradeTV = finder.castView(view, R.id.gradeTV, "field 'gradeTV'");
  }

  @Override
  public void unbind(T target) {
    target.cardDateTV = null;
    target.cardDiscountTV = null;
    target.cardNameTV = null;
    target.remarkTV = null;
    target.gradeTV = null;
  }
}
