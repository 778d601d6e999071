/*
 * Shows a list of catalog names in which one row at a time is marked as selected. A tap first
 * reports the row to the base class's listener. It then moves the selection through
 * setSelectedPosition, which repaints every row so the old row loses its highlight and the new one
 * gains it. The selected index is the only state that binding and clicks share.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.Catalog;

public class GoodsCatalogAdapterV2 extends BaseRecyclerAdapter<Catalog> {
    /**
     * Index of the highlighted row; it starts at 0, so the first row shows as selected before any
     * tap.
     */
    private int selectedPosition;
    private Context context;

    public GoodsCatalogAdapterV2(Context context) {
        super(null);
        this.context = context;
        selectedPosition = 0;
    }

    public void setSelectedPosition(int position) {
        // Out-of-range values leave the selection unchanged, including RecyclerView.NO_POSITION
        // (-1), which getAdapterPosition can return during a layout change.
        if (position >= getItemCount() || position < 0) {
            return;
        }
        selectedPosition = position;
        // A full refresh is needed because two rows change: with row 0 selected, tapping row 3
        // rebinds row 0 with colorPrimaryDark and row 3 with orange_f5d493.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof GoodsAdapterV2ViewHolder)) {
            return;
        }
        Catalog item = data.get(position);
        if (item != null) {
            ((GoodsAdapterV2ViewHolder) holder).catalogNameTV.setText(item.getTypeName());
        }

        // Both branches set the selected state and the text color because a recycled holder keeps
        // whatever the last row set.
        if (selectedPosition == position) {
            ((GoodsAdapterV2ViewHolder) holder).itemRL.setSelected(true);
            ((GoodsAdapterV2ViewHolder) holder).catalogNameTV.setTextColor(context.getResources().getColor(R.color.orange_f5d493));
        } else {
            ((GoodsAdapterV2ViewHolder) holder).itemRL.setSelected(false);
            ((GoodsAdapterV2ViewHolder) holder).catalogNameTV.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }

        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
                setSelectedPosition(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsCatalogAdapterV2.GoodsAdapterV2ViewHolder(inflateItemView(parent, R.layout.item_goods_catalog));
    }

    class GoodsAdapterV2ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.catalogNameTV)
        TextView catalogNameTV;
        @Bind(R.id.itemRL)
        RelativeLayout itemRL;

        GoodsAdapterV2ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
