/*
 * Binds CreateStoreSuccessActivity's title view to tvTitle. Clicks on three views (return, create
 * store and main) go through debouncing listeners to the activity's onClick, which switches on the
 * id. unbind clears only tvTitle.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class CreateStoreSuccessActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.CreateStoreSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Click-only views are still looked up as required, so binding fails on a layout that lacks
    // one.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_create_store, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_main, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
