/*
 * A generic RecyclerView adapter base that holds a list of items and hands each one to the
 * subclass's convert method for binding. Each row is inflated either from a fixed layout id given
 * to the two-argument constructor or from getItemLayoutId(viewType) supplied by a subclass. When
 * an item click listener is set before views are created, each new holder forwards a click as the
 * view, its view type, the item at the clicked position and that position. A static helper walks a
 * RecyclerView's children and resets any BaseViewHolder among them.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.store.adapter2.BaseViewHolder;

import java.util.List;

/**
 * 通用适配器
 */

public abstract class AdapterItemListeners<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> items;

    //条目点击监听
    protected OnItemClickListener itemClickListener = null;
    /**
     * Holds only the most recently created holder, since onCreateViewHolder overwrites it on every
     * call.
     */
    private BaseViewHolder viewHolder;

    /**
     * -1 means no fixed layout was given, so onCreateViewHolder asks getItemLayoutId(viewType)
     * instead.
     */
    private int layoutResId = -1;

    public AdapterItemListeners(List<T> items) {
        this.items = items;
    }

    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    /**
     * 获取数据源集合
     *
     * @return 返回集合
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * item view 的布局id
     *
     * @return 返回当前布局
     */
    public int getItemLayoutId(int viewType) {
        // The default -1 is not a layout, so a subclass built with the one-argument constructor
        // must override this for inflation to get a real layout id.
        return -1;
    }

    /**
     * 返回适配数据源
     *
     * @param position 当前位置
     * @return 返回当前位置数据
     */
    public T getItem(int position) {
        // Returns null when no list is set; a position outside the list throws, as List.get does.
        return items == null ? null : items.get(position);
    }

    /**
     * 获取Item总数
     *
     * @return
     */
    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    /**
     * 适配数据
     *
     * @param holder   当前BaseViewHolder
     * @param position 当前位置
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        if (items == null) {
            return;
        }

        convert(holder, items.get(position));
    }

    /**
     * 创建BaseViewHolder
     *
     * @param parent   当前parent
     * @param viewType viewType
     * @return 返回创建的BaseViewHolder
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // A fixed layout id wins over getItemLayoutId. Passing parent with attachToRoot false
        // gives the row layout params from the parent without adding it to the parent.
        viewHolder = createViewHolder(layoutResId == -1 ? LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false) : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        // The listener is checked only when a holder is created, so setting it after holders exist
        // leaves those holders without click forwarding.
        if (null != itemClickListener) {
            viewHolder.setOnViewClickListener(new BaseViewHolder.OnViewClickListener() {

                @Override
                public void onItemClick(View itemView, int position) {
                    if (items == null) {
                        return;
                    }
                    if (itemClickListener != null && items.size() > 0) {
                        itemClickListener.onItemClick(itemView, viewType, items.get(position), position);
                    }
                }
            });
        }
        return viewHolder;
    }

    /**
     * 适配数据转换
     *
     * @param holder BaseViewHolder
     * @param item   确定数据源
     */
    protected abstract void convert(BaseViewHolder holder, T item);

    /**
     * 重置RecyclerView中所有子view的ViewHolder
     *
     * @param rv Rv
     */
    public static void recycleViewHolders(RecyclerView rv) {
        if (rv == null) return;
        // Walks the children from last to first; holders that are not BaseViewHolder are skipped
        // and left untouched.
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            final RecyclerView.ViewHolder vh = rv.getChildViewHolder(rv.getChildAt(i));
            if (vh == null || !(vh instanceof BaseViewHolder)) {
                continue;
            }
            ((BaseViewHolder) vh).reset();
        }
    }

    //定义一个接口
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }

    public AdapterItemListeners(List<T> items, int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
