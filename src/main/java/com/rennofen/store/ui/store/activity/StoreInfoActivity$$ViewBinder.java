/*
 * Binds the store-certification screen: six TextView fields for the title and store details are
 * found and cast into the target. Only the back button gets a click listener, which forwards to
 * the target's onClick. bind fails if any id is missing from the inflated layout, and unbind nulls
 * the six fields.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class StoreInfoActivity$$ViewBinder<T extends StoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_storeName, "field 'tv_storeName'");
    target.tv_storeName = finder.castView(view, R.id.tv_storeName, "field 'tv_storeName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_idCard, "field 'tv_idCard'");
    target.tv_idCard = finder.castView(view, R.id.tv_idCard, "field 'tv_idCard'");
    // The back button is the only click source, so the target's onClick needs to handle only
    // title_return.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners stay attached; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tv_storeName = null;
    target.tv_code = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_idCard = null;
  }
}
