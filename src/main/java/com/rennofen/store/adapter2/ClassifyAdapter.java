/*
 * Shows each classify's name in one row and colours it primary when the model's type equals
 * selectedType, black_222222 otherwise; setSelectedType swaps the highlight and redraws every row.
 */
package com.rennofen.store.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.ClassifyModel;

import java.util.List;

/**
 * The goods screens' brand list: one row a classify, the one of the selected type highlighted.
 */
public class ClassifyAdapter extends BaseListAdapter<ClassifyModel> {

    /**
     * With -1, no row is highlighted unless a model's type is itself -1.
     */
    private int selectedType = -1;

    public ClassifyAdapter(Context context, List<ClassifyModel> data) {
        super(context, data);
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Keeps BaseListAdapter's row-click wiring; without it taps reach no listener.
        super.onBindViewHolder(holder, position);
        ClassifyModel item = data.get(position);
        TextView name = (TextView) holder.findView(R.id.classifyNameTV);
        name.setText(item.getClassifyName());
        // The colour is set on every bind, both ways, so a recycled row that was highlighted loses
        // its highlight.
        name.setTextColor(ContextCompat.getColor(context,
                item.getType() == selectedType ? R.color.colorPrimary : R.color.black_222222));
    }
}
