/*
 * Connects OrlistatShipmentConfirmActivity to its layout. bind looks up thirteen views by id in
 * the source, casts each to its field's type and stores it on the target. It also gives the
 * address row and the two buttons a click listener that forwards to target.onClick. unbind sets
 * those same thirteen fields back to null, so the fields only hold views between a bind and the
 * matching unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class OrlistatShipmentConfirmActivity$$ViewBinder<T extends OrlistatShipmentConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the three views that need both a field and a listener, since the same
    // found view is first cast into the field and then given the listener.
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source, so
    // fields after the missing one are never set.
    view = finder.findRequiredView(source, R.id.selectAddressLL, "field 'selectAddressLL' and method 'onClick'");
    target.selectAddressLL = finder.castView(view, R.id.selectAddressLL, "field 'selectAddressLL'");
    // DebouncingOnClickListener ignores taps that land too close together, so a quick double tap
    // on the address row reaches onClick once rather than opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no listener are found and cast in one expression; castView fails with the quoted
    // description if the view is not of the field's declared type.
    target.verificationLL = finder.castView(finder.findRequiredView(source, R.id.verificationLL, "field 'verificationLL'"), R.id.verificationLL, "field 'verificationLL'");
    target.bossNameET = finder.castView(finder.findRequiredView(source, R.id.bossNameET, "field 'bossNameET'"), R.id.bossNameET, "field 'bossNameET'");
    target.storeAddressDetailsTV = finder.castView(finder.findRequiredView(source, R.id.storeAddressDetailsTV, "field 'storeAddressDetailsTV'"), R.id.storeAddressDetailsTV, "field 'storeAddressDetailsTV'");
    target.phoneNumberTV = finder.castView(finder.findRequiredView(source, R.id.phoneNumberTV, "field 'phoneNumberTV'"), R.id.phoneNumberTV, "field 'phoneNumberTV'");
    target.storeAddressTwoDetailsET = finder.castView(finder.findRequiredView(source, R.id.storeAddressTwoDetailsET, "field 'storeAddressTwoDetailsET'"), R.id.storeAddressTwoDetailsET, "field 'storeAddressTwoDetailsET'");
    target.remarkET = finder.castView(finder.findRequiredView(source, R.id.remarkET, "field 'remarkET'"), R.id.remarkET, "field 'remarkET'");
    target.clientMobileEV = finder.castView(finder.findRequiredView(source, R.id.clientMobileEV, "field 'clientMobileEV'"), R.id.clientMobileEV, "field 'clientMobileEV'");
    target.getCodeET = finder.castView(finder.findRequiredView(source, R.id.getCodeET, "field 'getCodeET'"), R.id.getCodeET, "field 'getCodeET'");
    // Submit and get-code share the same onClick as the address row, and the activity tells the
    // three apart by view id.
    view = finder.findRequiredView(source, R.id.submitBT, "field 'submitBT' and method 'onClick'");
    target.submitBT = finder.castView(view, R.id.submitBT, "field 'submitBT'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.getCodeBT, "field 'getCodeBT' and method 'onClick'");
    target.getCodeBT = finder.castView(view, R.id.getCodeBT, "field 'getCodeBT'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.countTV = finder.castView(finder.findRequiredView(source, R.id.countTV, "field 'countTV'"), R.id.countTV, "field 'countTV'");
    target.productIconIV = finder.castView(finder.findRequiredView(source, R.id.productIconIV, "field 'productIconIV'"), R.id.productIconIV, "field 'productIconIV'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind, in the same order, so the activity keeps no reference to the
    // views after unbinding.
    target.selectAddressLL = null;
    target.verificationLL = null;
    target.bossNameET = null;
    target.storeAddressDetailsTV = null;
    target.phoneNumberTV = null;
    target.storeAddressTwoDetailsET = null;
    target.remarkET = null;
    target.clientMobileEV = null;
    target.getCodeET = null;
    target.submitBT = null;
    target.getCodeBT = null;
    target.countTV = null;
    target.productIconIV = null;
  }
}
