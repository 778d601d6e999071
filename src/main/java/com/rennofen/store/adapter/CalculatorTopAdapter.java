/*
 * Renders each string in values as an item_calculator_top row and reports the text of a tapped row
 * to a TopInputListener. getView reuses a passed-in row through the holder stored in its tag, sets
 * the text, then attaches a fresh click handler. setInputListener must be called before any tap,
 * because the handler calls the listener without a null check.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;

public class CalculatorTopAdapter extends BaseListAdapter<String> {

    private TopInputListener inputListener;

    public CalculatorTopAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalculatorTopHolder holder;
        if (null == convertView) {
            holder = new CalculatorTopHolder();
            convertView = View.inflate(context, R.layout.item_calculator_top, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.textView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (CalculatorTopHolder) convertView.getTag();
        }
        holder.textView.setText(values[position]);
        // The final copy lets the click handler read the row's text at tap time, so a reused row
        // reports what it currently shows.
        final CalculatorTopHolder temp = holder;
        // Replaced on every bind, so a reused row never keeps the handler from its earlier
        // position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputListener.onInput(temp.textView.getText().toString());
            }
        });
        return convertView;
    }

    private class CalculatorTopHolder {
        private LinearLayout container;
        private TextView textView;
    }

    public interface TopInputListener {
        void onInput(String str);
    }

    public void setInputListener(TopInputListener listener) {
        this.inputListener = listener;
    }
}
