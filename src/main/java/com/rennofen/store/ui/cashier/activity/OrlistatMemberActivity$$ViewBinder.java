/*
 * Binds the member list screen's views into the activity's fields through ButterKnife. Taps on
 * either empty-state view go to the activity's no-argument onClick, which reloads the first page.
 * unbind nulls every bound field so the views are no longer referenced once the activity is torn
 * down.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class OrlistatMemberActivity$$ViewBinder<T extends OrlistatMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // emptyViewLL is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.emptyViewLL, "field 'emptyViewLL' and method 'onClick'");
    target.emptyViewLL = finder.castView(view, R.id.emptyViewLL, "field 'emptyViewLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // loadingLL is hidden by the activity only when a page result arrives.
    view = finder.findRequiredView(source, R.id.loadingLL, "field 'loadingLL'");
    target.loadingLL = finder.castView(view, R.id.loadingLL, "field 'loadingLL'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    // Tapping the empty message text itself also retries; the debouncing listener drops rapid
    // repeat taps.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClick'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.emptyViewLL = null;
    target.loadingLL = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
  }
}
