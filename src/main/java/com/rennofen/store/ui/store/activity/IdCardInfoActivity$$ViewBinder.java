/*
 * Binds IdCardInfoActivity's title, name and id number views to its fields. Clicks on the return
 * view go through a debouncing listener to the activity's onClick. unbind nulls the three fields
 * but keeps the listener.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class IdCardInfoActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.IdCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_realName, "field 'tv_realName'");
    target.tv_realName = finder.castView(view, R.id.tv_realName, "field 'tv_realName'");
    view = finder.findRequiredView(source, R.id.tv_realId, "field 'tv_realId'");
    target.tv_realId = finder.castView(view, R.id.tv_realId, "field 'tv_realId'");
    // The return view is required but is not stored in any field.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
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
    target.tv_realName = null;
    target.tv_realId = null;
  }
}
