/*
 * Binds the manual code entry field of the scan layout to the fragment's inputET and clears it on
 * unbind; the fragment looks up the camera view itself.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class ScanRQCodeSelectFragment$$ViewBinder<T extends ScanRQCodeSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.inputET = finder.castView((View) finder.findRequiredView(source, R.id.inputET, "field 'inputET'"), R.id.inputET, "field 'inputET'");
  }

  @Override public void unbind(T target) {
    target.inputET = null;
  }
}
