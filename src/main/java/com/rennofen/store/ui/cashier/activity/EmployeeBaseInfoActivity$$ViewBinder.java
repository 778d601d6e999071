/*
 * Looks up the staff name text view and the chart container by resource ID and casts them into the
 * employee info screen's fields. Unbind clears both references, and both views must be present in
 * the layout.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class EmployeeBaseInfoActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.EmployeeBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.staffNameTV, "field 'staffNameTV'");
    target.staffNameTV = finder.<TextView>castView(view, R.id.staffNameTV, "field 'staffNameTV'");
    view = finder.findRequiredView(source, R.id.ll_chart, "field 'chartLinearLayout'");
    target.chartLinearLayout = finder.<LinearLayout>castView(view, R.id.ll_chart, "field 'chartLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.staffNameTV = null;
    target.chartLinearLayout = null;
  }
}
