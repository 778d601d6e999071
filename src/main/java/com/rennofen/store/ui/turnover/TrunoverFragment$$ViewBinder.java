/*
 * Wires the turnover fragment's views and click handlers from a layout root. bind looks up each
 * view by resource ID and casts it into the matching field of the target. It then attaches
 * debounced click listeners that all forward to the target's single onClick, which tells the views
 * apart by ID. unbind clears the same twelve view fields and leaves the click listeners on their
 * views.
 */
package com.rennofen.store.ui.turnover;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class TrunoverFragment$$ViewBinder<T extends com.rennofen.store.ui.turnover.TrunoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the ID is absent from source, so
    // every ID here must exist in the layout; castView then fits the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.ll_chart, "field 'llChart'");
    target.llChart = finder.castView(view, R.id.ll_chart, "field 'llChart'");
    view = finder.findRequiredView(source, R.id.tv_cum, "field 'tvCum'");
    target.tvCum = finder.castView(view, R.id.tv_cum, "field 'tvCum'");
    view = finder.findRequiredView(source, R.id.tv_unwithdraw, "field 'tvUnWithdraw'");
    target.tvUnWithdraw = finder.castView(view, R.id.tv_unwithdraw, "field 'tvUnWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The title_return view is stored as rlReturn; the fragment only hides it.
    view = finder.findRequiredView(source, R.id.title_return, "field 'rlReturn'");
    target.rlReturn = finder.castView(view, R.id.title_return, "field 'rlReturn'");
    view = finder.findRequiredView(source, R.id.rl_nonet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_nonet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.tv_seven, "field 'tvSeven'");
    target.tvSeven = finder.castView(view, R.id.tv_seven, "field 'tvSeven'");
    view = finder.findRequiredView(source, R.id.tv_thirty, "field 'tvThirty'");
    target.tvThirty = finder.castView(view, R.id.tv_thirty, "field 'tvThirty'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    // From here the views get no fields, only listeners; the quoted text reports a missing ID
    // against onClick instead of a field.
    view = finder.findRequiredView(source, R.id.tv_withdrawals, "method 'onClick'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a double tap fires onClick once; doClick passes on the clicked view, whose ID onClick
    // switches on.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_flowStatistics, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_today, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sevenDays, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_thirtyDays, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // tv_nonet and tv_error act as retry targets; onClick reloads data for both.
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.llChart = null;
    target.tvCum = null;
    target.tvUnWithdraw = null;
    target.tvWithdraw = null;
    target.tvTitle = null;
    target.rlReturn = null;
    target.rlNoNet = null;
    target.rlError = null;
    target.tvToday = null;
    target.tvSeven = null;
    target.tvThirty = null;
    target.mSwipeRefreshLayout = null;
  }
}
