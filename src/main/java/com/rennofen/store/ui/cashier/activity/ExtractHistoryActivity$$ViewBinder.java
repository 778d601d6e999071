/*
 * Connects an ExtractHistoryActivity to its layout by filling the title, list and three status
 * panels (no data, no network, error) from the source. It also routes taps on the back control,
 * the three retry texts and the ellipsis area to the activity's onClick. Each tap is wrapped in
 * DebouncingOnClickListener, which drops a tap that follows another too closely. unbind clears the
 * five view fields but leaves the listeners on the views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class ExtractHistoryActivity$$ViewBinder<T extends ExtractHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_nodata, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.rl_nonet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_nonet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    // The back control only gets a listener and is not stored in a field; onClick recognises it by
    // its id.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The no-data, no-network and error texts each get their own listener, and each forwards the
    // tapped view so onClick can tell them apart by id.
    view = finder.findRequiredView(source, R.id.tv_nodata, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the ellipsis area are forwarded to onClick as well.
    view = finder.findRequiredView(source, R.id.rl_ellipsis, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.listView = null;
    target.rlNoData = null;
    target.rlNoNet = null;
    target.rlError = null;
  }
}
