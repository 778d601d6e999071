/*
 * Lists store members with name, mobile number and avatar, plus an optional footer row.
 * onCreateViewHolder picks the layout by view type, captures the context, and attaches the click
 * handler once per member holder. onBindViewHolder then fills member rows and skips the footer.
 * Clicks reach the base class's listener with the holder's layout position.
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

public class OrlistatAdapter extends BaseRecyclerAdapter<StoreMemberModel> {

    /**
     * Taken from the parent in onCreateViewHolder before any binding, and used by the Glide load.
     */
    private Context context;

    public OrlistatAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer only when hasFooter is set and isLastPosition holds;
        // onCreateViewHolder must handle each number returned here.
        if (hasFooter && isLastPosition(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof VIPViewHolder)) {
            return;
        }
        StoreMemberModel vipModel = data.get(position);
        if (vipModel == null) {
            return;
        }
        ((VIPViewHolder) holder).nameTV.setText(vipModel.getMemberName());
        ((VIPViewHolder) holder).storeNameTV.setText(vipModel.getMemberMobile());
        // The placeholder shows until the avatar loads, and the result passes through
        // CircleTransform before it reaches vipIV.
        GlideApp.with(context).load(vipModel.getMemberImage())
                .placeholder(R.drawable.ic_default_avatar)
                .transform(new CircleTransform(context))
                .into(((VIPViewHolder) holder).vipIV);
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
                holder = new VIPViewHolder(view);
                // Wiring the click here gives each holder one listener for life; getLayoutPosition
                // is read at click time, so the holder reports the row it shows then.
                bindItemClick(((VIPViewHolder) holder));
                break;
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    private void bindItemClick(final VIPViewHolder holder) {
        // The listener is checked when the holder is created, so holders made before a listener is
        // set never forward clicks.
        if (listener != null) {
            //设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getLayoutPosition());

                }
            });
        }
    }

    class VIPViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vipIV)
        ImageView vipIV;
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.storeNameTV)
        TextView storeNameTV;

        public VIPViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
