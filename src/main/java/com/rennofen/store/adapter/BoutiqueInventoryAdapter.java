/*
 * Lists boutique items with the stock they have left, backed by the data list inherited from
 * BaseRecyclerAdapter. The constructor passes null as the initial data and keeps a context for
 * image loading. onCreateViewHolder inflates the inventory row through the base class helper, and
 * onBindViewHolder fills in each item's name, rounded icon, price and remaining quantity.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.widget.transform.RoundCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 爆款盘点列表
 *
 */

public class BoutiqueInventoryAdapter extends BaseRecyclerAdapter<BoutiqueShipmentModel> {

    /**
     * Context used by Glide and by RoundCornerTransform on every bind.
     */
    private Context context;

    public BoutiqueInventoryAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is filled; any other holder is left as it is.
        if (holder instanceof BoutiqueShipmentViewHolder) {
            BoutiqueShipmentModel model = data.get(position);
            if (model != null) {
                BoutiqueShipmentViewHolder viewHolder = (BoutiqueShipmentViewHolder) holder;
                viewHolder.boutiqueNameTV.setText(model.boutiqueName);
                // The placeholder shows until the icon loads, and the corners are rounded with a
                // radius argument of 8.
                Glide.with(context).load(model.productIcon)
                        .apply(new RequestOptions().placeholder(R.drawable.image_empty)
                        .transform(new RoundCornerTransform(context, 8)))
                        .into(viewHolder.productIconIV);
                // Values are shown as they are after their prefix; e.g. a price of 12.5 reads
                // "¥12.5" and a quantity of 3 reads "剩余：3".
                viewHolder.priceTV.setText(String.format("¥%s", model.boutiquePrice));
                viewHolder.inventoryQtyTV.setText(String.format("剩余：%s", model.inventoryQty));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoutiqueShipmentViewHolder(inflateItemView(parent, R.layout.item_boutique_inventory));
    }


    class BoutiqueShipmentViewHolder extends RecyclerView.ViewHolder { // 爆款

        @Bind(R.id.productIconIV)
        ImageView productIconIV;
        @Bind(R.id.boutiqueNameTV)
        TextView boutiqueNameTV;
        @Bind(R.id.priceTV)
        TextView priceTV;
        @Bind(R.id.inventoryQtyTV)
        TextView inventoryQtyTV;

        BoutiqueShipmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
