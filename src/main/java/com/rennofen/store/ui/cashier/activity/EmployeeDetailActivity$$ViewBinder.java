/*
 * Connects EmployeeDetailActivity's view fields to the inflated layout through ButterKnife's
 * ViewBinder interface. ButterKnife calls bind with a Finder and a source, which is the activity
 * or its root view. Each field is found by its R.id, cast to the field's declared type and stored
 * on the target. unbind later sets the same fields back to null, so bind must run before any field
 * is used, and unbind only once the activity no longer touches them. Each field assigned in bind
 * has a matching null assignment in unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * The type bound T extends EmployeeDetailActivity lets bind and unbind write that activity's
 * package-private fields, and those of any subclass, by direct assignment.
 */
public class EmployeeDetailActivity$$ViewBinder<T extends EmployeeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line resolves one field. findRequiredView fails with the quoted description when the id
   * is not found in source, and castView fails with it when the view is not of the field's type. A
   * layout that lacks any of these 22 ids, or uses a different widget class for one, stops binding
   * at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.staffNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.staffNameTV, "field 'staffNameTV'"), R.id.staffNameTV, "field 'staffNameTV'");
    target.staffBirthdayTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.staffBirthdayTV, "field 'staffBirthdayTV'"), R.id.staffBirthdayTV, "field 'staffBirthdayTV'");
    target.positionTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.positionTV, "field 'positionTV'"), R.id.positionTV, "field 'positionTV'");
    target.inductionTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inductionTimeTV, "field 'inductionTimeTV'"), R.id.inductionTimeTV, "field 'inductionTimeTV'");
    target.staffAddressTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.staffAddressTV, "field 'staffAddressTV'"), R.id.staffAddressTV, "field 'staffAddressTV'");
    target.mobileTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mobileTV, "field 'mobileTV'"), R.id.mobileTV, "field 'mobileTV'");
    target.workingTimeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.workingTimeTV, "field 'workingTimeTV'"), R.id.workingTimeTV, "field 'workingTimeTV'");
    // realNameET and identityNumET are cast to TextView to match their declared field type, so any
    // TextView subclass in the layout, an EditText included, passes the cast.
    target.realNameET = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.realNameET, "field 'realNameET'"), R.id.realNameET, "field 'realNameET'");
    target.identityNumET = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.identityNumET, "field 'identityNumET'"), R.id.identityNumET, "field 'identityNumET'");
    target.scrollview = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
    // staffAddressDetailsTV is cast to EditText despite its TV suffix, so the layout must supply
    // an EditText for this id.
    target.staffAddressDetailsTV = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.staffAddressDetailsTV, "field 'staffAddressDetailsTV'"), R.id.staffAddressDetailsTV, "field 'staffAddressDetailsTV'");
    target.maleRB = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.maleRB, "field 'maleRB'"), R.id.maleRB, "field 'maleRB'");
    target.femaleRB = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.femaleRB, "field 'femaleRB'"), R.id.femaleRB, "field 'femaleRB'");
    target.gatheringSW = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.gatheringSW, "field 'gatheringSW'"), R.id.gatheringSW, "field 'gatheringSW'");
    target.privilegeLL = (LinearLayoutCompat) finder.castView((View) finder.findRequiredView(source, R.id.privilegeLL, "field 'privilegeLL'"), R.id.privilegeLL, "field 'privilegeLL'");
    target.getCodeET = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.getCodeET, "field 'getCodeET'"), R.id.getCodeET, "field 'getCodeET'");
    target.getCodeBT = (Button) finder.castView((View) finder.findRequiredView(source, R.id.getCodeBT, "field 'getCodeBT'"), R.id.getCodeBT, "field 'getCodeBT'");
    target.deleteBT = (Button) finder.castView((View) finder.findRequiredView(source, R.id.deleteBT, "field 'deleteBT'"), R.id.deleteBT, "field 'deleteBT'");
    target.headIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.headIV, "field 'headIV'"), R.id.headIV, "field 'headIV'");
    target.identityFileIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.identityFileIV, "field 'identityFileIV'"), R.id.identityFileIV, "field 'identityFileIV'");
    target.getCodeLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.getCodeLL, "field 'getCodeLL'"), R.id.getCodeLL, "field 'getCodeLL'");
    target.positionLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.positionLL, "field 'positionLL'"), R.id.positionLL, "field 'positionLL'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity keeps no references to
   * views of a destroyed layout. After this call, every bound field reads as null until bind runs
   * again.
   */
  @Override
  public void unbind(T target) {
    target.staffNameTV = null;
    target.staffBirthdayTV = null;
    target.positionTV = null;
    target.inductionTimeTV = null;
    target.staffAddressTV = null;
    target.mobileTV = null;
    target.workingTimeTV = null;
    target.realNameET = null;
    target.identityNumET = null;
    target.scrollview = null;
    target.staffAddressDetailsTV = null;
    target.maleRB = null;
    target.femaleRB = null;
    target.gatheringSW = null;
    target.privilegeLL = null;
    target.getCodeET = null;
    target.getCodeBT = null;
    target.deleteBT = null;
    target.headIV = null;
    target.identityFileIV = null;
    target.getCodeLL = null;
    target.positionLL = null;
  }
}
