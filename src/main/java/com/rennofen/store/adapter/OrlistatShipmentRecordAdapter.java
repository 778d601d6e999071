/*
 * Shows shipment records as a list of cards, with a footer row when the base adapter has one.
 * onCreateViewHolder picks a layout from the type that getItemViewType returns and stores the
 * parent's context. onBindViewHolder then uses that context for the image load and for opening the
 * logistics screen. Binding fills a row's texts from its record and sets a status label from the
 * state code. For shipped records it also shows a link that opens the logistics screen with the
 * record's shipment details.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.BoutiqueShipmentRecordBean;
import com.rennofen.store.mvp.model.OrlistatShipmentRecordBean;
import com.rennofen.store.ui.cashier.activity.BoutiqueShipmentLogisticsActivity;
import com.rennofen.store.widget.transform.RoundCornerTransform;

public class OrlistatShipmentRecordAdapter extends BaseRecyclerAdapter<OrlistatShipmentRecordBean> {

    /**
     * Set from the parent in onCreateViewHolder, so it holds a value before any row is bound or
     * clicked.
     */
    private Context context;

    public OrlistatShipmentRecordAdapter() {
        super(null);
    }

    /**
     * Type 1 marks the footer row and 0 a record row; onCreateViewHolder accepts only these two
     * values.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShipmentRecordViewHolder) {
            // Skips null entries, so such a row keeps whatever a recycled holder last showed.
            OrlistatShipmentRecordBean record = data.get(position);
            if (record == null) {
                return;
            }
            ShipmentRecordViewHolder viewHolder = ((ShipmentRecordViewHolder) holder);
            // An amount of 3 shows as "3份". The time and addressee get a label in front, and the
            // name is shown as given.
            viewHolder.boutiqueAmountTV.setText(String.format("%s份", record.productAmount));
            viewHolder.boutiqueNameTV.setText(record.productName);

            viewHolder.createTimeTV.setText(String.format("下单时间：%s", record.createTime));
            viewHolder.addresseeNameTV.setText(String.format("收货人姓名：%s", record.addresseeName));

            // Codes "0" to "2" show a review status and hide the logistics link, while "3" shows
            // the shipped status with the link visible. An empty or other code skips the switch,
            // so the status text and link visibility stay as a recycled row last set them.
            String orderState = record.orderState;
            if (!TextUtils.isEmpty(orderState)) {
                switch (orderState) {
                    case "0":
                        viewHolder.orderStateTV.setText("待审核");
                        viewHolder.logisticsTV.setVisibility(View.GONE);
                        viewHolder.orderStateTV.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        viewHolder.orderStateTV.setText("审核通过");
                        viewHolder.logisticsTV.setVisibility(View.GONE);
                        viewHolder.orderStateTV.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        viewHolder.orderStateTV.setText("审核失败");
                        viewHolder.logisticsTV.setVisibility(View.GONE);
                        viewHolder.orderStateTV.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        viewHolder.orderStateTV.setText("已发货");
                        viewHolder.logisticsTV.setVisibility(View.VISIBLE);
                        viewHolder.orderStateTV.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // The listener is attached on every bind but can only be clicked when the link is
            // visible. A click builds a bean marked with setOrlistatOrder(true) and copies shipSn,
            // shipmentOrderId and shipCode into it from the captured record. It then starts the
            // logistics screen with that bean under the key "BoutiqueShipmentRecordBean".
            viewHolder.logisticsTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BoutiqueShipmentLogisticsActivity.class);
                    BoutiqueShipmentRecordBean bean = new BoutiqueShipmentRecordBean();
                    bean.setOrlistatOrder(true);
                    bean.setShipSn(record.shipSn);
                    bean.setShipmentOrderId(record.shipmentOrderId);
                    bean.setShipCode(record.shipCode);
                    intent.putExtra("BoutiqueShipmentRecordBean", bean);
                    context.startActivity(intent);
                }
            });
            // Loads the same fixed resource URI for every row, not an image from the record, with
            // a placeholder and RoundCornerTransform(15).
            GlideApp
                    .with(context)
                    .load("android.resource://com.rennofen.store/drawable/2131231129")
                    .placeholder(R.drawable.image_empty)
                    .transform(new RoundCornerTransform(context, 15))
                    .into(viewHolder.productIconIV);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        switch (viewType) {
            case 0:
                View view = inflateItemView(parent, R.layout.item_boutique_shipment_record);
                return new ShipmentRecordViewHolder(view);
            case 1:
                View loadingView = inflateItemView(parent, R.layout.item_listview_footer);
                return new BaseViewHolder(loadingView);
        }
        throw new RuntimeException("there is no type that matches the type " +
                viewType + " + make sure your using types correctly");
    }

    /**
     * Holds one record row's views; ButterKnife.bind in the constructor fills the annotated
     * fields, so they are usable once the holder exists.
     */
    class ShipmentRecordViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.productIconIV)
        ImageView productIconIV;
        @Bind(R.id.boutiqueNameTV)
        TextView boutiqueNameTV;
        @Bind(R.id.createTimeTV)
        TextView createTimeTV;
        @Bind(R.id.orderStateTV)
        TextView orderStateTV;
        @Bind(R.id.boutiqueAmountTV)
        TextView boutiqueAmountTV;
        @Bind(R.id.addresseeNameTV)
        TextView addresseeNameTV;
        @Bind(R.id.logisticsTV)
        TextView logisticsTV;
        @Bind(R.id.logisticsLL)
        LinearLayout logisticsLL;

        ShipmentRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
