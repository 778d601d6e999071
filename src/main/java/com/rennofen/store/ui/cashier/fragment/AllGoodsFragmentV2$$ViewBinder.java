/*
 * Wires the fragment's four bound fields to views in source: the list, the empty-state container,
 * its text view and the refresh layout. Each view is looked up as required by its id and cast to
 * the field's type. unbind nulls all four fields so the fragment holds no views after its view is
 * destroyed.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllGoodsFragmentV2$$ViewBinder<T extends com.rennofen.store.ui.cashier.fragment.AllGoodsFragmentV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
    target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'"), R.id.recyclerView, "field \'recyclerView\'");
    target.emptyViewLL = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.emptyViewLL, "field \'emptyViewLL\'"), R.id.emptyViewLL, "field \'emptyViewLL\'");
    target.emptyView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.empty_view, "field \'emptyView\'"), R.id.empty_view, "field \'emptyView\'");
    // The layout id refreshLayout feeds the field mSwipeRefreshLayout, so the id and the field
    // name differ here.
    target.mSwipeRefreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refreshLayout, "field \'mSwipeRefreshLayout\'"), R.id.refreshLayout, "field \'mSwipeRefreshLayout\'");
  }

  @Override
  public void unbind(T target) {
    // Nulling runs in the same order as binding. Nothing else is released.
    target.recyclerView = null;
    target.emptyViewLL = null;
    target.emptyView = null;
    target.mSwipeRefreshLayout = null;
  }
}
