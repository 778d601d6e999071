/*
 * Connects MemberStatsListActivity's fields to its layout views and sends clicks from five
 * controls to its onClick. bind resolves each id from source through the ButterKnife finder, casts
 * the view to the field's type and assigns it. Click controls get a debouncing listener that
 * forwards the tapped view. unbind nulls the stored references afterwards.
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

@SuppressWarnings("ALL") 
public class MemberStatsListActivity$$ViewBinder<T extends MemberStatsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted description, so every listed id must
   * exist in the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_nodata, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.rl_nonet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_nonet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    // rl_ellipsis is both kept as a field and wired for clicks, so the same view variable is used
    // for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.rl_ellipsis, "field 'rlEllipsis' and method 'onClick'");
    target.rlEllipsis = finder.castView(view, R.id.rl_ellipsis, "field 'rlEllipsis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'");
    target.flTitle = finder.castView(view, R.id.fl_title, "field 'flTitle'");
    // title_return, tv_nodata, tv_nonet and tv_error are click-only. Each forwards to the single
    // onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nodata, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the eight field references. The listeners set in bind remain on their views.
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
