/*
 * Feeds province names to a wheel picker built on TextWheelAdapter, using items_address rows whose
 * address_tv view holds the text. One constructor takes AddressModel.DatasBean records and the
 * other takes plain names. getItemsCount and getItemText read the records when present and the
 * names otherwise. The selected index and text sizes go to the base class, which gives the
 * selected row a different size and colour.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.AddressModel;

import java.util.ArrayList;

/**
 * Wheel adapter showing province names.
 */
public class ProvinceWheelAdapter extends TextWheelAdapter {

    ArrayList<com.rennofen.store.mvp.model.AddressModel.DatasBean> addresses;
    ArrayList<String> provinceNames;

    /**
     * Stores only the name list; items are then counted and labelled from it, since addresses,
     * which only the other constructor sets, stays null.
     */
    public ProvinceWheelAdapter(Context context, ArrayList<String> provinceNamse, int selectIndex, int selectTextSize, int textsize1, int textsize2) {
        // ZERO_RESOURCE_ID is replaced by setTextViewResourceId right after, so getTextView looks
        // up address_tv instead of treating the whole row as the TextView.
        super(context, R.layout.items_address, ZERO_RESOURCE_ID, selectIndex, selectTextSize, textsize1);
        this.provinceNames = provinceNamse;
        setTextViewResourceId(R.id.address_tv);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    public CharSequence getItemLabel(int index) {
        // No label is shown beside a province name.
        return "";
    }

    @Override
    public int getItemsCount() {
        return addresses != null ? addresses.size() : provinceNames.size();
    }

    @Override
    public CharSequence getItemText(int i) {
        String provinceName = addresses != null ? addresses.get(i).getProvinceName() : provinceNames.get(i);
        // String concatenation turns a null name into the text "null" rather than returning null.
        return "" + provinceName;
    }

    public ProvinceWheelAdapter(Context context, ArrayList<AddressModel.DatasBean> addresses, int selectIndex, int selectTextSize, int textsize1) {
        // Leaves provinceNames null, so items are counted and labelled from addresses.
        super(context, R.layout.items_address, ZERO_RESOURCE_ID, selectIndex, selectTextSize, textsize1);
        this.addresses = addresses;
        setTextViewResourceId(R.id.address_tv);
    }
}
