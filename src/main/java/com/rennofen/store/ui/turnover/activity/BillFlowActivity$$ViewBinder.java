/*
 * Binds BillFlowActivity's title and period text views by id and sends clicks on the back button
 * to its onClick. unbind nulls the two fields but leaves the listener on the view.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class BillFlowActivity$$ViewBinder<T extends BillFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.billflow_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.billflow_tv, "field 'tv'");
    // The debouncing listener filters rapid repeat taps before onClick runs.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tv = null;
  }
}
