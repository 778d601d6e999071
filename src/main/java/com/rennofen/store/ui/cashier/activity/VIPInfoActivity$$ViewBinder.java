/*
 * Binds the member-detail screen's views into a VIPInfoActivity instance and clears them again, as
 * ButterKnife's per-class view binder. bind looks up each view by its resource ID in the given
 * source, casts it to the field's declared type and assigns it. unbind sets the same sixteen
 * fields back to null. The two methods must stay in step: every field that bind assigns is
 * released in unbind, so a new field needs a line in each.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPInfoActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.VIPInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these IDs makes binding fail
   * at once rather than leaving a null field. castView likewise fails if the found view is not of
   * the field's type. The quoted string only names the field in that error message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries the found view from findRequiredView to castView.
    View view;
    view = finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
    target.memberNameTV = finder.castView(view, R.id.memberNameTV, "field 'memberNameTV'");
    view = finder.findRequiredView(source, R.id.memberMobileTV, "field 'memberMobileTV'");
    target.memberMobileTV = finder.castView(view, R.id.memberMobileTV, "field 'memberMobileTV'");
    view = finder.findRequiredView(source, R.id.integralTV, "field 'integralTV'");
    target.integralTV = finder.castView(view, R.id.integralTV, "field 'integralTV'");
    view = finder.findRequiredView(source, R.id.amountTV, "field 'amountTV'");
    target.amountTV = finder.castView(view, R.id.amountTV, "field 'amountTV'");
    view = finder.findRequiredView(source, R.id.payNumTV, "field 'payNumTV'");
    target.payNumTV = finder.castView(view, R.id.payNumTV, "field 'payNumTV'");
    view = finder.findRequiredView(source, R.id.averageAmountTV, "field 'averageAmountTV'");
    target.averageAmountTV = finder.castView(view, R.id.averageAmountTV, "field 'averageAmountTV'");
    view = finder.findRequiredView(source, R.id.gatheringBT, "field 'gatheringBT'");
    target.gatheringBT = finder.castView(view, R.id.gatheringBT, "field 'gatheringBT'");
    view = finder.findRequiredView(source, R.id.cumulativeAmountTV, "field 'cumulativeAmountTV'");
    target.cumulativeAmountTV = finder.castView(view, R.id.cumulativeAmountTV, "field 'cumulativeAmountTV'");
    // The loadingRL field is filled from the error_frame ID, not from an ID of its own name,
    // matching the @Bind annotation on that field.
    view = finder.findRequiredView(source, R.id.error_frame, "field 'loadingRL'");
    target.loadingRL = finder.castView(view, R.id.error_frame, "field 'loadingRL'");
    view = finder.findRequiredView(source, R.id.errorRL, "field 'errorRL'");
    target.errorRL = finder.castView(view, R.id.errorRL, "field 'errorRL'");
    view = finder.findRequiredView(source, R.id.genderIV, "field 'genderIV'");
    target.genderIV = finder.castView(view, R.id.genderIV, "field 'genderIV'");
    view = finder.findRequiredView(source, R.id.contactBT, "field 'contactBT'");
    target.contactBT = finder.castView(view, R.id.contactBT, "field 'contactBT'");
    view = finder.findRequiredView(source, R.id.vipcardCountTV, "field 'vipcardCountTV'");
    target.vipcardCountTV = finder.castView(view, R.id.vipcardCountTV, "field 'vipcardCountTV'");
    view = finder.findRequiredView(source, R.id.couponCountTV, "field 'couponCountTV'");
    target.couponCountTV = finder.castView(view, R.id.couponCountTV, "field 'couponCountTV'");
    view = finder.findRequiredView(source, R.id.couponEmptyTV, "field 'couponEmptyTV'");
    target.couponEmptyTV = finder.castView(view, R.id.couponEmptyTV, "field 'couponEmptyTV'");
    view = finder.findRequiredView(source, R.id.vipCardEmptyTV, "field 'vipCardEmptyTV'");
    target.vipCardEmptyTV = finder.castView(view, R.id.vipCardEmptyTV, "field 'vipCardEmptyTV'");
  }

  /**
   * Called when the target is unbound, dropping its references to the view tree; it does not touch
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.memberNameTV = null;
    target.memberMobileTV = null;
    target.integralTV = null;
    target.amountTV = null;
    target.payNumTV = null;
    target.averageAmountTV = null;
    target.gatheringBT = null;
    target.cumulativeAmountTV = null;
    target.loadingRL = null;
    target.errorRL = null;
    target.genderIV = null;
    target.contactBT = null;
    target.vipcardCountTV = null;
    target.couponCountTV = null;
    target.couponEmptyTV = null;
    target.vipCardEmptyTV = null;
  }
}
