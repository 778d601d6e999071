/*
 * Binds six views of the point-statistics list screen into the activity's fields. Clicks on the
 * two empty-state views and on the right title view go to the activity's onClick through debounced
 * listeners. findRequiredView fails the bind when an id is missing, and the string names the field
 * or method for that error. unbind nulls all six fields but leaves the listeners on the views.
 */
package com.rennofen.store.ui.store.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class PointStatisticsActivity$$ViewBinder<T extends PointStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The empty container is both a field and a click target, so tapping the empty area can
    // trigger a reload.
    view = finder.findRequiredView(source, R.id.emptyViewLL, "field 'emptyViewLL' and method 'onClick'");
    target.emptyViewLL = finder.castView(view, R.id.emptyViewLL, "field 'emptyViewLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading container and the swipe layout are fields only; the activity changes their state
    // but takes no clicks from them.
    view = finder.findRequiredView(source, R.id.loadingLL, "field 'loadingLL'");
    target.loadingLL = finder.castView(view, R.id.loadingLL, "field 'loadingLL'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    // The empty text view gets its own listener, so a tap on the text or on its container goes to
    // the same onClick.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClick'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right title view is bound and clickable; the activity uses it to open the filter screen.
    view = finder.findRequiredView(source, R.id.rightTV, "field 'rightTV' and method 'onClick'");
    target.rightTV = finder.castView(view, R.id.rightTV, "field 'rightTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all six fields bound above, so a later access in the activity sees null instead of a
   * stale view.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyViewLL = null;
    target.loadingLL = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
    target.rightTV = null;
  }
}
