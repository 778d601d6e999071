/*
 * Shows a numbered list of gift box records, each row giving the boutique name and its integral
 * value. setData swaps in a new list and redraws every row. onBindViewHolder reads the record at
 * the holder's adapter position.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.GiftBoxRecordModel;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueListAdapter extends RecyclerView.Adapter<BoutiqueListAdapter.GoodsAdapterViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData is called. setData keeps the given
     * list by reference, so a null argument makes getItemCount throw.
     */
    private List<GiftBoxRecordModel> giftBoxRecords = new ArrayList<>();

    public void setData(List<GiftBoxRecordModel> giftBoxRecords) {
        this.giftBoxRecords = giftBoxRecords;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.giftBoxRecords.size();
    }

    @Override
    public GoodsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout parameters from XML are not applied
        // against the RecyclerView.
        GoodsAdapterViewHolder goodsViewHolder = new GoodsAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boutique, null));
        return goodsViewHolder;
    }

    @Override
    public void onBindViewHolder(GoodsAdapterViewHolder holder, int position) {

        GiftBoxRecordModel giftBoxRecordModel = this.giftBoxRecords.get(holder.getAdapterPosition());
        // The row number is position plus one; e.g. position 0 reads "1." before the boutique
        // name.
        holder.boutiqueNameTV.setText(String.format("%s.%s", position + 1, giftBoxRecordModel.getBoutiqueName()));
        holder.integralValueTV.setText(giftBoxRecordModel.getIntegralValue());

    }

    class GoodsAdapterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.boutiqueNameTV)
        TextView boutiqueNameTV;
        @Bind(R.id.integralValueTV)
        TextView integralValueTV;

        GoodsAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
