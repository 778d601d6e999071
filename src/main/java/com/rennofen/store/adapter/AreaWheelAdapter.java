/*
 * Supplies the area column of an address wheel. The item count and the text of each item come from
 * the area list of one city within one province of the AddressModel data. The province and city
 * indices are fixed when the adapter is built, so a new province or city choice needs a new
 * adapter.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.AddressModel;

import java.util.ArrayList;

/**
 * 滚轮适配器
 *
 *
 */

public class AreaWheelAdapter extends TextWheelAdapter {
    ArrayList<String> labels;
    ArrayList<AddressModel.DatasBean> provinces;
    private int provinceIndex;
    private int cityIndex;

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    public CharSequence getItemLabel(int index) {
        return "";
    }

    @Override
    public int getItemsCount() {
        // Walks from provinces[provinceIndex] to its city at cityIndex, then counts that city's
        // areas. Both indices must be in range.
        return provinces.get(provinceIndex).getListCity().get(cityIndex).getListArea().size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return provinces.get(provinceIndex).getListCity().get(cityIndex).getListArea().get(index).getAreaName() +"";
    }

    /**
     * pIndex and cIndex pick the city whose areas are listed. current, maxIndex and minIndex pass
     * unchanged to TextWheelAdapter, and each item is drawn into address_tv of items_address.
     */
    public AreaWheelAdapter(Context context, ArrayList<AddressModel.DatasBean> items, int current, int maxIndex, int minIndex,int pIndex,int cIndex) {
        super(context, R.layout.items_address, 0, current, maxIndex, minIndex);
        this.provinces = items;
        this.provinceIndex = pIndex;
        this.cityIndex = cIndex;
        setTextViewResourceId(R.id.address_tv);
    }
}
