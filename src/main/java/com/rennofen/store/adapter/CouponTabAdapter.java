/*
 * Shows a list of discount label strings as tabs in a RecyclerView, each with a clear button that
 * removes that tab. The constructor keeps the caller's list itself, so the adapter and the caller
 * share one list. Tabs containing the rounding marker are locked: they have no clear button, an
 * orange background and a disabled text view. addItem, addItemAt, appendItems and removeItem each
 * change the list and then send the matching notify call. setItems only swaps the list, so the
 * caller must notify afterwards.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;

import java.util.ArrayList;
import java.util.List;

public class CouponTabAdapter extends RecyclerView.Adapter<CouponTabAdapter.CouponTabViewHolder> {

    private ArrayList<String> items;
    private Context context;

    public CouponTabAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CouponTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_tab, parent, false);
        return new CouponTabViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final CouponTabViewHolder holder, final int position) {
        holder.clearBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current adapter position at click time instead of the bound
                // position, because earlier removals shift rows and would make the captured index
                // stale.
                removeItem(holder.getAdapterPosition());
            }
        });

        holder.discountTV.setText(items.get(position));

        // The else branch resets every property changed here, because holders are recycled and a
        // row that showed a locked tab may next show a normal one.
        if (items.get(position).contains("四舍五入到角")) {
            holder.clearBT.setVisibility(View.GONE);
            holder.discountTV.setBackgroundResource(R.drawable.drawable_btn_orange);
            holder.discountTV.setEnabled(false);
        } else {
            holder.clearBT.setVisibility(View.VISIBLE);
            // Restores the background captured when the holder was created, undoing the orange
            // background a locked tab may have left.
            holder.discountTV.setBackgroundDrawable(holder.defaultBackground);
            holder.discountTV.setEnabled(true);

        }
    }

    /**
     * Replaces the list without any notify call, so the RecyclerView keeps showing old rows until
     * the caller notifies it.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(String item) {
        // Inserting at index size() appends; with 3 items the new one lands at index 3, and after
        // the add size()-1 is 3, which is the position notified.
        items.add(items.size(), item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItemAt(int position, String item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    class CouponTabViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.discountTV)
        TextView discountTV;
        @Bind(R.id.clearBT)
        Button clearBT;
        Drawable defaultBackground;


        public CouponTabViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Taken right after binding and before any onBindViewHolder call has changed the
            // background, so it holds the layout's own drawable.
            defaultBackground = discountTV.getBackground();
        }
    }

    /**
     * 向列表集合中添加多条数据
     *
     * @param list 要追加的数据
     */
    public void appendItems(List<String> list) {
        // The old size is the first new index; appending 2 items to 5 inserts at positions 5 and
        // 6, notified as range (5, 2).
        int startPosition = items.size();
        items.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }
}
