/*
 * Lists members with name and mobile number under a shared image, plus an optional footer row.
 * onCreateViewHolder picks the layout by view type and captures the context. onBindViewHolder
 * fills member rows, loads the image, and attaches a click handler that passes the holder's layout
 * position to the base class's listener.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.OrlistatMemberModel;
import com.rennofen.store.widget.transform.CircleTransform;

public class OrlistatMemberAdapter extends BaseRecyclerAdapter<OrlistatMemberModel> {

    /**
     * Set from the parent in onCreateViewHolder, which runs before that holder is bound, so the
     * Glide call has a context.
     */
    private Context context;

    public OrlistatMemberAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for the footer row when hasFooter is set and isLastPosition holds, and 0
        // otherwise; both values must stay in step with onCreateViewHolder.
        if (hasFooter && isLastPosition(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer rows are BaseViewHolder and are left as inflated.
        if (!(holder instanceof ShipmentMemberHolder)) {
            return;
        }
        final OrlistatMemberModel vipModel = data.get(position);
        if (vipModel == null) {
            return;
        }
        ((ShipmentMemberHolder) holder).nameTV.setText(vipModel.memberName);
        ((ShipmentMemberHolder) holder).storeNameTV.setText(vipModel.memberMobile);
        // Every member row loads this same fixed android.resource URI rather than a per-member
        // image, showing ic_default_avatar until it loads and applying CircleTransform.
        GlideApp.with(context).load("android.resource://com.rennofen.store/drawable/2131231182")
                .placeholder(R.drawable.ic_default_avatar)
                .transform(new CircleTransform(context))
                .into(((ShipmentMemberHolder) holder).vipIV);

        // Each bind replaces the previous listener, and the layout position is read at click time,
        // so a recycled holder reports the row it shows then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 1:
                view = inflateItemView(parent, R.layout.item_listview_footer);
                holder = new BaseViewHolder(view);
                break;
            case 0:
                view = inflateItemView(parent, R.layout.item_vip);
                holder = new ShipmentMemberHolder(view);
                break;
            // Any view type other than 0 or 1 throws.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    class ShipmentMemberHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vipIV)
        ImageView vipIV;
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.storeNameTV)
        TextView storeNameTV;

        ShipmentMemberHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
