/*
 * Shows the goods lines of a transaction flow's order: name, unit price, quantity and line total.
 * It has one view type, so every holder is a TxFlowDetailsGoodsViewHolder and the cast in
 * onBindViewHolder holds. A line whose bean or goods info is null is skipped and its views are
 * left unset.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.TXFlowDetailsModel;

import java.util.ArrayList;

public class TxFlowDetailsGoodsAdapter extends BaseRecyclerAdapter<TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean> {


    public TxFlowDetailsGoodsAdapter() {
        // Starts with no data; an empty list, so addAll can append before any setData.
        super(new ArrayList<TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean>());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads the holder's live adapter position rather than the bound index.
        TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean bean= data.get(holder.getAdapterPosition());
        if (bean!=null){
            TXFlowDetailsModel.DatasBean.OrderInfoBean.OrderdetailsBean.StoreGoodsVosBean storeGoodsVosBean= bean.getStoreGoodsVos();
            if (storeGoodsVosBean!=null){
                TxFlowDetailsGoodsViewHolder myHolder = (TxFlowDetailsGoodsViewHolder) holder;
                //商品名称
                myHolder.nameTV.setText(storeGoodsVosBean.getGoodsName());
                //商品单价
                myHolder.priceTV.setText(String.format("¥%s",storeGoodsVosBean.getGoodsPrice()));
                //商品数量
                myHolder.numTV.setText(String.format("x%s",bean.getGoodsNum()));
                //商品总价
                myHolder.totalPriceTV.setText(String.format("¥%s",bean.getGoodsNum()*storeGoodsVosBean.getGoodsPrice()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same goods layout, which is what makes the unchecked cast in
        // onBindViewHolder hold.
        return new TxFlowDetailsGoodsViewHolder(inflateItemView(parent,R.layout.item_txflow_goods));
    }

    class TxFlowDetailsGoodsViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.priceTV)
        TextView priceTV;
        @Bind(R.id.numTV)
        TextView numTV;
        @Bind(R.id.totalPriceTV)
        TextView totalPriceTV;

        TxFlowDetailsGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
