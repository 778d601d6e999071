/*
 * Binds the shipment screen's quantity controls, price label and pay button into the activity
 * through ButterKnife. Taps on the minus, plus, pay and introduction views go to the activity's
 * onClick(View). Each listener is debouncing, so rapid repeat taps are dropped. unbind nulls the
 * five bound fields; introducesIV is only a click target and has no field.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class OrlistatShipmentActivity$$ViewBinder<T extends OrlistatShipmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.removeIV, "field 'removeIV' and method 'onClick'");
    target.removeIV = finder.castView(view, R.id.removeIV, "field 'removeIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onClick'");
    target.addIV = finder.castView(view, R.id.addIV, "field 'addIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // accountTV shows the current quantity and productPriceTV the price; both are display-only and
    // get no listener.
    view = finder.findRequiredView(source, R.id.accountTV, "field 'accountTV'");
    target.accountTV = finder.castView(view, R.id.accountTV, "field 'accountTV'");
    view = finder.findRequiredView(source, R.id.productPriceTV, "field 'productPriceTV'");
    target.productPriceTV = finder.castView(view, R.id.productPriceTV, "field 'productPriceTV'");
    // toPayTV is cast to its field's Button type, so a layout view of another type would fail
    // here.
    view = finder.findRequiredView(source, R.id.toPayTV, "field 'toPayTV' and method 'onClick'");
    target.toPayTV = finder.castView(view, R.id.toPayTV, "field 'toPayTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.introducesIV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.removeIV = null;
    target.addIV = null;
    target.accountTV = null;
    target.productPriceTV = null;
    target.toPayTV = null;
  }
}
