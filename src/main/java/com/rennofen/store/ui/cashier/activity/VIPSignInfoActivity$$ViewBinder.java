/*
 * Wires the QR image and loading spinner of VIPSignInfoActivity: bind looks up each required view
 * by id in the source, casts it and assigns the matching field on the target, and unbind clears
 * both fields so the target no longer holds the views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPSignInfoActivity$$ViewBinder<T extends VIPSignInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qrcodeIV, "field 'qrcodeIV'");
    target.qrcodeIV = finder.castView(view, R.id.qrcodeIV, "field 'qrcodeIV'");
    view = finder.findRequiredView(source, R.id.loadingPB, "field 'loadingPB'");
    target.loadingPB = finder.castView(view, R.id.loadingPB, "field 'loadingPB'");
  }

  @Override
  public void unbind(T target) {
    target.qrcodeIV = null;
    target.loadingPB = null;
  }
}
