/*
 * Connects the name text and the clickable row layout of a staff row to the fields of
 * SelectGoodsUserAdapter.GoodsAdapterV2ViewHolder. bind uses the Finder's required lookup and a
 * cast for each id. unbind nulls both fields.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SelectGoodsUserAdapter$GoodsAdapterV2ViewHolder$$ViewBinder<T extends SelectGoodsUserAdapter.GoodsAdapterV2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.ll_view = null;
  }
}
