/*
 * Shows boutique shipment records in a RecyclerView, with an optional footer row after them.
 * onCreateViewHolder picks a row layout from the view type that getItemViewType returns, and it
 * saves the parent's context. onBindViewHolder then uses that context to load the product image
 * and to open the logistics screen. Binding fills in the name, amount and order time from the
 * record. It uses the record's order state to show either a state label or the logistics link.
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
import com.rennofen.store.ui.cashier.activity.BoutiqueShipmentLogisticsActivity;
import com.rennofen.store.widget.transform.RoundCornerTransform;

/**
 * Records are read from the base adapter's data list. The footer flag, isLastPosition and
 * inflateItemView also come from the base.
 */
public class BoutiqueShipmentRecordAdapter extends BaseRecyclerAdapter<BoutiqueShipmentRecordBean> {
    /**
     * Captured from the parent in onCreateViewHolder and used during binding for Glide and for
     * starting the logistics activity.
     */
    private Context context;

    /**
     * Passes null to the base adapter instead of an initial record list.
     */
    public BoutiqueShipmentRecordAdapter() {
        super(null);
    }

    /**
     * For example, if hasFooter is true and isLastPosition(9) holds, position 9 gets type 1 and
     * earlier positions get 0. Without a footer every position gets 0.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: footer, 0: normal item
        return hasFooter && isLastPosition(position) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows are BaseViewHolder instances, so they fail this check and are left as
        // inflated.
        if (holder instanceof ShipmentRecordViewHolder) {
            final BoutiqueShipmentRecordBean bean = data.get(position);
            // A null entry returns before any view is touched, so the row keeps the values from
            // its previous binding.
            if (bean == null) return;
            ShipmentRecordViewHolder shipmentRecordViewHolder = (ShipmentRecordViewHolder) holder;
            // The amount is shown after an asterisk; for example, an amount of 3 renders as *3.
            shipmentRecordViewHolder.boutiqueAmountTV.setText(String.format("*%s", bean.getBoutiqueAmount()));
            shipmentRecordViewHolder.boutiqueNameTV.setText(bean.getBoutiqueName());
            shipmentRecordViewHolder.createTimeTV.setText(String.format("下单时间：%s", bean.getCreateTime()));
            // States 0, 1 and 2 show a text label and hide the logistics link, and state 3 shows
            // only the link. An empty, null or unlisted state changes neither view, so their
            // visibility stays as the recycled row left it.
            String orderState = bean.getOrderState();
            if (!TextUtils.isEmpty(orderState)) {
                switch (orderState) {
                    case "0":
                        shipmentRecordViewHolder.orderStateTV.setText("待审核");
                        shipmentRecordViewHolder.logisticsLL.setVisibility(View.GONE);
                        shipmentRecordViewHolder.orderStateTV.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        shipmentRecordViewHolder.orderStateTV.setText("审核通过");
                        shipmentRecordViewHolder.logisticsLL.setVisibility(View.GONE);
                        shipmentRecordViewHolder.orderStateTV.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        shipmentRecordViewHolder.orderStateTV.setText("审核失败");
                        shipmentRecordViewHolder.logisticsLL.setVisibility(View.GONE);
                        shipmentRecordViewHolder.orderStateTV.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        shipmentRecordViewHolder.logisticsLL.setVisibility(View.VISIBLE);
                        shipmentRecordViewHolder.orderStateTV.setVisibility(View.GONE);
                        break;
                }
            }
            // The listener is set whatever the state. It captures this row's bean, so the
            // logistics screen receives that record under the key BoutiqueShipmentRecordBean,
            // which means the bean type must be storable as an Intent extra.
            shipmentRecordViewHolder.logisticsLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BoutiqueShipmentLogisticsActivity.class);
                    intent.putExtra("BoutiqueShipmentRecordBean", bean);
                    context.startActivity(intent);
                }
            });
            // Shows the placeholder while the icon loads, then rounds its corners with a radius
            // argument of 10.
            GlideApp.with(context)
                    .load(bean.getProductIcon())
                    .placeholder(R.drawable.image_empty)
                    .transform(new RoundCornerTransform(context, 10))
                    .into(shipmentRecordViewHolder.productIconIV);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on each creation, so a context exists before any row is bound.
        context = parent.getContext();
        switch (viewType) {
            case 0:
                return new ShipmentRecordViewHolder(inflateItemView(parent, R.layout.item_boutique_shipment_record));

            case 1:
                return new BaseViewHolder(inflateItemView(parent, R.layout.item_listview_footer));

            // Any view type other than the 0 and 1 that getItemViewType produces is rejected at
            // once.
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * ButterKnife fills the fields in the constructor through the matching ViewBinder, which finds
     * each view by the id in its Bind annotation.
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
        @Bind(R.id.logisticsLL)
        LinearLayout logisticsLL;

        ShipmentRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
