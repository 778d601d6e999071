/*
 * Binds resultTV into GivingValuesSuccessActivity and routes taps on rightTV to its onClick
 * through a debouncing listener, which drops a repeat tap that arrives before the previous one has
 * been handled.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class GivingValuesSuccessActivity$$ViewBinder<T extends GivingValuesSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultTV, "field 'resultTV'");
    target.resultTV = finder.castView(view, R.id.resultTV, "field 'resultTV'");
    // rightTV gets no field here, and only resultTV is cleared on unbind; the listener stays
    // attached to the view.
    view = finder.findRequiredView(source, R.id.rightTV, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.resultTV = null;
  }
}
