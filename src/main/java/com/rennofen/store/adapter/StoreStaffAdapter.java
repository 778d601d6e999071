/*
 * Lists store staff with a round avatar, name, position and mobile number, plus an optional footer
 * row as the last item. getItemViewType returns 1 for the footer and 0 for a staff row, and
 * onCreateViewHolder inflates a layout for each code. onBindViewHolder fills only staff rows. It
 * loads the avatar through Glide with the Context saved during view creation and sends row taps to
 * the base class's item listener.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.widget.transform.CircleTransform;

public class StoreStaffAdapter extends BaseRecyclerAdapter<StoreStaffsModel> {

    /**
     * Saved in onCreateViewHolder and used by Glide in onBindViewHolder, which relies on creation
     * having run first. That always holds, because a holder is created before it is bound.
     */
    private Context context;

    public StoreStaffAdapter() {
        // Starts with a null data list, so data has to be supplied through the base class before
        // any staff row is bound.
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = footer, 0 = staff item
        return hasFooter && isLastPosition(position) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are plain BaseViewHolder instances and fail this check, so they are left
        // as inflated.
        if(holder instanceof  StoreStaffViewHolder){
            StoreStaffsModel model = data.get(position);
            StoreStaffViewHolder staffViewHolder = (StoreStaffViewHolder) holder;
            //1.设置姓名
            staffViewHolder.nameTV.setText(model.getStaffName());
            //2.设置职位
            staffViewHolder.idTV.setText(model.getPositionName());
            //3.设置手机号
            staffViewHolder.storeNameTV.setText(model.getMobile());
            //4.设置头像
            GlideApp.with(context).load(model.getStaffImage())
                    .placeholder(R.drawable.ic_default_avatar)
                    .transform(new CircleTransform(context))
                    .into(staffViewHolder.employeeIV);
            //5.item点击事件
            staffViewHolder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the tap happens, so it stays correct after
                    // rows shift. The base class's listener must be set before the first tap.
                    StoreStaffAdapter.this.listener.onItemClick(v, holder.getAdapterPosition());
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The cases match the codes returned by getItemViewType. Any other code throws at once
        // instead of returning a null holder.
        switch (viewType) {
            case 0:
                View view = inflateItemView(parent, R.layout.item_employee);
                return new StoreStaffViewHolder(view);
            case 1:
                return new BaseViewHolder(inflateItemView(parent, R.layout.item_listview_footer));
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // When a recycled view leaves the window, an animation that has already started is
        // cleared, so it cannot carry over to the next item bound into that view.
        if (hasRunningAnimation(holder)) {
            holder.itemView.clearAnimation();
        }
    }

    private boolean hasRunningAnimation(RecyclerView.ViewHolder holder) {
        return holder.itemView.getAnimation() != null&&holder.itemView.getAnimation().hasStarted();
    }



    class StoreStaffViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemLL)
        LinearLayout itemLL;
        @Bind(R.id.nameTV)
        TextView nameTV;
        @Bind(R.id.storeNameTV)
        TextView storeNameTV;
        @Bind(R.id.idTV)
        TextView idTV;
        @Bind(R.id.employeeIV)
        ImageView employeeIV;

        StoreStaffViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
