/*
 * Connects a GoodsAdapterV2 row holder to its layout. bind resolves ten views by resource id
 * through the ButterKnife Finder. Three are cast to ImageView: the add button, the remove button
 * and the product image. Seven are cast to TextView: the count, the name, the price and four stock
 * or sales labels. Each lookup fails with the quoted field name if the id is missing or the view
 * has the wrong type, and unbind sets all ten fields to null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class GoodsAdapterV2$GoodsAdapterV2ViewHolder$$ViewBinder<T extends GoodsAdapterV2.GoodsAdapterV2ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // The add and remove controls are ImageViews; their click listeners are attached by
    // GoodsAdapterV2.onBindViewHolder, not here.
    holder.addIV = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.addIV, "field 'addIV'"), R.id.addIV, "field 'addIV'"));
    holder.removeIV = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.removeIV, "field 'removeIV'"), R.id.removeIV, "field 'removeIV'"));
    holder.accountTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.accountTV, "field 'accountTV'"), R.id.accountTV, "field 'accountTV'"));
    holder.nameTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'"), R.id.nameTV, "field 'nameTV'"));
    holder.priceTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'"), R.id.priceTV, "field 'priceTV'"));
    holder.goodsImageIV = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.goodsImageIV, "field 'goodsImageIV'"), R.id.goodsImageIV, "field 'goodsImageIV'"));
    // All four labels are bound whatever the product type; onBindViewHolder decides which of them
    // are shown.
    holder.tv_storeSalesVolume = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_storeSalesVolume, "field 'tv_storeSalesVolume'"), R.id.tv_storeSalesVolume, "field 'tv_storeSalesVolume'"));
    holder.tv_inventoryQty = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_inventoryQty, "field 'tv_inventoryQty'"), R.id.tv_inventoryQty, "field 'tv_inventoryQty'"));
    holder.tv_storeSumQty = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_storeSumQty, "field 'tv_storeSumQty'"), R.id.tv_storeSumQty, "field 'tv_storeSumQty'"));
    holder.tv_goodsInventory = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goodsInventory, "field 'tv_goodsInventory'"), R.id.tv_goodsInventory, "field 'tv_goodsInventory'"));
  }

  @Override
  public void unbind(T holder)
  {
    // Clearing every field lets the holder outlive its views without keeping them alive, and any
    // use after unbind sees null.
    holder.addIV = null;
    holder.removeIV = null;
    holder.accountTV = null;
    holder.nameTV = null;
    holder.priceTV = null;
    holder.goodsImageIV = null;
    holder.tv_storeSalesVolume = null;
    holder.tv_inventoryQty = null;
    holder.tv_storeSumQty = null;
    holder.tv_goodsInventory = null;
  }
}
