/*
 * Connects SetStoreAuthForStoreActivity to its layout. bind stores the title, gives title_return,
 * tv_info and tv_photo debounced listeners that forward to the target's onClick, and builds tvList
 * from tv_info and tv_photo. unbind nulls tvTitle and tvList.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SetStoreAuthForStoreActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.SetStoreAuthForStoreActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_info and tv_photo are found once for their listeners and again for the list, and both
    // lookups return the same views.
    view = finder.findRequiredView(source, R.id.tv_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Index 0 is tv_info and index 1 is tv_photo. updateTabs and currentTab in the activity rely
    // on this order.
    target.tvList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_info, "field 'tvList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_photo, "field 'tvList'"));
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvList = null;
  }
}
