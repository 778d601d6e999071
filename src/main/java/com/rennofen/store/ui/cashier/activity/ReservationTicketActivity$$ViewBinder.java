/*
 * ButterKnife binder for ReservationTicketActivity. bind looks up the required viewpager and
 * rightTV views, stores them in the activity's fields and sends debounced rightTV clicks to
 * onClick; unbind clears both fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class ReservationTicketActivity$$ViewBinder<T extends ReservationTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.rightTV, "field 'rightTV' and method 'onClick'");
    target.rightTV = finder.castView(view, R.id.rightTV, "field 'rightTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener stays on rightTV; only the fields are cleared.
    target.viewpager = null;
    target.rightTV = null;
  }
}
