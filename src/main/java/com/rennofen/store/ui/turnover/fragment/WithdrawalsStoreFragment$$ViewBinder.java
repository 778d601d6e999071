/*
 * Fills the withdrawal page's annotated fields from views found by ID in the source, and sends
 * clicks on tv_auth and tv_submit to the target's onClick. unbind clears only the view fields; the
 * click listeners stay attached to the views.
 */
package com.rennofen.store.ui.turnover.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class WithdrawalsStoreFragment$$ViewBinder<T extends WithdrawalsStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the ID is missing from the layout, so
    // a layout change breaks binding at once.
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    // castView converts the found view to the field's type, reporting the same description if the
    // types do not match.
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_bankIoc, "field 'ivBankIoc'");
    target.ivBankIoc = finder.castView(view, R.id.iv_bankIoc, "field 'ivBankIoc'");
    view = finder.findRequiredView(source, R.id.rl_auth, "field 'rlAuth'");
    target.rlAuth = finder.castView(view, R.id.rl_auth, "field 'rlAuth'");
    view = finder.findRequiredView(source, R.id.rl_success, "field 'rlSuccess'");
    target.rlSuccess = finder.castView(view, R.id.rl_success, "field 'rlSuccess'");
    view = finder.findRequiredView(source, R.id.serviceChargeTV, "field 'serviceChargeTV'");
    target.serviceChargeTV = finder.castView(view, R.id.serviceChargeTV, "field 'serviceChargeTV'");
    // The description names the method rather than a field because this view is only used for its
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_auth, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes too soon after another, which keeps
    // double taps from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Submit shares the same onClick, which tells the buttons apart by view ID.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the views be released after the page is torn down.
    target.etMoney = null;
    target.tvBankName = null;
    target.tvUserName = null;
    target.ivBankIoc = null;
    target.rlAuth = null;
    target.rlSuccess = null;
    target.serviceChargeTV = null;
  }
}
