/*
 * Lists pickup orders from ExtractModelV2 data, with a footer row, in a RecyclerView. Each order
 * row shows the order number, the state, the boutique name and the total. State "2" shows red text
 * and a scan link that opens CaptureActivity. State "3" shows gray text and hides the link.
 * Tapping a row whose order has an id opens OrderDetailActivity for that id. context comes from
 * the constructor and is replaced with the parent's context whenever a holder is created.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.ExtractModelV2;
import com.rennofen.store.ui.apps.activity.OrderDetailActivity;
import com.rennofen.store.ui.cashier.activity.CaptureActivity;

public class ExtractAdapterV2 extends BaseRecyclerAdapter<ExtractModelV2> {


    /**
     * Set in the constructor and overwritten by parent.getContext() in each onCreateViewHolder
     * call.
     */
    private Context context;

    public ExtractAdapterV2(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer and 0 an order row; onCreateViewHolder switches on these same
        // values.
        if (hasFooter && isLastPosition(position)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders have no fields to bind.
        if (!(holder instanceof ExtractViewHolder)) return;
        final ExtractModelV2 model = data.get(position);
        // A null entry leaves the row with whatever a recycled holder last showed.
        if (model == null) return;
        ExtractViewHolder vh = (ExtractViewHolder) holder;
        vh.orderSnTV.setText(String.format("订单号%s", model.orderSn));
        // The literal is the receiver, so a null orderState matches neither branch instead of
        // throwing.
        if ("2".equalsIgnoreCase(model.orderState)) {
            vh.orderStateTV.setText("待提货");
            vh.orderStateTV.setTextColor(ContextCompat.getColor(context, R.color.color_ea3636));
            vh.scanTV.setVisibility(View.VISIBLE);
        } else if ("3".equalsIgnoreCase(model.orderState)) {
            vh.orderStateTV.setText("已提货");
            vh.orderStateTV.setTextColor(ContextCompat.getColor(context, R.color.gray_99));
            vh.scanTV.setVisibility(View.GONE);
        }
        vh.boutiqueNameTV.setText(model.boutiqueName);
        vh.totalAmountTV.setText(model.totalAmount);

        vh.scanTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(new Intent(context, CaptureActivity.class));
                // Both the extra's key and its value are "fromPickUp".
                intent.putExtra("fromPickUp", "fromPickUp");
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty id means the row tap does nothing.
                if (!TextUtils.isEmpty(model.id)) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", model.id);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        final RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                View footerView = inflateItemView(parent, R.layout.item_listview_footer);
                holder = new BaseViewHolder(footerView);
                break;
            case 0:
                View layout = inflateItemView(parent, R.layout.item_extract2);
                holder = new ExtractViewHolder(layout);
                //设置item的点击监听
                if (listener != null)
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, holder.getLayoutPosition());
                        }
                    });
                break;
            default:
                // Unknown view types throw, which keeps this switch in step with getItemViewType.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    public class ExtractViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.orderSnTV)
        TextView orderSnTV;
        @Bind(R.id.orderStateTV)
        TextView orderStateTV;
        @Bind(R.id.boutiqueNameTV)
        TextView boutiqueNameTV;
        @Bind(R.id.totalAmountTV)
        TextView totalAmountTV;
        @Bind(R.id.scanTV)
        TextView scanTV;

        public ExtractViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
