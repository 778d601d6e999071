/*
 * Looks up the required appbar view in the source and stores it in the activity's field; unbind
 * sets that field back to null.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class AppsActivity$$ViewBinder<T extends AppsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
  }

  @Override
  public void unbind(T target) {
    target.appbar = null;
  }
}
