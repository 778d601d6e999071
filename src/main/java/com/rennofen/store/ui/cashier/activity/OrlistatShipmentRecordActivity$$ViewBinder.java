/*
 * Connects OrlistatShipmentRecordActivity to its list layout. bind finds and casts the list, the
 * loading row, the swipe container and two empty-state views onto the target, and unbind clears
 * all five. Both empty-state views also get a debounced click listener that calls the no-argument
 * onClick, so tapping either one reloads the list.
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

public class OrlistatShipmentRecordActivity$$ViewBinder<T extends OrlistatShipmentRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes binding fail with the quoted description.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyViewLL, "field 'emptyViewLL' and method 'onClick'");
    target.emptyViewLL = finder.castView(view, R.id.emptyViewLL, "field 'emptyViewLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.loadingLL = finder.castView(finder.findRequiredView(source, R.id.loadingLL, "field 'loadingLL'"), R.id.loadingLL, "field 'loadingLL'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    // The empty text and its container share the same handler, so a tap anywhere on the empty
    // state retries.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClick'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity keeps no views after unbinding.
    target.recyclerView = null;
    target.emptyViewLL = null;
    target.loadingLL = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
  }
}
