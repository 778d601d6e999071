/*
 * Binds the five view fields of SelectStoreUserActivity and clears them on unbind. Note that the
 * refreshLayout id goes to the field mSwipeRefreshLayout and empty_view goes to emptyView.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SelectStoreUserActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.SelectStoreUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id must exist in the layout and match the field's type, or bind throws with the quoted
    // field text in the message.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyViewLL, "field 'emptyViewLL'");
    target.emptyViewLL = finder.castView(view, R.id.emptyViewLL, "field 'emptyViewLL'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.addGoodsBT, "field 'addGoodsBT'");
    target.addGoodsBT = finder.castView(view, R.id.addGoodsBT, "field 'addGoodsBT'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity holds no view references, so a callback that runs later, such as a
    // network reply reaching showStaffList, would find null fields.
    target.recyclerView = null;
    target.emptyViewLL = null;
    target.emptyView = null;
    target.mSwipeRefreshLayout = null;
    target.addGoodsBT = null;
  }
}
