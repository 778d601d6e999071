/*
 * Butter Knife binder for SigninListActivity: it fills the title, list and three state-panel
 * fields, and attaches debounced click listeners to the return button and the three retry texts.
 * All four listeners forward to the activity's onClick, which tells them apart by view id. Missing
 * ids fail at bind time through findRequiredView.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SigninListActivity$$ViewBinder<T extends SigninListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The list and the three RelativeLayout panels are the views whose visibility the activity
    // switches between for each load outcome.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_noData, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_noData, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.rl_noNet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_noNet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    // Each clickable view gets its own debouncing listener, but all of them call the same onClick.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three retry texts are bound for clicks only, so no fields exist for them and unbind has
    // nothing to clear.
    view = finder.findRequiredView(source, R.id.tv_nodata, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the five view fields; the listeners set in bind remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.listView = null;
    target.rlNoData = null;
    target.rlNoNet = null;
    target.rlError = null;
  }
}
