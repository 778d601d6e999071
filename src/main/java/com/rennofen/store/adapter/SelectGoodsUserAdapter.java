/*
 * Lists store staff by name for picking a referrer. Every row uses one view type and one layout.
 * Binding sets the staff name and attaches a click handler to the row's layout. That handler
 * passes the clicked view and the bound position to the listener set through setItemClickListener.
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

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.StoreStaffsModel;

//推荐人

public class SelectGoodsUserAdapter extends BaseRecyclerAdapter<StoreStaffsModel>{

    private Context context;
    /**
     * The click handler calls it directly, so it must be set before any row is clicked.
     */
    private OnItemClickListener itemClickListener;

    public SelectGoodsUserAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // One row type, so onCreateViewHolder ignores viewType.
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StoreStaffsModel model;
        // Holders of any other type are left untouched.
        if (holder instanceof GoodsAdapterV2ViewHolder) {
            model = data.get(position);
            if (model != null) {
                ((GoodsAdapterV2ViewHolder)holder).tv_name.setText(model.getStaffName());
                ((GoodsAdapterV2ViewHolder)holder).ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured at bind time, not the holder's current
                        // adapter position.
                        itemClickListener.onItemClick(v, position);

                    }
                });
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsAdapterV2ViewHolder(inflateItemView(parent, R.layout.item_goods_user));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Only defers to the base adapter.
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the clicked row layout and its bound position.
     */
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

    class GoodsAdapterV2ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_name)
        TextView tv_name;

        @Bind(R.id.ll_view)
        LinearLayout ll_view;


        GoodsAdapterV2ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
