package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The simple Array string adapter. This adapter is used for wrapping any string[] object.
 * To use this adapter you should create a subclass and override the method getView().
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Context
     */
    protected Context context;
    // Items
    protected String[] values;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public String[] getValues() {
        return values;
    }

    public Boolean isValuesEmpty() {
        // A null array and a zero-length array both count as empty.
        return values == null || values.length == 0;
    }

    @Override
    public abstract View getView(int index, View cachedView, ViewGroup parent);

    @Override
    public int getCount() {
        // A null array gives a count of 0, so getView is never asked for a row.
        return values == null ? 0 : values.length;
    }

    @Override
    public Object getItem(int i) {
        // No bounds or null check; the index must be below getCount.
        return values[i];
    }

    public void setValues(String[] values) {
        // Keeps the caller's array and notifies the list so it redraws.
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so ids are not stable across data changes.
        return i;
    }
}
