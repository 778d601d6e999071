/*
 * Wraps one cell's view and caches each id lookup, so binding code can call findView repeatedly at
 * the cost of one search per id.
 */
package com.rennofen.store.adapter2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder of a SingleLayoutAdapter cell: looks up the cell's views by id, keeping each one found.
 */
public class SingleLayoutHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SingleLayoutHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The cell's root view, for listeners or tags on the whole cell.
     */
    public View getItemView() {
        return itemView;
    }
}
