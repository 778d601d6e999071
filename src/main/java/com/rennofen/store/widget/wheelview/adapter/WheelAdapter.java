/*
 * The base for wheel adapters. Subclasses give the item count and the item views, and may give a
 * filler view for the rows past a non-cyclic wheel's ends.
 */
package com.rennofen.store.widget.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a MyWheelView with its item views.
 */
public abstract class WheelAdapter {

    public abstract int getItemsCount();

    /**
     * Returns the view for item index, filling convertView when it is not null.
     */
    public abstract View getItem(int index, View convertView, ViewGroup parent);

    /**
     * The view shown in the places before the first and after the last item of a non-cyclic
     * wheel; null leaves them blank.
     */
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }
}
