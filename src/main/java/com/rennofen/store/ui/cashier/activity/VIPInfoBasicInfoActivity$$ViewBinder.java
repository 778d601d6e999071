/*
 * Binds the seven views of the member basic-info editor into a VIPInfoBasicInfoActivity and
 * releases them, as ButterKnife's view binder for that class. Each field is found by its resource
 * ID, cast to its declared type and assigned. unbind nulls the same fields, so the two lists must
 * change together.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPInfoBasicInfoActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.VIPInfoBasicInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView fail on a missing ID or on a view of the wrong type, so a layout
   * change shows up at bind time rather than as a later null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remarkTV, "field 'remarkTV'");
    target.remarkTV = finder.castView(view, R.id.remarkTV, "field 'remarkTV'");
    view = finder.findRequiredView(source, R.id.addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.birthTV, "field 'birthTV'");
    target.birthTV = finder.castView(view, R.id.birthTV, "field 'birthTV'");
    view = finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
    target.memberNameTV = finder.castView(view, R.id.memberNameTV, "field 'memberNameTV'");
    view = finder.findRequiredView(source, R.id.memberMobileTV, "field 'memberMobileTV'");
    target.memberMobileTV = finder.castView(view, R.id.memberMobileTV, "field 'memberMobileTV'");
    view = finder.findRequiredView(source, R.id.maleRB, "field 'maleRB'");
    target.maleRB = finder.castView(view, R.id.maleRB, "field 'maleRB'");
    view = finder.findRequiredView(source, R.id.femaleRB, "field 'femaleRB'");
    target.femaleRB = finder.castView(view, R.id.femaleRB, "field 'femaleRB'");
  }

  /**
   * Clears only the field references; the views themselves stay as they are.
   */
  @Override
  public void unbind(T target) {
    target.remarkTV = null;
    target.addressTV = null;
    target.birthTV = null;
    target.memberNameTV = null;
    target.memberMobileTV = null;
    target.maleRB = null;
    target.femaleRB = null;
  }
}
