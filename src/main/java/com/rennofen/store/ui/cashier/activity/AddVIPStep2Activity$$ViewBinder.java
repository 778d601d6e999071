/*
 * Connects the fourteen view fields of AddVIPStep2Activity to the views in its layout, and
 * releases them again. Binding through ButterKnife calls bind with a Finder that looks up each
 * resource id inside source. Each view is looked up and then cast to the declared type of its
 * field. unbind clears the same fields, so this list is kept in step with the @Bind annotations in
 * the activity.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class AddVIPStep2Activity$$ViewBinder<T extends AddVIPStep2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup uses findRequiredView, so a view missing from the layout throws at bind time
    // and names the field from the description string. Without this, a null field would fail later
    // in the activity.
    View view;
    view = finder.findRequiredView(source, R.id.cardNameTV, "field 'cardNameTV'");
    target.cardNameTV = finder.castView(view, R.id.cardNameTV, "field 'cardNameTV'");
    view = finder.findRequiredView(source, R.id.phoneNumberTV, "field 'phoneNumberTV'");
    target.phoneNumberTV = finder.castView(view, R.id.phoneNumberTV, "field 'phoneNumberTV'");
    view = finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
    target.memberNameTV = finder.castView(view, R.id.memberNameTV, "field 'memberNameTV'");
    view = finder.findRequiredView(source, R.id.getCodeET, "field 'getCodeET'");
    target.getCodeET = finder.castView(view, R.id.getCodeET, "field 'getCodeET'");
    view = finder.findRequiredView(source, R.id.birthdayLL, "field 'birthdayLL'");
    target.birthdayLL = finder.castView(view, R.id.birthdayLL, "field 'birthdayLL'");
    view = finder.findRequiredView(source, R.id.addressLL, "field 'addressLL'");
    target.addressLL = finder.castView(view, R.id.addressLL, "field 'addressLL'");
    view = finder.findRequiredView(source, R.id.remarkLL, "field 'remarkLL'");
    target.remarkLL = finder.castView(view, R.id.remarkLL, "field 'remarkLL'");
    view = finder.findRequiredView(source, R.id.birthdayTV, "field 'birthdayTV'");
    target.birthdayTV = finder.castView(view, R.id.birthdayTV, "field 'birthdayTV'");
    view = finder.findRequiredView(source, R.id.addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.addressTV, "field 'addressTV'");
    view = finder.findRequiredView(source, R.id.remarkTV, "field 'remarkTV'");
    target.remarkTV = finder.castView(view, R.id.remarkTV, "field 'remarkTV'");
    view = finder.findRequiredView(source, R.id.maleRB, "field 'maleRB'");
    target.maleRB = finder.castView(view, R.id.maleRB, "field 'maleRB'");
    view = finder.findRequiredView(source, R.id.femaleRB, "field 'femaleRB'");
    target.femaleRB = finder.castView(view, R.id.femaleRB, "field 'femaleRB'");
    view = finder.findRequiredView(source, R.id.getCodeBT, "field 'getCodeBT'");
    target.getCodeBT = finder.castView(view, R.id.getCodeBT, "field 'getCodeBT'");
    view = finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
    target.headIV = finder.castView(view, R.id.headIV, "field 'headIV'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity stops holding its views after unbinding. Any code
    // that uses these fields afterwards sees null.
    target.cardNameTV = null;
    target.phoneNumberTV = null;
    target.memberNameTV = null;
    target.getCodeET = null;
    target.birthdayLL = null;
    target.addressLL = null;
    target.remarkLL = null;
    target.birthdayTV = null;
    target.addressTV = null;
    target.remarkTV = null;
    target.maleRB = null;
    target.femaleRB = null;
    target.getCodeBT = null;
    target.headIV = null;
  }
}
