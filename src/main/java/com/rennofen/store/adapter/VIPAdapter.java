/*
 * Shows store members in a RecyclerView, one row per StoreMemberModel with name, mobile number and
 * a round avatar, plus an optional footer row. getItemViewType gives 1 for the footer and 0 for
 * members. onCreateViewHolder builds the matching holder from that code, and onBindViewHolder
 * fills only member holders. The context used for image loading is taken from the parent when a
 * holder is created, which always happens before that holder is bound.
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
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.widget.transform.CircleTransform;

public class VIPAdapter extends BaseRecyclerAdapter<StoreMemberModel> {
    public VIPAdapter() {
        super(null);
    }
    /**
     * Set in onCreateViewHolder and used by Glide in onBindViewHolder. It is null until the first
     * holder is created.
     */
    private Context context;
    @Override
    public int getItemViewType(int position) {
        // A position can get type 1 only when hasFooter is true and isLastPosition holds for it.
        // Every other position is a member row.
        if (hasFooter == true) {
            if (isLastPosition(position))
                return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VIPViewHolder) {
            // 在此绑定Holder数据
            StoreMemberModel model = data.get(position);
            if (model != null) {
               VIPViewHolder vipViewHolder = (VIPViewHolder) holder;
                vipViewHolder.nameTV.setText(model.getMemberName());
                // storeNameTV shows the member's mobile number, not a store name.
                vipViewHolder.storeNameTV.setText(model.getMemberMobile());
                // Glide shows the default avatar while loading and crops the loaded image to a
                // circle.
                GlideApp.with(context).load(model.getMemberImage())
                        .placeholder(R.drawable.ic_default_avatar)
                        .transform(new CircleTransform(context))
                        .into(vipViewHolder.vipIV);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captures the context that onBindViewHolder later uses.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View footerView = inflateItemView(parent, R.layout.item_listview_footer);
                holder = new BaseViewHolder(footerView);
                break;
            case 0:
                View itemView = inflateItemView(parent,R.layout.item_vip);
                holder = new VIPViewHolder(itemView);
                // The row click listener is attached once, at creation. If listener is still null
                // at that point, the row gets no click handling even if a listener is set later.
                setClickListener((VIPViewHolder) holder);
                break;

            // Any type other than 0 or 1 fails fast here.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    class VIPViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vipIV)
        ImageView vipIV;
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.storeNameTV)
        TextView storeNameTV;

        public VIPViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * getLayoutPosition is read at click time, so a recycled holder reports the row it currently
     * shows.
     */
    private void setClickListener(final VIPViewHolder holder){
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }
}
