/*
 * Shows a list of selected discount tags as removable chips, each labelled from its discount type
 * and amount. The adapter keeps the caller's list by reference. Every add and remove method edits
 * that list and then sends the matching fine-grained notify call, so the RecyclerView animates
 * only the changed rows. A tap on a chip's clear button goes through removeTagAt, which hands the
 * removed tag to the remove listener before the row disappears.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.listener.OnTagSelectedListener;
import com.rennofen.store.mvp.model.SelectedTagBean;

import java.util.List;

public class SelectedTagAdapter extends RecyclerView.Adapter<SelectedTagAdapter.CouponTabViewHolder>{
    /**
     * Stays null after the no-argument constructor, so setTags must run before the RecyclerView
     * asks for getItemCount.
     */
    private List<SelectedTagBean> tags;
    private OnTagSelectedListener removeListener;

    public SelectedTagAdapter() {
    }

    @Override
    public CouponTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_tab, parent, false);
        return new CouponTabViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final CouponTabViewHolder holder, int position) {
        // Reads the holder's live adapter position instead of the bound index, so the lookup
        // follows rows that moved after earlier insertions or removals.
        SelectedTagBean tag = tags.get(holder.getAdapterPosition());
        // Type names are compared case-insensitively. For example, type "tag_vip_card" with
        // discount 8 shows 会员8折, and type TAG_PLANT with sub-type TAG_PLANT_ORDER and discount 20
        // shows 整单减¥20.
        if("TAG_VIP_CARD".equalsIgnoreCase(tag.getDiscountType())){
            holder.discountTV.setText(String.format("会员%s折", tag.getDiscount()));
        }else if("TAG_VIP_COUPON".equalsIgnoreCase(tag.getDiscountType())){
            holder.discountTV.setText(String.format("优惠¥%s", tag.getDiscount()));
        }else if("TAG_PLANT".equalsIgnoreCase(tag.getDiscountType())&&"TAG_PLANT_DISCOUNT".equalsIgnoreCase(tag.getDiscountTypeSub())){
            holder.discountTV.setText(String.format("整单%s折", tag.getDiscount()));
        }else if("TAG_PLANT".equalsIgnoreCase(tag.getDiscountType())&&"TAG_PLANT_ORDER".equalsIgnoreCase(tag.getDiscountTypeSub())){
            holder.discountTV.setText(String.format("整单减¥%s", tag.getDiscount()));
        }

        holder.clearBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time because earlier removals shift rows.
                // NO_POSITION means the row is already leaving the list, so the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    removeTagAt(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return tags.size();
    }


    public void appendTags(List<SelectedTagBean> tags){
        // The old size is taken before addAll, so the inserted range starts at the old end. For
        // example, with 3 tags plus 2 new ones the call is notifyItemRangeInserted(3, 2).
        int beforeAdd = this.tags.size();
        this.tags.addAll(tags);
        notifyItemRangeInserted(beforeAdd, tags.size());
    }

    public void setTags(List<SelectedTagBean> tags){
        // Replaces the list reference and redraws every row. Later edits through this adapter
        // therefore change the caller's list.
        this.tags = tags;
        notifyDataSetChanged();
    }

    public SelectedTagAdapter(List<SelectedTagBean> tags) {
        this.tags = tags;
    }

    public List<SelectedTagBean> getTags() {
        return tags;
    }

    public void addTag(SelectedTagBean tag) {
        // Inserting at index size appends, so the new row's index is size minus one after the add.
        tags.add(tags.size(), tag);
        notifyItemInserted(tags.size() - 1);
    }

    public void addTagAt(int position, SelectedTagBean tag) {
        tags.add(position, tag);
        notifyItemInserted(position);
    }

    public void removeTagAt(int position) {
        // The listener receives the tag before it is taken out of the list. setRemoveListener must
        // have been called before the first clear tap, because the field is dereferenced without a
        // check.
        removeListener.onTagSelected(tags.get(position));
        tags.remove(position);
        notifyItemRemoved(position);
    }


    public void setRemoveListener(OnTagSelectedListener removeListener){
        this.removeListener = removeListener;
    }


    class CouponTabViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.discountTV)
        Button discountTV;
        @Bind(R.id.clearBT)
        Button clearBT;

        CouponTabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
