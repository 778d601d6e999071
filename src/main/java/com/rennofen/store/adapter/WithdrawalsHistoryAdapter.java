/*
 * Renders withdrawal history records from the inherited items list as rows showing time, account
 * type, amount and state. getView reuses a row through the holder in its tag, then sets every
 * field on each bind, so no value from a previous record survives reuse. Account type 1 reads as a
 * personal account and any other value as a business account. State 1 reads as in progress,
 * coloured orange_de8569, and any other state reads as completed, coloured orange_f2cb81.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.WithdrawalsHistoryModel;

public class WithdrawalsHistoryAdapter extends BaseListAdapter2<WithdrawalsHistoryModel.DatasBean> {

    public WithdrawalsHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_withdrawals_history, null);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WithdrawalsHistoryModel.DatasBean datasBean = items.get(position);
        // Appending "" turns the apply time into text whatever its type; a null value would show
        // as "null".
        viewHolder.timeText.setText(datasBean.getApplyTime() + "");
        // The amount is prefixed with the yuan sign and a space, so an amount of 12.5 shows as "¥
        // 12.5".
        viewHolder.moneyText.setText("¥ " + datasBean.getCashAmount());
        if (1 == datasBean.getAccountType()) {
            viewHolder.typeText.setText("个人账户");
        } else {
            viewHolder.typeText.setText("企业账户");
        }
        if (1 == datasBean.getState()) {
            viewHolder.stateText.setText("提现中");
            // The colour is set in both branches because rows are reused; setting it for only one
            // state would leave the previous record's colour on the other.
            viewHolder.stateText.setTextColor(ContextCompat.getColor(context, R.color.orange_de8569));
        } else {
            viewHolder.stateText.setText("提现完成");
            viewHolder.stateText.setTextColor(ContextCompat.getColor(context, R.color.orange_f2cb81));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView timeText;
        private TextView typeText;
        private TextView moneyText;
        private TextView stateText;
    }
}
