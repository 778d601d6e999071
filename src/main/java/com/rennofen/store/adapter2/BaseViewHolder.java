/*
 * Caches each findViewById result by id in a SparseArray, so repeated binds of a recycled row skip
 * the tree search; reset empties the cache.
 */
package com.rennofen.store.adapter2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder of AdapterItemListeners: looks up the row's views by id (keeping each one found) and
 * reports row clicks with the row's position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        // An id that is not in the row stores null and is therefore searched again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setOnViewClickListener(final OnViewClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null; the position is read at tap time and is -1 once
                // the row has left the adapter.
                listener.onItemClick(v, getAdapterPosition());
            }
        });
    }

    /**
     * Forgets the views found so far; the next findView looks them up again.
     */
    public void reset() {
        views.clear();
    }

    public interface OnViewClickListener {
        void onItemClick(View itemView, int position);
    }
}
