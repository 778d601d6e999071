/*
 * Connects the points input, employee row, submit button and employee label of a
 * PickUpGivingValuesActivity to views with matching ids, and nulls all four on unbind. Each lookup
 * fails with the field's name if the view is missing or has the wrong type.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

// Generated code from Butter Knife. Do not modify!
public class PickUpGivingValuesActivity$$ViewBinder<T extends PickUpGivingValuesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are bound but no click listeners are set here; the activity wires selectEmployeeLL
   * and submitBT itself in initViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integralValueET, "field 'integralValueET'");
    target.integralValueET = finder.castView(view, R.id.integralValueET, "field 'integralValueET'");
    view = finder.findRequiredView(source, R.id.selectEmployeeLL, "field 'selectEmployeeLL'");
    target.selectEmployeeLL = finder.castView(view, R.id.selectEmployeeLL, "field 'selectEmployeeLL'");
    view = finder.findRequiredView(source, R.id.submitBT, "field 'submitBT'");
    target.submitBT = finder.castView(view, R.id.submitBT, "field 'submitBT'");
    view = finder.findRequiredView(source, R.id.employeeTV, "field 'employeeTV'");
    target.employeeTV = finder.castView(view, R.id.employeeTV, "field 'employeeTV'");
  }

  /**
   * Clears the same four fields bind set.
   */
  @Override public void unbind(T target) {
    target.integralValueET = null;
    target.selectEmployeeLL = null;
    target.submitBT = null;
    target.employeeTV = null;
  }
}
