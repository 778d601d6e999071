/*
 * Connects the ten widgets of a cart row to the fields of a PopupGoodsAdapter.DishViewHolder. bind
 * looks up each view id in the source through the ButterKnife Finder, casts it to the field's
 * declared type and stores it. unbind clears the same fields. Every id goes through the required
 * lookup, so the row layout must contain all ten ids.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class PopupGoodsAdapter$DishViewHolder$$ViewBinder<T extends PopupGoodsAdapter.DishViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A scratch slot reused for each lookup before the cast assigns the result to its field.
    View view;
    view = finder.findRequiredView(source, R.id.addIV, "field 'addIV'");
    target.addIV = finder.castView(view, R.id.addIV, "field 'addIV'");
    view = finder.findRequiredView(source, R.id.goodsImageIV, "field 'goodsImageIV'");
    target.goodsImageIV = finder.castView(view, R.id.goodsImageIV, "field 'goodsImageIV'");
    view = finder.findRequiredView(source, R.id.removeIV, "field 'removeIV'");
    target.removeIV = finder.castView(view, R.id.removeIV, "field 'removeIV'");
    view = finder.findRequiredView(source, R.id.accountTV, "field 'accountTV'");
    target.accountTV = finder.castView(view, R.id.accountTV, "field 'accountTV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.tv_storeSalesVolume, "field 'tv_storeSalesVolume'");
    target.tv_storeSalesVolume = finder.castView(view, R.id.tv_storeSalesVolume, "field 'tv_storeSalesVolume'");
    view = finder.findRequiredView(source, R.id.tv_inventoryQty, "field 'tv_inventoryQty'");
    target.tv_inventoryQty = finder.castView(view, R.id.tv_inventoryQty, "field 'tv_inventoryQty'");
    view = finder.findRequiredView(source, R.id.tv_storeSumQty, "field 'tv_storeSumQty'");
    target.tv_storeSumQty = finder.castView(view, R.id.tv_storeSumQty, "field 'tv_storeSumQty'");
    view = finder.findRequiredView(source, R.id.tv_goodsInventory, "field 'tv_goodsInventory'");
    target.tv_goodsInventory = finder.castView(view, R.id.tv_goodsInventory, "field 'tv_goodsInventory'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the row's views. The list
   * must stay in step with bind when a widget is added or removed.
   */
  @Override
  public void unbind(T target) {
    target.addIV = null;
    target.goodsImageIV = null;
    target.removeIV = null;
    target.accountTV = null;
    target.nameTV = null;
    target.priceTV = null;
    target.tv_storeSalesVolume = null;
    target.tv_inventoryQty = null;
    target.tv_storeSumQty = null;
    target.tv_goodsInventory = null;
  }
}
