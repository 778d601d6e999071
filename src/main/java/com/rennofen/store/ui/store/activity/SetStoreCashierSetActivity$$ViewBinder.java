/*
 * Binds SetStoreCashierSetActivity by storing the title text view in tvTitle and attaching one
 * debounced listener to each of four views: return, discount, zero and voice. All four forward to
 * the same target.onClick, which tells them apart by view id; unbind clears only tvTitle.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * 门店设置-收银设置
 */
public class SetStoreCashierSetActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.SetStoreCashierSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The local view is reused for each lookup, and the rows are never stored in fields, so only
    // their listeners keep a reference to the target.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // next main-thread pass, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_discount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_zero, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_voice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
