package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The simple Array int adapter. This adapter is used for wrapping any int[] object.
 * To use this adapter you should create a subclass and override the method getView().
 */
public abstract class IntArrayWheelAdapter<T> extends BaseAdapter {

    /**
     * Context
     */
    protected Context context;
    // Items
    protected int[] values;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public IntArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public int[] getValues() {
        return values;
    }

    /**
     * A null array and a zero-length array both count as empty.
     */
    public Boolean isValuesEmpty() {
        return values == null || values.length == 0;
    }

    @Override
    public abstract View getView(int index, View cachedView, ViewGroup parent);

    @Override
    public int getCount() {
        // A null array gives a count of 0, so no rows are requested.
        return values == null ? 0 : values.length;
    }

    @Override
    public Object getItem(int i) {
        // No bounds or null check; callers must pass an index below getCount.
        return values[i];
    }

    /**
     * Keeps the caller's array and notifies the list so it redraws with the new values.
     */
    public void setValues(int[] values) {
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids are not stable when values change.
        return i;
    }
}
