/*
 * Binds the views of a TxFlowActivity layout to that activity's fields and routes clicks on five
 * views to its onClick method, using ButterKnife's Finder to look each view up by resource id. The
 * bind method fills eight fields and sets five debounced click listeners, and unbind clears those
 * same eight fields again.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.SwipeRefreshView;

public class TxFlowActivity$$ViewBinder<T extends com.rennofen.store.ui.turnover.activity.TxFlowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in the given source by id, casts it to its field's type and stores it on
   * the target. The description string names the field or method in the error ButterKnife raises
   * when a required view is absent or of the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshView) finder.castView(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_nodata, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.rl_nonet, "field 'rlNoNet'");
    target.rlNoNet = (RelativeLayout) finder.castView(view, R.id.rl_nonet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = (RelativeLayout) finder.castView(view, R.id.rl_error, "field 'rlError'");
    // This view is both stored in rlEllipsis and given a click listener, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.rl_ellipsis, "field 'rlEllipsis' and method 'onClick'");
    target.rlEllipsis = (RelativeLayout) finder.castView(view, R.id.rl_ellipsis, "field 'rlEllipsis'");
    // The debouncing listener filters rapid repeat clicks before doClick passes the view to the
    // target's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'");
    target.flTitle = (FrameLayout) finder.castView(view, R.id.fl_title, "field 'flTitle'");
    // title_return, tv_nodata, tv_nonet and tv_error get only click listeners and are never stored
    // in a field.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nodata, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Sets the eight bound view fields back to null so the activity no longer holds its views; the
   * click listeners set in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.listView = null;
    target.mSwipeRefreshLayout = null;
    target.rlNoData = null;
    target.rlNoNet = null;
    target.rlError = null;
    target.rlEllipsis = null;
    target.flTitle = null;
  }
}
