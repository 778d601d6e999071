/*
 * Shows reservation tickets from the base adapter's data list, with an optional footer row.
 * getItemViewType returns 1 for the last position when the base adapter has a footer, and 0
 * otherwise. onCreateViewHolder turns those types into a ticket holder or a footer holder. Binding
 * fills only ticket holders: empty optional fields are hidden, the note line follows displayMode,
 * and the status line follows ticketType.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.ReservationTicketModel;

/**
 * Function: 预约 -- (列表)
 */
public class ReservationTicketAdapter extends BaseRecyclerAdapter<ReservationTicketModel> {

    private Context context;
    /**
     * Selects the note line: "1", "2" or "3". It stays null with the one-argument constructor,
     * which leads to the default branch.
     */
    private String displayMode;

    public ReservationTicketAdapter(Context context) {
        super(null);
        this.context = context;
    }
    public ReservationTicketAdapter(Context context,String mode) {
        super(null);
        this.context = context;
        this.displayMode=mode;
    }
    @Override
    public int getItemViewType(int position) {

        //如果有列表尾部 并且position指向列表尾部的话
        if (hasFooter && isLastPosition(position)) {
            return 1;
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReservationTicketModel model;
        // Footer holders fail this check and are left untouched.
        if (holder instanceof ReservationTicketHolder) {

            model = data.get(position);
            if (model != null) {

                // Each optional field is hidden when empty and made visible again otherwise,
                // because a recycled holder may have hidden it for an earlier ticket.
                if (TextUtils.isEmpty(model.serviceName)) {
                    ((ReservationTicketHolder) holder).serviceNameTV.setVisibility(View.GONE);
                } else {
                    ((ReservationTicketHolder) holder).serviceNameTV.setVisibility(View.VISIBLE);
                    ((ReservationTicketHolder) holder).serviceNameTV.setText(model.serviceName);
                }

                if (TextUtils.isEmpty(model.name)) {
                    ((ReservationTicketHolder) holder).memberNameTV.setVisibility(View.GONE);
                } else {
                    ((ReservationTicketHolder) holder).memberNameTV.setVisibility(View.VISIBLE);
                    ((ReservationTicketHolder) holder).memberNameTV.setText(String.format("预约人：%s", model.name));
                }

                if (TextUtils.isEmpty(model.phone)) {
                    ((ReservationTicketHolder) holder).mobileTV.setVisibility(View.GONE);
                } else {
                    ((ReservationTicketHolder) holder).mobileTV.setVisibility(View.VISIBLE);
                    ((ReservationTicketHolder) holder).mobileTV.setText(String.format("电话：%s", model.phone));
                }

                ((ReservationTicketHolder) holder).typeNameTV.setText(String.format("预约时间：%s", model.subscribeTime));
                // Null is switched on as "" so the switch does not throw. The default branch, and
                // mode "3" with a null pastTime, leave the note text as it was.
                switch(displayMode == null ? "" : displayMode){
                    case "1"://可使用
                        ((ReservationTicketHolder) holder).activationTimeTV.setText("提示：预约时间7天内可验证，请及时联系客户。");
                        break;
                    case "2"://已完成
                        ((ReservationTicketHolder) holder).activationTimeTV.setText(String.format("验证时间：%s", model.activationTime));
                        break;
                    case "3"://已过期
                        String pastTime = model.pastTime;
                        if (pastTime != null) {
                            ((ReservationTicketHolder) holder).activationTimeTV.setText(String.format("过期时间：%s", pastTime));
                        }
                        break;
                    default:

                        break;
                }

                ((ReservationTicketHolder) holder).statusTV.setVisibility(View.VISIBLE);

                // For example, ticketType 2 shows "品牌券". Any value outside 1 to 3 hides the line.
                switch (model.ticketType) {
                    case 1://1基础券
                        ((ReservationTicketHolder) holder).statusTV.setText("基础券");
                        break;
                    case 2://2品牌券
                        ((ReservationTicketHolder) holder).statusTV.setText("品牌券");
                        break;
                    case 3://3门店券
                        ((ReservationTicketHolder) holder).statusTV.setText("门店券");
                        break;
                    default:
                        ((ReservationTicketHolder) holder).statusTV.setVisibility(View.GONE);
                        break;
                }

            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Replaces the constructor's context with the parent's.
        context = parent.getContext();

        switch (viewType) {
            case 0:
                final View view = inflateItemView(parent, R.layout.item_reservation_ticket);
                final ReservationTicketHolder viewHolder = new ReservationTicketHolder(view);
                // The click handler is attached only if a listener exists when the holder is
                // created. Holders made earlier stay without one. The position is read at click
                // time.
                if (listener != null) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, viewHolder.getLayoutPosition());
                        }
                    });
                }
                return viewHolder;

            case 1:
                // The footer uses the base adapter's plain holder and gets no data.
                return new BaseViewHolder(inflateItemView(parent, R.layout.item_listview_footer));

            default:
                // Any type other than 0 or 1 is rejected at once.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }


    public class ReservationTicketHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.memberNameTV)
        TextView memberNameTV;
        @Bind(R.id.mobileTV)
        TextView mobileTV;
        @Bind(R.id.typeNameTV)
        TextView typeNameTV;
        @Bind(R.id.activationTimeTV)
        TextView activationTimeTV;
        @Bind(R.id.statusTV)
        TextView statusTV;
        @Bind(R.id.serviceNameTV)
        TextView serviceNameTV;

        public ReservationTicketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
