/*
 * Binds coupon results into list rows and reuses each row's views through a holder stored as the
 * view tag. The rub-amount and price text is colored orange or gray from the coupon's state. Taps
 * on the QR-code and share labels go to a CouponActionListener. Taps report only when isEnable and
 * couponState are both exactly 1. setActionListener must be called before an enabled coupon is
 * tapped, because the click handlers call the listener without a null check.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BaseListAdapter2;
import com.rennofen.store.mvp.model.CouponModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponListAdapter extends BaseListAdapter2<CouponModel.DatasBean.ResultBean> {

    public interface CouponActionListener{
        /**
         * transferAction is "0" when the QR-code label is tapped and "1" when the share label is
         * tapped; the other values come straight from the tapped item.
         */
        void onCouponAction(String transferAction, int couponId, String couponName, String couponUrl, int isShare);
    }

    private CouponActionListener actionListener;

    public CouponListAdapter(Context context) {
        super(context);
    }

    public void setActionListener(CouponActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // The six views are looked up only once per inflated row; a recycled row gets them back
        // from its tag instead of searching again.
        if (convertView == null) {
            holder = new CouponViewHolder();
            convertView = View.inflate(context, R.layout.item_couponlist, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvQrcode = (TextView) convertView.findViewById(R.id.tv_qrcode);
            holder.tvShare = (TextView) convertView.findViewById(R.id.tv_share);
            holder.tvRmb = (TextView) convertView.findViewById(R.id.tv_rmb);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        currentTime += ":00";

        CouponModel.DatasBean.ResultBean item = items.get(position);
        holder.tvName.setText(item.getCouponName());
        holder.tvTime.setText(item.getStartTime()+"至"+item.getOverdueTime());
        holder.tvPrice.setText(String.valueOf(item.getCouponValue()));
        // Each bind replaces both click listeners, so a recycled row always reports the item it
        // currently shows, captured for this position, and never an earlier one.
        holder.tvQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsEnable()==1){
                    if(item.getCouponState()==1){
                        actionListener.onCouponAction("0",item.getCouponId(),
                                item.getCouponName(),item.getCouponUrl(),item.getIsShare());
                    }
                }
            }
        });
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsEnable()==1){
                    if(item.getCouponState()==1){
                        actionListener.onCouponAction("1",item.getCouponId(),
                                item.getCouponName(),item.getCouponUrl(),item.getIsShare());
                    }
                }
            }
        });
        // This test is looser than the tap test: a coupon with couponState 2 and isEnable 1 is
        // drawn highlighted, yet its taps report nothing, since they need exactly 1.
        if(item.getCouponState()!=0&&item.getIsEnable()!=0){
            applyHighlightStyle(holder);
        }
        else{
            applyGrayStyle(holder);
        }
        return convertView;
    }

    /**
     * Both style methods set both views every time, so a recycled row never keeps the color of the
     * coupon it showed before.
     */
    private void applyGrayStyle(CouponViewHolder holder){
        holder. tvRmb.setTextColor(ContextCompat.getColor(context, R.color.gray_99));
        holder. tvPrice.setTextColor(ContextCompat.getColor(context, R.color.gray_99));
    }

    private void applyHighlightStyle(CouponViewHolder holder){
        holder. tvRmb.setTextColor(ContextCompat.getColor(context, R.color.orange_f5d493));
        holder. tvPrice.setTextColor(ContextCompat.getColor(context, R.color.orange_f5d493));
    }


    /**
     * Caches the row's views so getView can skip findViewById on recycled rows.
     */
    class CouponViewHolder {
        private TextView tvName;
        private TextView tvTime;
        private TextView tvPrice;
        private TextView tvQrcode;
        private TextView tvShare;
        private TextView tvRmb;
    }
}
