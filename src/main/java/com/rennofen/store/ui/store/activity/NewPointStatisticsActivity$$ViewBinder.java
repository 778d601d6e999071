/*
 * Wires NewPointStatisticsActivity's list, refresh layout, empty and loading views, filter button
 * and points label onto the target. Three of them (the empty text, the empty container and the
 * filter button) also send clicks to the target's onClick. unbind clears every field set in bind.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.stickylistheaders.StickyListHeadersListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewPointStatisticsActivity$$ViewBinder<T extends NewPointStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's type, StickyListHeadersListView, and fails with the
    // description if the view under that id is of another type.
    view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.list, "field 'recyclerView'");
    // The same view object is first stored on the target and then given a click listener, so view
    // must not be reassigned between the two steps.
    view = finder.findRequiredView(source, R.id.emptyViewLL, "field 'emptyViewLL' and method 'onClick'");
    target.emptyViewLL = finder.castView(view, R.id.emptyViewLL, "field 'emptyViewLL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // loadingLL is hidden by the activity once a page result arrives.
    view = finder.findRequiredView(source, R.id.loadingLL, "field 'loadingLL'");
    target.loadingLL = finder.castView(view, R.id.loadingLL, "field 'loadingLL'");
    // The refreshLayout view fills mSwipeRefreshLayout, which the activity declares as a
    // SmartRefreshLayout.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    // empty_view and emptyViewLL both lead to onClick, where either one triggers reloadData.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClick'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // rightTV opens the filter panel in onClick.
    view = finder.findRequiredView(source, R.id.rightTV, "field 'rightTV' and method 'onClick'");
    target.rightTV = finder.castView(view, R.id.rightTV, "field 'rightTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // tv_integral shows the points balance that loadIntegral fetches.
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
    target.tv_integral = finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
  }

  /**
   * Clears all seven fields bound above; listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyViewLL = null;
    target.loadingLL = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
    target.rightTV = null;
    target.tv_integral = null;
  }
}
