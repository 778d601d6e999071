/*
 * Shows DiscountZheKouModel entries either as a discount label or as an add placeholder, and
 * forwards taps to a DiscountActionListener. getView reuses rows through a tagged holder. It picks
 * the placeholder when model.isNull() is true, and otherwise formats the name as a rate or as an
 * amount off. The listener is called directly on each tap, so setActionListener must run before
 * rows can be tapped.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.DiscountZheKouModel;

public class DiscountAdapter extends BaseListAdapter2<DiscountZheKouModel> {
    private DiscountActionListener actionListener;

    public DiscountAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DiscountHolder holder;
        if (convertView == null) {
            holder = new DiscountHolder();
            convertView = View.inflate(context, R.layout.item_discount, null);
            holder.discountLayout = (RelativeLayout) convertView.findViewById(R.id.rl_discount);
            holder.discountText = (TextView) convertView.findViewById(R.id.tv_discount);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_del);
            holder.addLayout = (RelativeLayout) convertView.findViewById(R.id.rl_add);
            convertView.setTag(holder);
        } else {
            holder = (DiscountHolder) convertView.getTag();
        }
        final DiscountZheKouModel model = items.get(position);
        if (model.isNull()) {
            holder.discountLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.VISIBLE);
        } else {
            // Type "1" shows the name as a rate with 折. Every other type, null included, shows it
            // as 减 name 元.
            if ("1".equals(model.getType())){
                holder.discountText.setText(model.getName() + "折");
            }else {
                holder.discountText.setText("减" + model.getName() + "元");
            }
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.GONE);
        }
        // Both click handlers are set again on every bind, so a reused row reports the model of
        // its current position rather than the one it was created for.
        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onDiscountAction("0",  model.getId()+"",model.getType());

            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onDiscountAction("1", model.getId()+"",model.getType());
            }
        });
        return convertView;
    }

    public void setActionListener(DiscountActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface DiscountActionListener {
        /**
         * type is "0" from the add area and "1" from the delete icon. accountId is the model id
         * turned into a string, and disType is passed through from the model.
         */
        void onDiscountAction(String type, String accountId,String disType);
    }

    class DiscountHolder {
        private RelativeLayout discountLayout;
        private RelativeLayout addLayout;
        private TextView discountText;
        private ImageView deleteButton;
    }
}
