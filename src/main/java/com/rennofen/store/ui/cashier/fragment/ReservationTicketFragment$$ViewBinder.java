/*
 * Wires five views of the reservation ticket layout into the fragment's fields. Clicks on both the
 * empty-state container and the empty-state text are routed to the fragment's onClick, which
 * reloads the list. unbind clears every field that bind set, so the fragment keeps no stale views.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class ReservationTicketFragment$$ViewBinder<T extends ReservationTicketFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    View view;
    // The view that is found serves as both the field and the click target, so the listener sits
    // on exactly the bound view. The required lookup fails at bind time if the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.emptyViewLL, "field 'emptyViewLL' and method 'onClick'");
    target.emptyViewLL = finder.castView(view, R.id.emptyViewLL, "field 'emptyViewLL'");
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loadingLL = finder.castView((View) finder.findRequiredView(source, R.id.loadingLL, "field 'loadingLL'"), R.id.loadingLL, "field 'loadingLL'");
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClick'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyViewLL = null;
    target.loadingLL = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
  }
}
