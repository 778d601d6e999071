/*
 * Shows staff position names, one TextView per row. setPositions swaps in the caller's list and
 * redraws all rows. Binding reads the holder's adapter position to fetch the model.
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
import com.rennofen.store.mvp.model.StoreStaffPositionModel;

import java.util.ArrayList;
import java.util.List;

public class StoreStaffPositionAdapter extends RecyclerView.Adapter<StoreStaffPositionAdapter.PositionAdapterViewHolder>{
    /**
     * Starts as an empty list, so the adapter reports zero rows until setPositions is called.
     */
    private List<StoreStaffPositionModel> positions=new ArrayList<>();

    @Override
    public void onBindViewHolder(PositionAdapterViewHolder holder, int position) {
        final StoreStaffPositionModel model = positions.get(holder.getAdapterPosition());
        holder.positionTV.setText(model.getPositionName());
    }

    public void setPositions(List<StoreStaffPositionModel> positions){
        this.positions=positions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @Override
    public PositionAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the inflater does not apply the row root's layout_*
        // attributes from the XML.
        return new PositionAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_position,null));
    }

    class PositionAdapterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.positionTV)
        TextView positionTV;
        PositionAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
