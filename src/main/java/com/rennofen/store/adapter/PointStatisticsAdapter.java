/*
 * Lists point records, with a footer row when the base adapter has one. Each row shows a time, a
 * member name, an operation label and a signed point value. Unlike the other list adapters, it
 * takes its context in the constructor, and binding uses it to look up text colours.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseRecyclerAdapter;
import com.rennofen.store.mvp.model.PointStatisticsModel;

public class PointStatisticsAdapter extends BaseRecyclerAdapter<PointStatisticsModel> {

    private Context context;

    /**
     * The context must be non-null, because every bind with a known happenType reads colours from
     * its resources.
     */
    public PointStatisticsAdapter(Context context) {
        super(null);
        this.context = context;
    }

    /**
     * Type 1 is the footer row and 0 a record row; onCreateViewHolder throws for any other value.
     */
    @Override
    public int getItemViewType(int position) {
        //如果有底部，判断当前是不是最后一个position
        if (hasFooter && isLastPosition(position)) {
            return 1;
        }
        return 0;
    }

    /**
     * Defers entirely to the base adapter's footer handling.
     */
    @Override
    public void addFooter() {
        super.addFooter();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointStatisticsViewHolder) {
            // Uses the holder's current adapter position. A null record is skipped, and the
            // recycled row keeps its earlier texts.
            PointStatisticsModel model = data.get(holder.getAdapterPosition());
            if (model == null) return;
            PointStatisticsViewHolder viewHolder = ((PointStatisticsViewHolder) holder);
            viewHolder.createTimeTV.setText(model.createTime);
            viewHolder.memberNameTV.setText(model.targetName);
            // Each of the four codes sets its own operation label. A value of 20 shows as "-20" in
            // black_222222 for "0" and "1", and as "+20" in orangered for "2" and "3". Any other
            // code leaves the label, sign and colour as a recycled row last had them.
            switch (model.happenType) {
                case "0":
                    viewHolder.operationTV.setText("签到");
                    viewHolder.integralValueTV.setText("-" + model.integralValue);
                    viewHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.black_222222));
                    break;
                case "1":
                    viewHolder.operationTV.setText("赠送");
                    viewHolder.integralValueTV.setText("-" + model.integralValue);
                    viewHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.black_222222));
                    break;
                case "2":
                    viewHolder.operationTV.setText("转入");
                    viewHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.orangered));
                    viewHolder.integralValueTV.setText("+" + model.integralValue);
                    break;
                case "3":
                    viewHolder.operationTV.setText("打卡");
                    viewHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.orangered));
                    viewHolder.integralValueTV.setText("+" + model.integralValue);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = inflateItemView(parent, R.layout.item_point_statistics);
                return new PointStatisticsViewHolder(view);
            case 1:
                View loadingView = inflateItemView(parent, R.layout.item_listview_footer);
                return new BaseViewHolder(loadingView);
        }
        throw new RuntimeException("there is no type that matches the type " +
                viewType + " + make sure your using types correctly");
    }

    /**
     * Holds one record row's views, which ButterKnife binds in the constructor.
     */
    class PointStatisticsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.createTimeTV)
        TextView createTimeTV;
        @Bind(R.id.memberNameTV)
        TextView memberNameTV;
        @Bind(R.id.integralValueTV)
        TextView integralValueTV;
        @Bind(R.id.operationTV)
        TextView operationTV;

        PointStatisticsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
