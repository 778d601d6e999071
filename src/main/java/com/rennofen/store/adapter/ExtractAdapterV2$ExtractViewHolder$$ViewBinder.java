/*
 * Wires an ExtractViewHolder to its row layout by looking up the order number, order state,
 * boutique name, total amount and scan views by id and storing each in the matching holder field.
 * unbind sets all five fields to null.
 */
package com.rennofen.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class ExtractAdapterV2$ExtractViewHolder$$ViewBinder<T extends ExtractAdapterV2.ExtractViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is missing, so item_extract2 must
   * contain all five views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.orderSnTV = finder.castView((View) finder.findRequiredView(source, R.id.orderSnTV, "field 'orderSnTV'"), R.id.orderSnTV, "field 'orderSnTV'");
    target.orderStateTV = finder.castView((View) finder.findRequiredView(source, R.id.orderStateTV, "field 'orderStateTV'"), R.id.orderStateTV, "field 'orderStateTV'");
    target.boutiqueNameTV = finder.castView((View) finder.findRequiredView(source, R.id.boutiqueNameTV, "field 'boutiqueNameTV'"), R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    target.totalAmountTV = finder.castView((View) finder.findRequiredView(source, R.id.totalAmountTV, "field 'totalAmountTV'"), R.id.totalAmountTV, "field 'totalAmountTV'");
    target.scanTV = finder.castView((View) finder.findRequiredView(source, R.id.scanTV, "field 'scanTV'"), R.id.scanTV, "field 'scanTV'");
  }

  @Override public void unbind(T target) {
    target.orderSnTV = null;
    target.orderStateTV = null;
    target.boutiqueNameTV = null;
    target.totalAmountTV = null;
    target.scanTV = null;
  }
}
