/*
 * Connects the title, price and logo fields of a pick-up goods row holder to their views, and
 * clears all three in unbind.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class PickUpGoodsAdapter$GoodsAdapterViewHolder$$ViewBinder<T extends PickUpGoodsAdapter.GoodsAdapterViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is looked up by id in source, failing with the quoted field text if it is absent,
   * and then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.logoIV, "field 'logoIV'");
    target.logoIV = finder.castView(view, R.id.logoIV, "field 'logoIV'");
  }

  @Override public void unbind(T target) {
    target.titleTV = null;
    target.priceTV = null;
    target.logoIV = null;
  }
}
