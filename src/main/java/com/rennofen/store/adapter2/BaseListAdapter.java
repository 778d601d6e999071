/*
 * Keeps a never-null item list and, on every bind, wires the row's click to an optional listener;
 * subclasses inflate rows and must call super.onBindViewHolder to keep that wiring.
 */
package com.rennofen.store.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a RecyclerView list of items of one kind: holds the items, and tells the listener which
 * row was tapped.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final Context context;
    protected List<T> data;
    private OnItemClickListener listener;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and getItem never see null; a given
        // list is kept as is, not copied.
        this.data = data != null ? data : new ArrayList<T>();
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing: with 3 items, 3 or -1 gives null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The position is read at tap time, so a row that moved since binding reports its current
        // place, and -1 once removed; a listener set after binding is still used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
