/*
 * Binds the four TextViews of EditGradeCardActivity by id through the ButterKnife Finder and
 * clears them in unbind; a missing id makes findRequiredView fail with the quoted field text.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class EditGradeCardActivity$$ViewBinder<T extends EditGradeCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardNameTV, "field 'cardNameTV'");
    target.cardNameTV = finder.castView(view, R.id.cardNameTV, "field 'cardNameTV'");
    view = finder.findRequiredView(source, R.id.cardDiscountTV, "field 'cardDiscountTV'");
    target.cardDiscountTV = finder.castView(view, R.id.cardDiscountTV, "field 'cardDiscountTV'");
    view = finder.findRequiredView(source, R.id.gradeTV, "field 'gradeTV'");
    target.gradeTV = finder.castView(view, R.id.gradeTV, "field 'gradeTV'");
    view = finder.findRequiredView(source, R.id.remarkTV, "field 'remarkTV'");
    target.remarkTV = finder.castView(view, R.id.remarkTV, "field 'remarkTV'");
  }

  /**
   * Nulls the same four fields bind set, so a view field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.cardNameTV = null;
    target.cardDiscountTV = null;
    target.gradeTV = null;
    target.remarkTV = null;
  }
}
