/*
 * Keeps a list of T items for a ListView-style BaseAdapter and leaves row rendering to subclasses
 * through the abstract getView. The list starts out null: getCount and isItemsEmpty treat null as
 * empty, and add, addAll and set create an ArrayList on first use. Every method that changes the
 * list calls notifyDataSetChanged so attached views redraw.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter2<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;

    public BaseListAdapter2(Context context) {
        this.context = context;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // The caller's list reference is stored as is, so later changes the caller makes to that
        // list show up here once the adapter is notified.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers should ask only for positions below getCount. There is no null or range check
        // here.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids shift when items are inserted or removed.
        return position;
    }

    public void addAll(List<T> items){
        if (this.items==null){
            this.items = new ArrayList<T>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeAt(int index) {
        if (items == null) {
            return;
        }
        items.remove(index);
        notifyDataSetChanged();
    }

    public void add(T t) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.add(t);
        notifyDataSetChanged();
    }

    public Boolean isItemsEmpty() {
        return (items == null || items.size() == 0);
    }

    /**
     * Even after an empty list is created, items.set replaces an existing slot, so index must be
     * below the current size.
     */
    public void set(T t, int index) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.set(index, t);
        notifyDataSetChanged();

    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
