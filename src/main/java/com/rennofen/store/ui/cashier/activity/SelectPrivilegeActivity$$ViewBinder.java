/*
 * Binds the seven view fields of SelectPrivilegeActivity from the inflated layout and clears them
 * again on unbind. bind looks up each id and then casts the view to the field's declared type. A
 * layout that lacks an id, or holds the wrong view type there, fails at bind time instead of
 * later.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SelectPrivilegeActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.SelectPrivilegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field text in its message when the id is missing.
    // castView does the same when the view cannot be cast to the field type.
    view = finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
    target.memberNameTV = finder.castView(view, R.id.memberNameTV, "field 'memberNameTV'");
    view = finder.findRequiredView(source, R.id.genderIV, "field 'genderIV'");
    target.genderIV = finder.castView(view, R.id.genderIV, "field 'genderIV'");
    view = finder.findRequiredView(source, R.id.memberMobileTV, "field 'memberMobileTV'");
    target.memberMobileTV = finder.castView(view, R.id.memberMobileTV, "field 'memberMobileTV'");
    view = finder.findRequiredView(source, R.id.vipcardCountTV, "field 'vipcardCountTV'");
    target.vipcardCountTV = finder.castView(view, R.id.vipcardCountTV, "field 'vipcardCountTV'");
    view = finder.findRequiredView(source, R.id.couponCountTV, "field 'couponCountTV'");
    target.couponCountTV = finder.castView(view, R.id.couponCountTV, "field 'couponCountTV'");
    view = finder.findRequiredView(source, R.id.couponEmptyTV, "field 'couponEmptyTV'");
    target.couponEmptyTV = finder.castView(view, R.id.couponEmptyTV, "field 'couponEmptyTV'");
    view = finder.findRequiredView(source, R.id.vipCardEmptyTV, "field 'vipCardEmptyTV'");
    target.vipCardEmptyTV = finder.castView(view, R.id.vipCardEmptyTV, "field 'vipCardEmptyTV'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references, and any use of them after
    // unbind sees null.
    target.memberNameTV = null;
    target.genderIV = null;
    target.memberMobileTV = null;
    target.vipcardCountTV = null;
    target.couponCountTV = null;
    target.couponEmptyTV = null;
    target.vipCardEmptyTV = null;
  }
}
