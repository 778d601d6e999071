/*
 * Shows a member's cards in a RecyclerView, each with a name and a discount. When built clickable,
 * a tap makes the tapped card the only selected one, or clears it if it was already selected. The
 * choice is kept both in each card's selected flag and in selectedPosition, which callers read.
 * Each tap calls notifyDataSetChanged, so every row rebinds and its selectedIV follows the flags.
 * setCards swaps in a new list and redraws.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.VIPCardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详情会员卡列表Adapter
 */

public class VIPInfoCardAdapter extends RecyclerView.Adapter<VIPInfoCardAdapter.VIPCardViewHolder> {

    private Context context;
    private List<VIPCardModel> cards = new ArrayList<>();
    /**
     * -1 means no card is selected.
     */
    private int selectedPosition = -1;
    private boolean clickable = true;

    public VIPInfoCardAdapter(Context context, boolean clickable) {
        this.context = context;
        this.clickable = clickable;
    }

    /**
     * Replaces the list reference itself, so later changes to the caller's list are seen by the
     * adapter.
     */
    public void setCards(List<VIPCardModel> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public List<VIPCardModel> getCards() {
        return cards;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public VIPCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VIPCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipinfo_card, null));
    }

    @Override
    public void onBindViewHolder(final VIPCardViewHolder holder, int position) {

        // The rose background is set again on every bind.
        holder.containerLL.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_rose));

        VIPCardModel card = cards.get(holder.getAdapterPosition());
        holder.discountTV.setText(card.getMemberCardDiscount());
        holder.cardTypeTV.setText(card.getMemberCardName());

        if (clickable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps on a row whose position is no longer valid, such as one being
                    // removed.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Every flag is cleared, then the tapped card toggles. With selectedPosition
                    // at -1, tapping row 1 selects it and sets 1. Tapping row 1 again clears it
                    // and resets to -1. Tapping row 3 instead moves the selection to 3.
                    for (VIPCardModel item : cards) {
                        item.setSelected(false);
                    }

                    if (selectedPosition == holder.getAdapterPosition()) {
                        cards.get(holder.getAdapterPosition()).setSelected(false);
                        selectedPosition = -1;
                    } else {
                        cards.get(holder.getAdapterPosition()).setSelected(true);
                        selectedPosition = holder.getAdapterPosition();
                    }

                    notifyDataSetChanged();
                }
            });

            // Only the clickable variant sets selectedIV. A non-clickable adapter never touches
            // it.
            if (cards.get(holder.getAdapterPosition()).isSelected()) {
                holder.selectedIV.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIV.setVisibility(View.GONE);
            }
        }
    }

    class VIPCardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cardTypeTV)
        TextView cardTypeTV;
        @Bind(R.id.discountTV)
        TextView discountTV;
        @Bind(R.id.containerLL)
        LinearLayout containerLL;
        @Bind(R.id.selectedIV)
        ImageView selectedIV;

        VIPCardViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
