/*
 * Fills the five TextView fields of a GatheringGoodsAdapter row holder. bind finds each required
 * view by resource id through the ButterKnife Finder and casts it to TextView, putting the quoted
 * field name in any error. unbind nulls each field so the holder lets go of its views.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class GatheringGoodsAdapter$GoodsAdapterViewHolder$$ViewBinder<T extends GatheringGoodsAdapter.GoodsAdapterViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // A missing id makes findRequiredView fail during binding, so a layout mismatch shows up as
    // soon as the holder is constructed.
    holder.goodsNameTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.goodsNameTv, "field 'goodsNameTv'"), R.id.goodsNameTv, "field 'goodsNameTv'"));
    holder.goodsSerialNumberTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.goodsSerialNumberTV, "field 'goodsSerialNumberTV'"), R.id.goodsSerialNumberTV, "field 'goodsSerialNumberTV'"));
    holder.goodsPriceTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.goodsPriceTV, "field 'goodsPriceTV'"), R.id.goodsPriceTV, "field 'goodsPriceTV'"));
    holder.goodsCountTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.goodsCountTV, "field 'goodsCountTV'"), R.id.goodsCountTV, "field 'goodsCountTV'"));
    holder.goodsTotalPriceTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.goodsTotalPriceTV, "field 'goodsTotalPriceTV'"), R.id.goodsTotalPriceTV, "field 'goodsTotalPriceTV'"));
  }

  @Override
  public void unbind(T holder)
  {
    holder.goodsNameTv = null;
    holder.goodsSerialNumberTV = null;
    holder.goodsPriceTV = null;
    holder.goodsCountTV = null;
    holder.goodsTotalPriceTV = null;
  }
}
