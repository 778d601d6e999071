/*
 * Lists membership cards as selectable rows, each with a name, a fixed validity label and a radio
 * button, plus an optional footer. The checked state is stored per adapter position in
 * checkedPositions, not in the views, so onBindViewHolder can restore it when RecyclerView
 * recycles a holder into another row. Taps on the row or the radio button go through
 * ItemClickListener. It notifies the base listener, then updates both the button and the stored
 * state.
 */
package com.rennofen.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.VIPCardModel;

public class VIPCardSimpleAdapter extends BaseRecyclerAdapter<VIPCardModel> {

    /**
     * Keys are adapter positions. A position never stored reads false, so every row starts
     * unchecked.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public VIPCardSimpleAdapter() {
        super(null);
    }
    @Override
    public int getItemViewType(int position) {
        // A position gets type 1 only when a footer is enabled and isLastPosition holds for it.
        if (hasFooter == true) {
            if (isLastPosition(position))
                return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VIPCardSimpleViewHolder) {
            // 在此绑定Holder数据
            VIPCardModel model = data.get(position);
            // The check state is set from checkedPositions on every bind, so a recycled button
            // never keeps another row's state. Fresh listeners are attached each bind and read the
            // holder's position at tap time.
            if (model != null) {
                ((VIPCardSimpleViewHolder) holder).cardDateTV.setText("有效期: 无期限");
                ((VIPCardSimpleViewHolder) holder).cardNameTV.setText(model.getMemberCardName());
                ((VIPCardSimpleViewHolder) holder).statusRB.setChecked(checkedPositions.get(position));
                ((VIPCardSimpleViewHolder) holder).itemLL.setOnClickListener(new ItemClickListener(holder));
                ((VIPCardSimpleViewHolder) holder).statusRB.setOnClickListener(new ItemClickListener(holder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View footerView = inflateItemView(parent, R.layout.item_listview_footer);
                holder = new BaseViewHolder(footerView);
                break;
            case 0:
                // Selectable card rows use item_simple_vipcard.
                View itemView = inflateItemView(parent,R.layout.item_simple_vipcard);
                holder = new VIPCardSimpleViewHolder(itemView);
                break;

            default:
                // Any type other than 0 or 1 fails fast.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    class VIPCardSimpleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cardDateTV)
        TextView cardDateTV;
        @Bind(R.id.itemLL)
        LinearLayout itemLL;
        @Bind(R.id.cardNameTV)
        TextView cardNameTV;
        @Bind(R.id.statusRB)
        RadioButton statusRB;

        VIPCardSimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by the row layout and the radio button. It works from the holder's adapter position
     * at tap time, not the position it was bound with.
     */
    private class ItemClickListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;

        ItemClickListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }
        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder has been removed or its position is not known yet, so
            // the tap is dropped.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // listener must be non-null by the time a row is tapped. It is told before the button
            // changes. RadioButton.toggle only checks an unchecked button, and tapping the radio
            // itself has already checked it before this listener runs, so a checked row stays
            // checked.
            listener.onItemClick(v, holder.getAdapterPosition());
            ((VIPCardSimpleViewHolder)holder).statusRB.toggle();
            // Stores the button's resulting state for that position so later binds show it.
            checkedPositions.put(holder.getAdapterPosition(), ((VIPCardSimpleViewHolder)holder).statusRB.isChecked());
        }
    }
}
