/*
 * Lists pick-up history entries grouped by delivery date. getView fills in the store name and a
 * sentence built around the order number. The date header appears only on the first row of each
 * run of equal dates. isNewDateGroup decides this by comparing a row's delivery_date string with
 * the row before it, so the list must already be sorted by date for each date to get a single
 * header.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.ExtractHistoryModel;
import com.rennofen.store.mvp.model.ExtractHistoryModel.DatasBean.DeliveryListBean;

public class ExtractHistoryAdapter extends BaseListAdapter2<ExtractHistoryModel.DatasBean.DeliveryListBean> {
    public ExtractHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Position 0 always starts a group. A negative position, a null neighbour, or a null date on
     * either row counts as no new group. For example, dates X, X, Y give true, false, true.
     */
    private boolean isNewDateGroup(int position) {
        if (position == 0) {
            return true;
        } else if (position < 0) {
            return false;
        }
        DeliveryListBean item = (DeliveryListBean) getItem(position);
        DeliveryListBean preItem = (DeliveryListBean) getItem(position - 1);
        if (item == null || preItem == null) {
            return false;
        }
        String curDate = item.getDelivery_date();
        String preDate = preItem.getDelivery_date();
        if (preDate == null || curDate == null) {
            return false;
        }
        return !(curDate).equals(preDate);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ExtractHistoryHolder holder;
        if (convertView == null) {
            holder = new ExtractHistoryHolder();
            convertView = View.inflate(context, R.layout.item_extract_history, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.infoView = (TextView) convertView.findViewById(R.id.tv_info);
            holder.dateLayout = (LinearLayout) convertView.findViewById(R.id.ll_date);
            convertView.setTag(holder);
        } else {
            holder = (ExtractHistoryHolder) convertView.getTag();
        }
        DeliveryListBean bean = items.get(position);
        holder.nameView.setText(bean.getStore_name());
        holder.infoView.setText("领取了订单号"+bean.getOrderSn()+"的商品");

        // Visibility is set in both branches because a reused view may come from a row that showed
        // a header.
        if (isNewDateGroup(position)) {
            holder.dateView.setText(bean.getDelivery_date());
            holder.dateLayout.setVisibility(View.VISIBLE);
        } else {
            holder.dateLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ExtractHistoryHolder {
        private LinearLayout dateLayout;
        private TextView dateView;
        private TextView nameView;
        private TextView infoView;
    }
}
