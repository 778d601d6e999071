/*
 * A wheel adapter over a list of strings that also records every TextView it hands out, so callers
 * can restyle them later. The size of each item is chosen against the currentItem passed to the
 * constructor.
 */
package com.rennofen.store.widget.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel adapter showing a list of strings, one centred TextView per item. Item currentItem gets
 * selectedTextSize, the others normalTextSize (sp).
 */
public class BankWheelAdapter extends WheelAdapter {

    private Context context;
    private ArrayList<String> list;
    private int currentItem;
    private int selectedTextSize;
    private int normalTextSize;
    private ArrayList<View> itemViews = new ArrayList<>();

    public BankWheelAdapter(Context context, ArrayList<String> list, int currentItem, int selectedTextSize, int normalTextSize) {
        this.context = context;
        this.list = list;
        this.currentItem = currentItem;
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A non-null convertView must be a TextView, like the ones made here.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        textView.setGravity(Gravity.CENTER);
        textView.setText(list.get(index));
        // Sizes are in sp, as TextView.setTextSize takes them. currentItem never changes after
        // construction, so this choice is fixed for the adapter's life.
        textView.setTextSize(index == currentItem ? selectedTextSize : normalTextSize);
        // View equality is identity, so each TextView is listed only once, even when it is
        // refilled.
        if (!itemViews.contains(textView)) {
            itemViews.add(textView);
        }
        return textView;
    }

    public CharSequence getItemText(int index) {
        return list.get(index);
    }

    public CharSequence getLabel(int index) {
        return list.get(index);
    }

    /**
     * The TextViews handed out so far, for callers that restyle the selected one.
     */
    public ArrayList<View> getItemViews() {
        // The list itself is returned, and it grows as getItem is called.
        return itemViews;
    }
}
