/*
 * Binds the point and code inputs, the mobile label and the code button of
 * IntegralTransferActivity to their fields. It also sends taps on both the code button and the
 * transfer button to the activity's onClick through debouncing listeners that drop quick repeat
 * taps. Unbind clears the four fields only.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class IntegralTransferActivity$$ViewBinder<T extends IntegralTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pointET, "field 'pointET'");
    target.pointET = finder.castView(view, R.id.pointET, "field 'pointET'");
    view = finder.findRequiredView(source, R.id.smsAuthCodeET, "field 'smsAuthCodeET'");
    target.smsAuthCodeET = finder.castView(view, R.id.smsAuthCodeET, "field 'smsAuthCodeET'");
    view = finder.findRequiredView(source, R.id.mobileTV, "field 'mobileTV'");
    target.mobileTV = finder.castView(view, R.id.mobileTV, "field 'mobileTV'");
    // getCodeBT is both stored as a field, because the activity disables and relabels it during
    // the countdown, and given a click listener.
    view = finder.findRequiredView(source, R.id.getCodeBT, "field 'getCodeBT' and method 'onClick'");
    target.getCodeBT = finder.castView(view, R.id.getCodeBT, "field 'getCodeBT'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // transferBT needs no field, so only its listener is attached.
    view = finder.findRequiredView(source, R.id.transferBT, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pointET = null;
    target.smsAuthCodeET = null;
    target.mobileTV = null;
    target.getCodeBT = null;
  }
}
