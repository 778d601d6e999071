/*
 * Shows store coupons in a RecyclerView, each row with a date range, a name and a value. When
 * built clickable, a tap makes the tapped coupon the single selected one, or clears it if it was
 * already selected. The choice is kept both in each coupon's selected flag and in
 * selectedPosition, which callers read. Each tap calls notifyDataSetChanged, so all rows rebind
 * and redraw their selectedIV. setCoupons swaps in a whole new list.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.StoreCouponModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详情页面优惠券列表Adapter
 */

public class VIPInfoCouponAdapter extends RecyclerView.Adapter<VIPInfoCouponAdapter.CouponAdapterViewHolder> {

    private List<StoreCouponModel> coupons = new ArrayList<>();
    /**
     * -1 means no coupon is selected.
     */
    private int selectedPosition = -1;
    private boolean clickable = true;

    //是够允许被选中
    public VIPInfoCouponAdapter(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCoupons(List<StoreCouponModel> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public List<StoreCouponModel> getCoupons() {
        return coupons;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public CouponAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipinfo_coupon, null));
    }

    @Override
    public void onBindViewHolder(final CouponAdapterViewHolder holder, int position) {
        StoreCouponModel couponModel = coupons.get(holder.getAdapterPosition());


        String startDate = "";
        String endDate = "";
        // The date part is the text before the first space, so a start time of "d t" gives "d". An
        // empty value, or one with no space, leaves the date empty.
        if (!TextUtils.isEmpty(couponModel.getStartTime()) && couponModel.getStartTime().contains(" ")) {
            startDate = couponModel.getStartTime().split(" ")[0];
        }

        if (!TextUtils.isEmpty(couponModel.getOverdueTime()) && couponModel.getOverdueTime().contains(" ")) {
            endDate = couponModel.getOverdueTime().split(" ")[0];
        }

        // The range is written only when both dates were found. Otherwise dateTV is not set on
        // this bind.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            holder.dateTV.setText(String.format("从%1s 至 %2s", startDate, endDate));
        }

        // The value is shown after a yuan sign, exactly as the model returns it.
        holder.couponValueTV.setText(String.format("¥%s", couponModel.getCouponValue()));
        holder.couponNameTV.setText(couponModel.getCouponName());

        if (clickable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every flag is cleared, then the tapped coupon toggles. Tapping the selected
                    // coupon again deselects it and sets -1, and tapping another coupon moves the
                    // selection to that position.
                    for (StoreCouponModel item : coupons) {
                        item.setSelected(false);
                    }
                    if (selectedPosition == holder.getAdapterPosition()) {
                        coupons.get(holder.getAdapterPosition()).setSelected(false);
                        selectedPosition = -1;
                    } else {
                        coupons.get(holder.getAdapterPosition()).setSelected(true);
                        selectedPosition = holder.getAdapterPosition();
                    }

                    notifyDataSetChanged();

                }
            });
            // An unselected row hides its icon with INVISIBLE, which keeps the icon's space in the
            // layout. Non-clickable adapters never set the icon.
            if (coupons.get(holder.getAdapterPosition()).isSelected()) {
                holder.selectedIV.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIV.setVisibility(View.INVISIBLE);
            }
        }

    }

    class CouponAdapterViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.dateTV)
        TextView dateTV;
        @Bind(R.id.couponNameTV)
        TextView couponNameTV;
        @Bind(R.id.couponValueTV)
        TextView couponValueTV;
        @Bind(R.id.selectedIV)
        ImageView selectedIV;

        CouponAdapterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }


}
