/*
 * Shows a numbered, read-only list of boutique shipment entries. The constructor keeps the
 * caller's list, onCreateViewHolder inflates one row layout per holder, and onBindViewHolder
 * writes each entry's name, prefixed with its 1-based position, and its count.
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
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;

import java.util.ArrayList;

public class BoutiqueConfirmAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list by reference, not a copy, and it must not be null because
     * getItemCount calls size() on it.
     */
    private ArrayList<BoutiqueShipmentModel> shipmentModels;

    public BoutiqueConfirmAdapter(ArrayList<BoutiqueShipmentModel> shipmentModels) {
        this.shipmentModels = shipmentModels;
    }

    @Override
    public int getItemCount() {
        return shipmentModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoutiqueViewHolder viewHolder = (BoutiqueViewHolder) holder;
        BoutiqueShipmentModel shipmentModel = shipmentModels.get(position);
        // A null entry is skipped, so a recycled row keeps whatever text it showed last.
        if (shipmentModel != null) {
            viewHolder.countTV.setText(String.format("* %s", shipmentModel.count));
            // Position is 0-based, so the third row (position 2) reads "3、" followed by the
            // boutique name.
            viewHolder.nameTV.setText(String.format("%1s、%s", (position + 1), shipmentModel.boutiqueName));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boutique_confirm, parent, false);
        return new BoutiqueViewHolder(view);
    }


    /**
     * Holder whose two text fields are filled by ButterKnife.bind, through the generated
     * ViewBinder, in its constructor.
     */
    class BoutiqueViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.countTV)
        TextView countTV;

        BoutiqueViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
