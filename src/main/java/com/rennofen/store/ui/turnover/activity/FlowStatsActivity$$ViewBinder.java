/*
 * Binds FlowStatsActivity's title view and wires clicks on the back button and the two statistics
 * rows to its one onClick, which tells them apart by view id. The rows have no field, so unbind
 * only nulls tvTitle.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class FlowStatsActivity$$ViewBinder<T extends FlowStatsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each row is a required view: a layout without rl_stats_new_member or rl_stats_tx_flow makes
    // bind fail with an error naming "method 'onClick'".
    view = finder.findRequiredView(source, R.id.rl_stats_new_member, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_stats_tx_flow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
