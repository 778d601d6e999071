/*
 * Binds the FansEInnActivity appbar field to the view with the same id and sets it back to null on
 * unbind. findRequiredView fails with the quoted field name when the layout has no such view.
 */
package com.rennofen.store.ui.apps.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

// Generated code from Butter Knife. Do not modify!
public class FansEInnActivity$$ViewBinder<T extends FansEInnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
  }

  @Override public void unbind(T target) {
    target.appbar = null;
  }
}
