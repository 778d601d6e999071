/*
 * Shows coupon chips in a RecyclerView and labels each from its discount type and value. Taps go
 * to an OnItemClickListener along with the tapped position. The coupon list is shared by
 * reference: setCoupons and the list constructor keep the caller's list. The add, insert and
 * remove methods change that list in place and notify the matching positions.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.mvp.model.GatherCouponModel;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponTabViewHolder> {

    /**
     * Null until a list is given; getItemCount and getCoupon treat null as empty.
     */
    private List<GatherCouponModel> coupons;

    private OnItemClickListener listener;


    public CouponAdapter(){

    }

    public GatherCouponModel getCoupon(int position) {
        if (coupons == null) {
            return null;
        }

        return coupons.get(position);
    }

    /**
     * Notifies from the old size onward; for example, 4 existing plus 3 new coupons notifies
     * positions 4 to 6. A list must already be set.
     */
    public void addCoupons(List<GatherCouponModel> coupons){
        int previousCount = this.coupons.size();
        this.coupons.addAll(coupons);
        notifyItemRangeInserted(previousCount, coupons.size());
    }

    /**
     * Sends no notification, so the adapter has to be refreshed separately for the new list to
     * show.
     */
    public void setCoupons(List<GatherCouponModel> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    public CouponAdapter(List<GatherCouponModel> coupons){
        this.coupons = coupons;
    }

    @Override
    public void onBindViewHolder(final CouponTabViewHolder holder, int position) {
        // Discount type 1 puts the value in the 折 label. Any other type puts it in the 元 label.
        if(1 == coupons.get(position).getDiscountType()){
            holder.tv.setText("整单" +coupons.get(position).getDiscountValue()+"折");
        }else {
            holder.tv.setText("整单减" + coupons.get(position).getDiscountValue() + "元");
        }
        // Reads the holder's position at click time, so taps report the right index after inserts
        // or removals have shifted rows. A listener must be set before the first tap.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public CouponTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new CouponTabViewHolder(view);
    }

    public void addCoupon(GatherCouponModel gatherCouponModel) {
        // Appends the coupon and notifies the new last index; for example, size 2 becomes 3 and
        // position 2 is inserted.
        coupons.add(coupons.size(), gatherCouponModel);
        notifyItemInserted(coupons.size() - 1);
    }

    public void insertCoupon(int position, GatherCouponModel gatherCouponModel) {
        // position may range from 0 to the current size; the list throws outside that range.
        coupons.add(position, gatherCouponModel);

        notifyItemInserted(position);
    }

    public void removeCoupon(int position) {

        // The list is changed before notifying so the RecyclerView sees the updated count.
        // position must be below the size.
        coupons.remove(position);


        notifyItemRemoved(position);
    }

    class CouponTabViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv)
        TextView tv;

        public CouponTabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
