/*
 * Lists members grouped by date. Each row shows the name, date and mobile number, and the first
 * row of each date run also shows a header with the date and a total count followed by 人.
 * isNewDateGroup compares a row's date string with the previous row's date, so members must be
 * sorted by date for each date to get a single header.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.MyMemberModel;

public class MemberAdapter  extends BaseListAdapter2<MyMemberModel> {
    public MemberAdapter(Context context) {
        super(context);
    }
    /**
     * Position 0 always starts a group. A negative position, a null neighbour, or a null date on
     * either row returns false. For example, dates X, X, Y give true, false, true.
     */
    private boolean isNewDateGroup(int position) {
        if (position == 0) {
            return true;
        } else if (position < 0) {
            return false;
        }
        MyMemberModel item = (MyMemberModel) getItem(position);
        MyMemberModel preItem = (MyMemberModel) getItem(position - 1);
        if (item == null || preItem == null) {
            return false;
        }

        String curDate = item.getDate();

        String preDate = preItem.getDate();
        if (preDate == null || curDate == null) {
            return false;
        }

        return !(curDate).equals(preDate);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MemberHolder holder;
        if (convertView == null) {
            holder = new MemberHolder();
            convertView=View.inflate(context,R.layout.item_member,null);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.dateView=(TextView) convertView.findViewById(R.id.tv_date);
            holder.totalView = (TextView) convertView.findViewById(R.id.tv_totalCount);
            holder.nameView=(TextView)convertView.findViewById(R.id.tv_name);
            holder.mobileView = (TextView) convertView.findViewById(R.id.tv_mobile);
            holder.headLayout=(RelativeLayout) convertView.findViewById(R.id.rl_head);
            convertView.setTag(holder);
        } else {
            holder = (MemberHolder) convertView.getTag();
        }
        MyMemberModel model=items.get(position);
        holder.nameView.setText(model.getMemberName());
        // Concatenating with "" turns a null date into the text "null" instead of passing null to
        // setText.
        holder.timeView.setText(""+model.getDate());
        holder.mobileView.setText(model.getMemberMobile());

        // The header shows the total count stored on the group's first row. It is hidden in the
        // other branch because a reused view may have shown a header before.
        if (isNewDateGroup(position)) {
            holder.dateView.setText(model.getDate());
            holder.totalView.setText(model.getTotalCount()+"人");
            holder.headLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
    class MemberHolder{
        private RelativeLayout headLayout;
        private TextView dateView,totalView,nameView,timeView,mobileView;
    }
}
