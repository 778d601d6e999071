package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * Binds the name, unit-price, quantity and line-total text views of an order goods row into a
 * TxFlowDetailsGoodsAdapter.TxFlowDetailsGoodsViewHolder. unbind nulls those four fields, so the
 * holder no longer refers to the row's views. Each lookup uses the required form, so a missing id
 * fails at bind time.
 */
public class TxFlowDetailsGoodsAdapter$TxFlowDetailsGoodsViewHolder$$ViewBinder<T extends TxFlowDetailsGoodsAdapter.TxFlowDetailsGoodsViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.nameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'"), R.id.nameTV, "field 'nameTV'");
        target.priceTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'"), R.id.priceTV, "field 'priceTV'");
        target.numTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numTV, "field 'numTV'"), R.id.numTV, "field 'numTV'");
        target.totalPriceTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totalPriceTV, "field 'totalPriceTV'"), R.id.totalPriceTV, "field 'totalPriceTV'");
    }

    @Override
    public void unbind(T target) {
    target.nameTV=null;
    target.priceTV=null;
    target.numTV=null;
    target.totalPriceTV=null;
    }
}
