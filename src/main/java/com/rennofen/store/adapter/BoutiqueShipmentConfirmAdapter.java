/*
 * Shows the picked boutique items for confirmation, one row each with a rounded icon, the name and
 * the chosen count, backed by the base adapter's data list. The constructor passes null as the
 * initial data and keeps a context for Glide. onCreateViewHolder inflates the confirm row through
 * the base helper. onBindViewHolder fills a row only when the holder is this adapter's own type
 * and the item is not null.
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

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.widget.transform.RoundCornerTransform;

/**
 * 爆款选购确认列表
 */

public class BoutiqueShipmentConfirmAdapter extends BaseRecyclerAdapter<BoutiqueShipmentModel> {

    private Context context;

    public BoutiqueShipmentConfirmAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BoutiqueShipmentConfirmViewHolder) {
            BoutiqueShipmentModel model = data.get(position);
            if (model != null) {
                BoutiqueShipmentConfirmViewHolder viewHolder = (BoutiqueShipmentConfirmViewHolder) holder;
                viewHolder.boutiqueNameTV.setText(model.boutiqueName);
                // The count is followed by a unit character; e.g. a count of 2 reads "2份".
                viewHolder.countTV.setText(String.format("%s份", model.count));
                // The corner radius argument here is 15, against 10 in the picking list and 8 in
                // the inventory list.
                GlideApp.with(context).load(model.productIcon)
                        .placeholder(R.drawable.image_empty)
                        .transform(new RoundCornerTransform(context, 15))
                        .into(viewHolder.productIconIV);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoutiqueShipmentConfirmViewHolder(inflateItemView(parent, R.layout.item_boutique_shipment_confirm));
    }


    /**
     * Holder with three view fields filled by ButterKnife in its constructor.
     */
    class BoutiqueShipmentConfirmViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.productIconIV)
        ImageView productIconIV;
        @Bind(R.id.boutiqueNameTV)
        TextView boutiqueNameTV;
        @Bind(R.id.countTV)
        TextView countTV;

        BoutiqueShipmentConfirmViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
