/*
 * Looks up the payment screen's views in the given source and stores four of them into the
 * activity's fields. It then attaches debounced click listeners to the type row, the submit button
 * and the agreement label, and each listener forwards to the activity's single onClick.
 * findRequiredView makes every id mandatory, so a layout missing any of them fails during bind
 * rather than later. unbind nulls only the four stored fields; the listeners stay on the views.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class AdvancePaymentActivity$$ViewBinder<T extends AdvancePaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the member in the error raised when the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.consumeTypeTV, "field 'consumeTypeTV'");
    target.consumeTypeTV = finder.castView(view, R.id.consumeTypeTV, "field 'consumeTypeTV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.mobileTV, "field 'mobileTV'");
    target.mobileTV = finder.castView(view, R.id.mobileTV, "field 'mobileTV'");
    view = finder.findRequiredView(source, R.id.protocolCB, "field 'protocolCB'");
    target.protocolCB = finder.castView(view, R.id.protocolCB, "field 'protocolCB'");
    view = finder.findRequiredView(source, R.id.consumeTypeLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitBT, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.protocolTV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.consumeTypeTV = null;
    target.nameTV = null;
    target.mobileTV = null;
    target.protocolCB = null;
  }
}
