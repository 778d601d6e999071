/*
 * Renders each row as one number followed by the 张 suffix, reading the number from the values
 * array it inherits from BaseListAdapter. A row view is inflated once, and its TextView is cached
 * in a holder kept as the view tag so recycled views skip findViewById.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;

public class CouponNumAdapter extends BaseListAdapter<String> {

    public CouponNumAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponNumHolder holder;
        if (convertView == null) {
            holder = new CouponNumHolder();
            convertView = View.inflate(context, R.layout.adapter_coupon_num, null);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (CouponNumHolder) convertView.getTag();
        }
        // The value is looked up by position in values, not in a list of items.
        holder.countView.setText(values[position] + "张");
        return convertView;
    }

    private class CouponNumHolder {
        private TextView countView;
    }
}
