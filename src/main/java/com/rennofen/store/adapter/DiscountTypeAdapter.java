/*
 * Lists DisCountTypeBean entries, showing only each bean's name in one TextView. Rows are inflated
 * once and reused through a holder stored as the view tag. The items come from the base adapter's
 * list, filled by setItems, add or addAll.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.DisCountTypeBean;

public class DiscountTypeAdapter extends BaseListAdapter2<DisCountTypeBean> {
    public DiscountTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountTypeHolder holder;
        if (convertView == null) {
            holder = new DiscountTypeHolder();
            convertView = View.inflate(context, R.layout.item_gather_discount_type, null);
            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (DiscountTypeHolder) convertView.getTag();
        }
        // Reads the list directly, so position must be below getCount.
        DisCountTypeBean bean=items.get(position);
        holder.typeView.setText(bean.getName());
        return convertView;
    }

    class DiscountTypeHolder {
        private TextView typeView;
    }
}
