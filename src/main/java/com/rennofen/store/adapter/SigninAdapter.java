/*
 * Binds sign-in records to list rows that show the value earned and the sign-in date. getView
 * inflates item_signin once per new row and stores its two TextViews in a holder kept as the
 * view's tag, so recycled rows only get new text.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.MyTxFlowModel;
import com.rennofen.store.mvp.model.SigninModel;

/**
 * 签到列表适配器
 */
public class SigninAdapter extends BaseListAdapter2<SigninModel.DatasBean.SignlistBean> {

    public SigninAdapter(Context context) {
        super(context);
    }

    private boolean isNewDate(int position) {
        if (position == 0) {
            return true;
        } else if (position < 0) {
            return false;
        }

        MyTxFlowModel item = (MyTxFlowModel) getItem(position);
        MyTxFlowModel prev = (MyTxFlowModel) getItem(position - 1);
        if (item != null && prev != null) {
            String thisDate = item.getDate();
            String previousDate = prev.getDate();
            if (previousDate != null && thisDate != null)
                return !thisDate.equals(previousDate);
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SigninViewHolder holder;
        // Inflates and caches views only for a new row. A recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            holder = new SigninViewHolder();
            view = View.inflate(context, R.layout.item_signin, null);
            holder.markView = (TextView) view.findViewById(R.id.tv_mark);
            holder.dateView = (TextView) view.findViewById(R.id.tv_date);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SigninViewHolder) view.getTag();
        }

        SigninModel.DatasBean.SignlistBean item = items.get(position);

        // The value is shown with a leading plus sign, so a value of 5 reads "+5".
        holder.markView.setText("+" + item.getSingValue());
        holder.dateView.setText(item.getSingDate());

        return view;
    }

    /**
     * Holds the mark and date views of one sign-in row.
     */
    class SigninViewHolder {

        private TextView markView;


        private TextView dateView;

    }
}
