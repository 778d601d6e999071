/*
 * Binds the four views of a BoutiqueInventoryAdapter row holder. bind looks up the icon image view
 * and the name, price and remaining-quantity text views by resource id and casts each into the
 * matching holder field. unbind sets all four fields back to null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BoutiqueInventoryAdapter$BoutiqueShipmentViewHolder$$ViewBinder<T extends BoutiqueInventoryAdapter.BoutiqueShipmentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field goes through findRequiredView, so a row layout that lacks any of these ids fails
   * at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productIconIV, "field 'productIconIV'");
    target.productIconIV = finder.castView(view, R.id.productIconIV, "field 'productIconIV'");
    view = finder.findRequiredView(source, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    target.boutiqueNameTV = finder.castView(view, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.inventoryQtyTV, "field 'inventoryQtyTV'");
    target.inventoryQtyTV = finder.castView(view, R.id.inventoryQtyTV, "field 'inventoryQtyTV'");
  }

  @Override public void unbind(T target) {
    target.productIconIV = null;
    target.boutiqueNameTV = null;
    target.priceTV = null;
    target.inventoryQtyTV = null;
  }
}
