/*
 * Binds SetStoreCashierTypeActivity to its layout: bind stores the title text view in tvTitle and
 * sends clicks on the return button to the activity's onClick; unbind clears that field afterward.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * 门店设置-收银方式
 */
public class SetStoreCashierTypeActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.SetStoreCashierTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // No field holds the return view, and only its listener refers to the target; findRequiredView
    // fails with the quoted description if the id is absent.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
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
