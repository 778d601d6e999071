/*
 * Connects AssetsActivity's five text fields to the layout and routes clicks on the return button
 * and the points row to target.onClick through debouncing listeners. bind needs the layout already
 * inflated, since every id is required, and unbind only nulls the fields.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class AssetsActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.AssetsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The profit and points figures and the balance and points summary lines are separate views,
    // each looked up and cast into its own field.
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.balanceTV, "field 'balanceTV'");
    target.balanceTV = finder.castView(view, R.id.balanceTV, "field 'balanceTV'");
    view = finder.findRequiredView(source, R.id.integralTV, "field 'integralTV'");
    target.integralTV = finder.castView(view, R.id.integralTV, "field 'integralTV'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The points row has no field; it is registered only as a click source.
    view = finder.findRequiredView(source, R.id.rl_integral, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvProfit = null;
    target.tvIntegral = null;
    target.balanceTV = null;
    target.integralTV = null;
  }
}
