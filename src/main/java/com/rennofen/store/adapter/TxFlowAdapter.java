/*
 * Binds transaction flow records to rows grouped by date. Each row shows the amount, the time, a
 * payment-method icon with its label, and whether the record is a payment or a refund.
 * isFirstOfDate decides whether a row also shows a date header, which holds the date and, when the
 * item's flag is "1", the day's income total. The list must arrive sorted by date for the headers
 * to group rows correctly.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.MyTxFlowModel;
import com.rennofen.store.util.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TxFlowAdapter extends BaseListAdapter2<MyTxFlowModel> {

    public TxFlowAdapter(Context context) {
        super(context);
    }

    /**
     * Position 0 always starts a group and negative positions never do. For any other position,
     * the result is true only when this item's date string differs from the previous item's. For
     * example, dates A, A, B give headers at rows 0 and 2. A missing item or date counts as no new
     * date.
     */
    private boolean isFirstOfDate(int position) {
        if (position == 0) {
            return true;
        } else if (position < 0) {
            return false;
        }

        MyTxFlowModel item = (MyTxFlowModel) getItem(position);
        MyTxFlowModel prev = (MyTxFlowModel) getItem(position - 1);
        if (item != null && prev != null) {
            String thisDate = item.getDate();
            String previousDate = prev.getDate();
            if (previousDate != null && thisDate != null)
                return !thisDate.equals(previousDate);
        }
        return false;
    }

    /**
     * Parses time with the pattern yyyy-MM-dd HH:mm:ss in Locale.CHINA and keeps the first 10
     * digits of the epoch milliseconds. For example, 1500000000000 becomes "1500000000". A parse
     * failure prints the stack trace and returns null.
     */
    public String toUnixSeconds(String time){
        Logger.logInfo("time---------"+time);
        String tslen;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date = sdf.parse(time);
            tslen = String.valueOf(date.getTime()).substring(0, 10);
            return tslen;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TxFlowViewHolder holder;
        if (convertView == null) {
            holder = new TxFlowViewHolder();
            view = View.inflate(context, R.layout.item_tx_flow, null);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.moneyView = (TextView) view.findViewById(R.id.tv_money);
            holder.dateView = (TextView) view.findViewById(R.id.tv_date);
            holder.totalView = (TextView) view.findViewById(R.id.tv_totlaMoney);
            holder.headLayout = (RelativeLayout) view.findViewById(R.id.rl_head);
            holder.logoView = (ImageView) view.findViewById(R.id.iv_logo);
            holder.typeView = (TextView) view.findViewById(R.id.tv_type);
            holder.consumptionTypeView = (TextView) view.findViewById(R.id.consumptionType);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TxFlowViewHolder) view.getTag();
        }

        MyTxFlowModel item = items.get(position);
        DecimalFormat df = new DecimalFormat("0.00");
        // Formats with two decimals, so "12.5" shows as "¥12.50". A null or non-numeric amount
        // makes parseDouble throw.
        holder.moneyView.setText("¥" + df.format(Double.parseDouble(item.getConsumptionMoney())));
        holder.timeView.setText(item.getConsumptionTime() + "");

        // Type ids "10", "20" and "30" pick the cash, WeChat and Alipay icon and label. Any other
        // id sets neither view on this bind.
        if ("10".equals(item.getConsumptionTypeId())) {//现金
            holder.logoView.setBackgroundResource(R.drawable.logo_xianjin);
            holder.typeView.setText("现金");
        } else if ("20".equals(item.getConsumptionTypeId())) {//微信
            holder.logoView.setBackgroundResource(R.drawable.logo_weixin);
            holder.typeView.setText("微信");
        } else if ("30".equals(item.getConsumptionTypeId())) { //支付宝
            holder.logoView.setBackgroundResource(R.drawable.logo_zhifubao);
            holder.typeView.setText("支付宝");
        }

        // Only "1" counts as a payment received. Every other value, including null, shows the
        // refund label.
        if ("1".equals(item.getConsumptionType())) {
            holder.consumptionTypeView.setText("收款");
        } else {
            holder.consumptionTypeView.setText("退款");
        }

        // The header is shown on the first row of each date and hidden on all others, so recycled
        // rows never keep a stale header.
        if (isFirstOfDate(position)) {
            holder.dateView.setText(item.getDate());
            // The income total is written only when flag is "1". Otherwise totalView is cleared.
            if ("1".equals(item.getFlag())) {
                holder.totalView.setText("收入：¥" + df.format(Double.parseDouble(item.getTotalMoney())));
            } else {
                holder.totalView.setText("");
            }
            holder.headLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }

        return view;
    }

    class TxFlowViewHolder {

        /**
         * 时间
         */
        private TextView timeView;
        /**
         * 价格
         */
        private TextView moneyView;

        private TextView dateView;

        /**
         * 总价
         */
        private TextView totalView;

        private RelativeLayout headLayout;

        private ImageView logoView;

        private TextView typeView;

        private TextView consumptionTypeView;
    }
}
