/*
 * Binds the withdrawal-history screen's title, its three state panels and its list into the
 * activity's fields. Clicks on the return button and the three retry texts all go to the
 * activity's single onClick, which tells them apart by view id. unbind nulls the five fields but
 * leaves the click listeners attached to their views.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class WithdrawalsHistoryActivity$$ViewBinder<T extends WithdrawalsHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Each castView call casts the view to the field's declared type. If the view with that id has
    // another type, binding fails here with the quoted description.
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    view = finder.findRequiredView(source, R.id.rl_noNet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_noNet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.rl_noData, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_noData, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener drops further taps on any debounced view until a
    // re-enable posted to the main thread has run, so a quick double tap on a retry text triggers
    // one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nodata, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rlError = null;
    target.rlNoNet = null;
    target.rlNoData = null;
    target.listView = null;
  }
}
