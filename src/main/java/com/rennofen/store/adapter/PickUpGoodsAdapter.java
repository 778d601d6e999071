/*
 * Lists pick-up goods in a plain RecyclerView adapter whose item count follows the list passed to
 * setGoods. Every row is inflated from one layout, and its views are bound through ButterKnife.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.PickUpGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class PickUpGoodsAdapter extends RecyclerView.Adapter<PickUpGoodsAdapter.GoodsAdapterViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setGoods is called.
     */
    private List<PickUpGoodsModel> goods = new ArrayList<>();

    @Override
    public void onBindViewHolder(GoodsAdapterViewHolder holder, int position) {
        PickUpGoodsModel model = goods.get(holder.getAdapterPosition());
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row. Later changes to that same
     * list need another notify call before they show.
     */
    public void setGoods(List<PickUpGoodsModel> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public GoodsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pickup_goods, null));
    }

    class GoodsAdapterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.titleTV)
        TextView titleTV;
        @Bind(R.id.priceTV)
        TextView priceTV;
        @Bind(R.id.logoIV)
        ImageView logoIV;
        GoodsAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
