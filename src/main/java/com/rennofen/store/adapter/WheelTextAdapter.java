/*
 * Supplies a wheel from one of two sources: a list of AreaItem, or a plain list of strings. The
 * item count and the texts come from items when that list is non-null, and from labels otherwise.
 * Each constructor fills only one of the two lists, so the constructor used decides the source.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.store.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮适配器
 *
 *
 */

public class WheelTextAdapter extends TextWheelAdapter {
    List<AreaItem> items;
    ArrayList<String> labels;

    /**
     * Builds a string-backed wheel in which items stays null and labels supplies all texts.
     */
    public WheelTextAdapter(Context context, ArrayList<String> list, int current, int maxIndex, int minIndex, int extra){
        super(context, R.layout.items_address, 0, current, maxIndex, minIndex);
        this.labels = list;
        setTextViewResourceId(R.id.address_tv);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    public CharSequence getItemLabel(int index) {
        // Labels come only from items, as the item code turned into text.
        return ""+items.get(index).getCode();
    }

    @Override
    public int getItemsCount() {
        // Prefers items when it is set, and falls back to labels.
        return items != null ? items.size() : labels.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return items != null ? ""+items.get(index).getName() : labels.get(index);
    }

    /**
     * Builds an AreaItem-backed wheel that uses each item's name as its text.
     */
    public WheelTextAdapter(Context context, List<AreaItem> items, int current, int maxIndex, int minIndex) {
        super(context, R.layout.items_address, 0, current, maxIndex, minIndex);
        this.items = items;
        setTextViewResourceId(R.id.address_tv);
    }
}
