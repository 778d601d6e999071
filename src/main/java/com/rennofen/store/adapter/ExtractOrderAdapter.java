/*
 * Lists pick-up orders. Each row shows the order number, a state label, the boutique name, the
 * total amount and an extract button that calls the ExtractListener. Rows reuse a tagged holder.
 * The callback carries no row data, so the listener cannot tell from the call which order was
 * tapped. setExtractListener must be called before a button can be pressed.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.ExtractModel;

public class ExtractOrderAdapter extends BaseListAdapter2<ExtractModel.DatasBean.OrderListBean> {
    private ExtractListener extractListener;

    public ExtractOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ExtractOrderHolder holder;
        if (convertView == null) {
            holder = new ExtractOrderHolder();
            convertView = View.inflate(context, R.layout.item_extract, null);
            holder.orderSnView = (TextView) convertView.findViewById(R.id.tv_ordersn);
            holder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.extractButton = (TextView) convertView.findViewById(R.id.tv_extract);
            convertView.setTag(holder);
        } else {
            holder = (ExtractOrderHolder) convertView.getTag();
        }
        ExtractModel.DatasBean.OrderListBean bean = items.get(position);
        holder.orderSnView.setText("订单号："+bean.getOrderSn());
        // Only states 2 and 3 set the label text. Any other value leaves whatever text the view
        // already holds.
        if (2 == bean.getOrderState()) {//2待提货
            holder.stateView.setText("待提货");
        } else if (3 == bean.getOrderState()) {//3已提货
            holder.stateView.setText("已提货");
        }

        holder.nameView.setText(bean.getBoutiqueName());
        holder.priceView.setText("¥"+bean.getTotalAmount());
        // The handler is set again on each bind, and the listener is called directly without any
        // argument.
        holder.extractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extractListener.onExtract();
            }
        });
        return convertView;
    }

    public void setExtractListener(ExtractListener extractListener) {
        this.extractListener = extractListener;
    }

    class ExtractOrderHolder {
        private TextView orderSnView;
        private TextView stateView;
        private TextView nameView;
        private TextView priceView;
        private TextView extractButton;
    }

    public interface ExtractListener {
        void onExtract();
    }
}
