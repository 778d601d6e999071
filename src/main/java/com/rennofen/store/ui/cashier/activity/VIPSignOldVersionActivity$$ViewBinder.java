/*
 * Wires the activity's two bound fields: bind finds each required view in source by its id and
 * casts it into the target field, and unbind nulls both fields so the activity stops referencing
 * those views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPSignOldVersionActivity$$ViewBinder<T extends VIPSignOldVersionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
    // The field name string is only the label used when the view is missing or of the wrong type.
    target.qrcodeIV = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.qrcodeIV, "field \'qrcodeIV\'"), R.id.qrcodeIV, "field \'qrcodeIV\'");
    target.loadingPB = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.loadingPB, "field \'loadingPB\'"), R.id.loadingPB, "field \'loadingPB\'");
  }

  @Override
  public void unbind(T target) {
    target.qrcodeIV = null;
    target.loadingPB = null;
  }
}
