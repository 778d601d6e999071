/*
 * Lists tracking steps as a timeline, with an optional footer row after the data. getItemViewType
 * picks type 1 for the footer and 0 for a step, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder fills only step rows and styles position 0 apart from the rest. The
 * context is captured from the parent in onCreateViewHolder, which RecyclerView always calls
 * before it binds that holder.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.LogisticsInfoModel;

public class LogisticsAdapter extends BaseRecyclerAdapter<LogisticsInfoModel.LogisticsInfoBean> {

    /**
     * Set in onCreateViewHolder; the colors and drawables in onBindViewHolder depend on it.
     */
    private Context context;

    public LogisticsAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the footer only when hasFooter is set and isLastPosition holds; both
        // numbers must match the cases in onCreateViewHolder.
        if (hasFooter && isLastPosition(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer holders are BaseViewHolder, so this check leaves them unbound.
        if (!(holder instanceof LogisticsViewHolder)) {
            return;
        }
        final LogisticsInfoModel.LogisticsInfoBean item = data.get(position);
        if (item == null) {
            return;
        }
        // With three steps, row 0 gets black_222222 and logistics_first, while rows 1 and 2 get
        // gray_99 and logistics_normal. Both branches set both properties because holders are
        // recycled.
        if (position == 0) {
            ((LogisticsViewHolder) holder).statusTV.setTextColor(ContextCompat.getColor(context, R.color.black_222222));
            ((LogisticsViewHolder) holder).nodeView.setBackground(ContextCompat.getDrawable(context, R.drawable.logistics_first));
        } else {
            ((LogisticsViewHolder) holder).statusTV.setTextColor(ContextCompat.getColor(context, R.color.gray_99));
            ((LogisticsViewHolder) holder).nodeView.setBackground(ContextCompat.getDrawable(context, R.drawable.logistics_normal));
        }

        ((LogisticsViewHolder) holder).timeIV.setText(item.getTime());
        ((LogisticsViewHolder) holder).statusTV.setText(item.getStatus());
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
                view = inflateItemView(parent, R.layout.item_logistics_info);
                holder = new LogisticsViewHolder(view);
                break;
            // Any view type other than 0 or 1 throws.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }

        return holder;
    }

    class LogisticsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.timeIV)
        TextView timeIV;
        @Bind(R.id.statusTV)
        TextView statusTV;
        @Bind(R.id.nodeView)
        View nodeView;

        LogisticsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
