/*
 * Binds the certificate fragment's views. It looks up the selected image and the image list into
 * the fragment's fields, and sends taps on the picker row and on the submit button to the
 * fragment's single onClick, which tells them apart by view id. Unbind clears the two fields but
 * leaves the listeners on their views.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class DecorationCertificateFragment$$ViewBinder<T extends DecorationCertificateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectedIV, "field 'selectedIV'");
    target.selectedIV = finder.castView(view, R.id.selectedIV, "field 'selectedIV'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // Both listeners are debounced, so a second tap that arrives before the first has been handled
    // is dropped and cannot start a second upload.
    view = finder.findRequiredView(source, R.id.selectedLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submitBT, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.selectedIV = null;
    target.recyclerview = null;
  }
}
