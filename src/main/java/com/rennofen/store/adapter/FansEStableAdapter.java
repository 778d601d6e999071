/*
 * Shows a list of FansEStableModel records, each row showing an ID, card count, face value,
 * activated and unactivated counts and a card number range, with an optional footer row.
 * getItemViewType returns 1 for the last position when hasFooter is set and 0 otherwise, and
 * onCreateViewHolder inflates the matching layout. onCreateViewHolder also stores the parent's
 * Context, which the row click handler uses to open ECardListActivity with the row's tt_id. The
 * row data and footer state come from BaseRecyclerAdapter.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.FansEStableModel;
import com.rennofen.store.ui.apps.activity.ECardListActivity;

public class FansEStableAdapter extends BaseRecyclerAdapter<FansEStableModel> {

    /**
     * Set in onCreateViewHolder, so it is null until the first holder exists; the row click
     * listener depends on it.
     */
    private Context context;

    public FansEStableAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = footer, 0 = content
        if (hasFooter && isLastPosition(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are plain BaseViewHolder instances and are left untouched, so data is only
        // indexed for content rows.
        if (holder instanceof FansEStableViewHolder) {
            final FansEStableModel model = data.get(position);

            FansEStableViewHolder fansEStableViewHolder = (FansEStableViewHolder) holder;

            fansEStableViewHolder.tt_idTV.setText(String.format("粉丝e栈ID：%s", model.tt_id));
            fansEStableViewHolder.cardnumTV.setText(String.format("E卡数量：%s", model.cardnum));
            fansEStableViewHolder.type_ecard_moneTV.setText(String.format("面值：%s", model.type_ecard_money));
            fansEStableViewHolder.activitynumTV.setText(String.format("已激活：%s", model.activitynum));
            fansEStableViewHolder.unactivitynumTV.setText(String.format("未激活：%s", model.unactivitynum));
            // Start and end numbers are joined with a hyphen; startnum 1001 and endnum 1050 show
            // as "E卡区间：1001-1050".
            fansEStableViewHolder.intervalTV.setText(String.format("E卡区间：%s-%s", model.startnum, model.endnum));

            // A new listener is set on every bind, so a recycled row opens the list for the model
            // it now shows and not for the one it was first bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ECardListActivity.class);
                    intent.putExtra("tt_id", model.tt_id);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced on each holder creation, and the most recent parent's context is the one every
        // click handler uses.
        context = parent.getContext();
        View itemView;
        switch (viewType) {
            case 0:
                itemView = inflateItemView(parent, R.layout.item_fans_e_stable);
                return new FansEStableViewHolder(itemView);
            case 1:
                itemView = inflateItemView(parent, R.layout.item_listview_footer);
                return new BaseViewHolder(itemView);
            default:
                // getItemViewType only returns 0 or 1, so any other value reaching here fails
                // loudly.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the six TextViews through the matching ViewBinder.
     */
    class FansEStableViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tt_idTV)
        TextView tt_idTV;
        @Bind(R.id.cardnumTV)
        TextView cardnumTV;
        @Bind(R.id.type_ecard_moneTV)
        TextView type_ecard_moneTV;
        @Bind(R.id.activitynumTV)
        TextView activitynumTV;
        @Bind(R.id.unactivitynumTV)
        TextView unactivitynumTV;
        @Bind(R.id.intervalTV)
        TextView intervalTV;

        FansEStableViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
