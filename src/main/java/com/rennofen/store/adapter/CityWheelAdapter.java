/*
 * Supplies the city column of an address wheel. The count and the item texts come from the city
 * list of the province at provinceIndex. That index is fixed at construction, so a change of
 * province needs a new adapter.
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

public class CityWheelAdapter extends TextWheelAdapter {
    ArrayList<String> labels;
    ArrayList<AddressModel.DatasBean> provinces;
    private int provinceIndex;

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
        // Counts the cities of provinces[provinceIndex]. provinceIndex must be a valid index into
        // provinces.
        return provinces.get(provinceIndex).getListCity().size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return provinces.get(provinceIndex).getListCity().get(index).getCityName() +"";
    }

    /**
     * pIndex picks the province whose cities are listed.
     */
    public CityWheelAdapter(Context context, ArrayList<AddressModel.DatasBean> items, int current, int maxIndex, int minIndex,int pIndex) {
        super(context, R.layout.items_address, 0, current, maxIndex, minIndex);
        this.provinces = items;
        this.provinceIndex = pIndex;
        setTextViewResourceId(R.id.address_tv);
    }
}
