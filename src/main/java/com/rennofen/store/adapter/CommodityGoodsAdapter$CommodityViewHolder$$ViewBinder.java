/*
 * Connects the eight views of a goods row to the holder's fields. bind finds each view in source
 * by resource id and casts it to the field's type. unbind sets all eight fields back to null. The
 * name and price fields are read from ids with other names, right_dish_name and right_dish_price,
 * so the description passed with each lookup names the field, not the id.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class CommodityGoodsAdapter$CommodityViewHolder$$ViewBinder<T extends CommodityGoodsAdapter.CommodityViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found first and only then cast, so a missing id and a wrong view class are
     * reported separately. Both errors name the field, which lets a layout change that drops an id
     * fail with a clear message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.right_dish_name, "field 'nameTV'");
        target.nameTV = finder.castView(view, R.id.right_dish_name, "field 'nameTV'");
        view = finder.findRequiredView(source, R.id.right_dish_price, "field 'priceTV'");
        target.priceTV = finder.castView(view, R.id.right_dish_price, "field 'priceTV'");
        view = finder.findRequiredView(source, R.id.goodsCheckBox, "field 'goodsCheckBox'");
        target.goodsCheckBox = finder.castView(view, R.id.goodsCheckBox, "field 'goodsCheckBox'");
        view = finder.findRequiredView(source, R.id.goodsImageIV, "field 'goodsImageIV'");
        target.goodsImageIV = finder.castView(view, R.id.goodsImageIV, "field 'goodsImageIV'");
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
     * Clears exactly the fields that bind filled, so the holder drops its references to the row
     * views.
     */
    @Override
    public void unbind(T target) {
        target.nameTV = null;
        target.priceTV = null;
        target.goodsCheckBox = null;
        target.goodsImageIV = null;
        target.tv_storeSalesVolume = null;
        target.tv_inventoryQty = null;
        target.tv_storeSumQty = null;
        target.tv_goodsInventory = null;
    }
}
