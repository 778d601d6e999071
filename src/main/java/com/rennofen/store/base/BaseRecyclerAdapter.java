/*
 * Base list adapter that keeps its rows in a list supplied by the caller, plus an optional footer
 * at the end. Each change is reported with the matching RecyclerView notify call so the animations
 * stay in step. While the footer is on, the item count is the rows plus one, so the footer always
 * sits at position data.size(). The mutators edit that list in place and need it to be modifiable.
 */
package com.rennofen.store.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.store.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows' data, an optional footer row after them (a "loading"
 * row while the next page loads) and the row click listener. Subclasses give the view types,
 * create the holders and bind the rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list handed in, not a copy; null counts as empty.
     */
    protected List<T> data;

    protected boolean hasFooter;

    protected OnItemClickListener listener;

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list; the caller notifies the change.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public void addAll(List<T> items) {
        // Only addAll creates a list when none is set; addItem, removeItem and clearData need data
        // to be non-null already.
        if (data == null) {
            data = new ArrayList<>();
        }
        // New rows go in before the footer: with 3 rows and a footer, adding 2 notifies positions
        // 3 and 4, and the footer moves to 5.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addItem(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addFooter() {
        if (!hasFooter) {
            hasFooter = true;
            // Once the flag is set, the count includes the footer, so the count minus one is its
            // position: 4 rows give a count of 5 and position 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeFooter() {
        if (hasFooter) {
            hasFooter = false;
            // Once the flag is cleared, the count no longer includes the footer, so the count
            // equals the position the footer had: 4 rows give 4.
            notifyItemRemoved(getItemCount());
        }
    }

    /**
     * Shows the footer row while the next page loads.
     */
    public void loadMore() {
        addFooter();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (data == null ? 0 : data.size()) + (hasFooter ? 1 : 0);
    }

    public boolean isLastPosition(int position) {
        // With a footer on, the last position is the footer itself, not the last row.
        return position == getItemCount() - 1;
    }

    /**
     * Subclasses bind their own rows; the footer row has nothing to bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    protected View inflateItemView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Holder of rows with nothing to bind, such as the footer.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
