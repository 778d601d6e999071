/*
 * Lists map points of interest as address rows, with a footer row when the base adapter has one.
 * Each row shows a title and a full address line. Tapping a row reports its position to the base
 * adapter's item listener.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;

public class PoiAddressAdapter extends BaseRecyclerAdapter<PoiItem> {

    private Context context;

    public PoiAddressAdapter() {
        super(null);
    }

    /**
     * Returns 1 for the footer row and 0 for address rows, the only two types onCreateViewHolder
     * accepts.
     */
    @Override
    public int getItemViewType(int position) {
        //如果有底部，判断当前是不是最后一个position
        if (hasFooter && isLastPosition(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StoreStaffViewHolder) {
            PoiItem item = data.get(position);
            if (item != null) {
                StoreStaffViewHolder viewHolder = ((StoreStaffViewHolder) holder);
                viewHolder.titleTV.setText(item.getTitle());
                // Joins province, city, district, snippet and title in that order with no
                // separators. The title therefore appears both on its own line and again at the
                // end of this one.
                viewHolder.subTitleTV.setText(
                        String.format(
                                "%1s%2s%3s%4s%5s",
                                item.getProvinceName(), item.getCityName(), item.getAdName(), item.getSnippet(), item.getTitle()
                        )
                );
                // Reads the holder's position at click time rather than the bound position. A row
                // that moved after binding therefore reports where it is now.
                viewHolder.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        switch (viewType) {
            case 0:
                View view = inflateItemView(parent, R.layout.item_poi_address);
                return new StoreStaffViewHolder(view);
            case 1:
                View loadingView = inflateItemView(parent, R.layout.item_listview_footer);
                return new BaseViewHolder(loadingView);
        }
        throw new RuntimeException("there is no type that matches the type " +
                viewType + " + make sure your using types correctly");
    }

    /**
     * Holds one address row's views; the constructor binds the annotated fields at once.
     */
    class StoreStaffViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemLL)
        LinearLayout itemLL;
        @Bind(R.id.titleTV)
        TextView titleTV;
        @Bind(R.id.subTitleTV)
        TextView subTitleTV;

        StoreStaffViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
