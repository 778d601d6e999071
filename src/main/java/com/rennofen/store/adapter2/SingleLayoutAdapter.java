/*
 * Describes one vlayout section of a fixed number of identical cells: each cell inflates layoutId,
 * the given helper arranges them, and every position reports the same view type.
 */
package com.rennofen.store.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One section of a vlayout DelegateAdapter: count cells of the one layout, laid out by the given
 * helper. Callers fill the cells by overriding onBindViewHolder.
 */
public class SingleLayoutAdapter extends DelegateAdapter.Adapter<SingleLayoutHolder> {

    private final Context context;
    private final LayoutHelper layoutHelper;
    private final int layoutId;
    private final int count;
    private final int viewType;

    public SingleLayoutAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        // Fixed at construction: the section never grows or shrinks, and 0 leaves it empty.
        this.count = count;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public SingleLayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleLayoutHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * Binds nothing, so cells show the inflated layout unchanged unless a subclass overrides this.
     */
    @Override
    public void onBindViewHolder(SingleLayoutHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // The constructor's value for every position, whatever the position.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
