/*
 * Supplies keypad cells to the calculator grid, one TextView per key string. CalculatorView fills
 * it through setValues, and the context and values it reads come from BaseListAdapter.
 */
package com.rennofen.store.widget.calculator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BaseListAdapter;

public class KeyAdapter extends BaseListAdapter<String> {
    public KeyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse their ViewHolder through the tag. Each cell shows values[position],
        // the key string CalculatorView reads back on click.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_calculator, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(values[position]);
        return convertView;
    }

    /**
     * Cached on the cell view's tag, so a recycled cell skips findViewById.
     */
    private class ViewHolder {
        private TextView label;
    }
}
