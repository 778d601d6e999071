/*
 * Wires the pickup screen's views into its fields and routes clicks to its onClick. The title
 * text, ellipsis area, pager, cursor image and title frame are bound as fields. The back control,
 * the three tab views and the ellipsis area each get a debouncing click listener that calls
 * target.onClick with the tapped view. The three tabs are also gathered into one list, and unbind
 * clears every field reference.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.viewpager.ColorTrackView;
import com.rennofen.store.widget.viewpager.NoPreloadViewPager;

public class ExtractActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.ExtractActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_ellipsis, "field 'rlEllipsis' and method 'onClick'");
    target.rlEllipsis = finder.<RelativeLayout>castView(view, R.id.rl_ellipsis, "field 'rlEllipsis'");
    // Ignores further clicks until a re-enable posted to the view runs, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.<NoPreloadViewPager>castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_cursor, "field 'ivCursor'");
    target.ivCursor = finder.<ImageView>castView(view, R.id.iv_cursor, "field 'ivCursor'");
    view = finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'");
    target.flTitle = finder.<FrameLayout>castView(view, R.id.fl_title, "field 'flTitle'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_unreceipt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_unextract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order all, unreceipt, unextract fixes each tab's index, which must match the pager
    // positions 0, 1 and 2 that the activity uses with mTabs.
    target.mTabs = ButterKnife.Finder.listOf(
        (ColorTrackView) finder.findRequiredView(source, R.id.ctv_all, "field 'mTabs'"),
        (ColorTrackView) finder.findRequiredView(source, R.id.ctv_unreceipt, "field 'mTabs'"),
        (ColorTrackView) finder.findRequiredView(source, R.id.ctv_unextract, "field 'mTabs'")
    );
  }

  /**
   * Only field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlEllipsis = null;
    target.viewPager = null;
    target.ivCursor = null;
    target.flTitle = null;
    target.mTabs = null;
  }
}
