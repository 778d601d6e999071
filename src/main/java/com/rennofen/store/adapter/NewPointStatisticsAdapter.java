/*
 * Shows point entries in a list whose rows are grouped under sticky month headers. Each row is one
 * PointStatisticsModel that getView draws as the body. From that same model's yearMonth, the
 * StickyListHeadersAdapter methods getHeaderId and getHeaderView derive a group key and a header.
 * The data list is the only shared state. setData and appendData change it and then refresh, while
 * setDataWithoutRefresh changes it silently, so the caller must call notifyDataSetChanged itself.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.PointStatisticsModel;
import com.rennofen.store.widget.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewPointStatisticsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    /**
     * Starts empty, so getCount is 0 before any data arrives; setData and setDataWithoutRefresh
     * replace this reference with the caller's own list rather than a copy.
     */
    private List<PointStatisticsModel> data = new ArrayList<>();

    public NewPointStatisticsAdapter(Context context) {
        this.context = context;
    }


    public void appendData(List<PointStatisticsModel> data) {
        int start = this.data.size();
        this.data.addAll(data);
        this.notifyDataSetChanged();

    }

    public void setData(List<PointStatisticsModel> data) {
        // Later changes the caller makes to this list show up at the next refresh; a null list
        // makes getCount throw.
        this.data = data;
        notifyDataSetChanged();
    }

    // Replaces the list without refreshing the view
    public void setDataWithoutRefresh(List<PointStatisticsModel> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BodyHolder bodyHolder;
        // A fresh row is inflated only when none is recycled; the holder is stored in the view's
        // tag so reused rows skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_point_statistics,parent, false);
            bodyHolder = new BodyHolder(convertView);
            convertView.setTag(bodyHolder);
        }else {
            bodyHolder = (BodyHolder) convertView.getTag();
        }

        PointStatisticsModel detailModel = data.get(position);
        if (detailModel != null) {
            bodyHolder.createTimeTV.setText(detailModel.createTime);
            bodyHolder.memberNameTV.setText(detailModel.targetName);
            // happenType strings "0" to "4" map to 0 to 4. Any other value leaves -1, so no case
            // below runs, and the label and value keep whatever a recycled row last showed. A null
            // happenType throws in the string switch.
            int orderStatusEnumByStatus = -1;
            switch (detailModel.happenType) {
                case "0":
                    orderStatusEnumByStatus = 0;
                    break;
                case "1":
                    orderStatusEnumByStatus = 1;
                    break;
                case "2":
                    orderStatusEnumByStatus = 2;
                    break;
                case "3":
                    orderStatusEnumByStatus = 3;
                    break;
                case "4":
                    orderStatusEnumByStatus = 4;
                    break;
            }
            // Cases 0 and 1 show the value after a minus sign in black_222222, and cases 2 to 4
            // show it after a plus sign in color_FFFFC73C. For example, happenType "2" with
            // integralValue 50 shows "+50".
            switch (orderStatusEnumByStatus) {
                case 0:
                    bodyHolder.operationTV.setText("签到");
                    bodyHolder.integralValueTV.setText("-" + detailModel.integralValue);
                    bodyHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.black_222222));
                    break;
                case 1:
                    bodyHolder.operationTV.setText("赠送");
                    bodyHolder.integralValueTV.setText("-" + detailModel.integralValue);
                    bodyHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.black_222222));
                    break;
                case 2:
                    bodyHolder.operationTV.setText("转入");
                    bodyHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.color_FFFFC73C));
                    bodyHolder.integralValueTV.setText("+" + detailModel.integralValue);
                    break;
                case 3:
                    bodyHolder.operationTV.setText("打卡");
                    bodyHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.color_FFFFC73C));
                    bodyHolder.integralValueTV.setText("+" + detailModel.integralValue);
                    break;
                case 4:
                    bodyHolder.operationTV.setText("平台充值");
                    bodyHolder.integralValueTV.setTextColor(context.getResources().getColor(R.color.color_FFFFC73C));
                    bodyHolder.integralValueTV.setText("+" + detailModel.integralValue);
                    break;
            }
        }

        return convertView;
    }


    @Override
    public long getHeaderId(int position) {
            // Rows with equal yearMonth share one id, which is what groups them under one header;
            // yearMonth must be all digits or parseLong throws NumberFormatException.
            return Long.parseLong(data.get(position).yearMonth);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeadHolder headHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_point_statistics_header, parent, false);
                headHolder = new HeadHolder(convertView);
                convertView.setTag(headHolder);
            } else {
                headHolder = (HeadHolder) convertView.getTag();
            }

            PointStatisticsModel detailModel = data.get(position);
            // The first four characters of yearMonth become the year and the rest become the
            // month, each followed by its unit character; a yearMonth shorter than four characters
            // throws here.
            headHolder.tv_date.setText(detailModel.yearMonth.substring(0, 4) + "年" + detailModel.yearMonth.substring(4, detailModel.yearMonth.length()) + "月");
            // addIntegral and expensesIntegral are shown as given, each followed by 分.
            headHolder.tv_insertValue.setText("新增：" + detailModel.addIntegral+"分");
            headHolder.tv_zcValue.setText("支出：" + detailModel.expensesIntegral+"分");
            return convertView;

    }


    class HeadHolder {
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_insertValue)
        TextView tv_insertValue;
        @Bind(R.id.tv_zcValue)
        TextView tv_zcValue;

        public HeadHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class BodyHolder {
        @Bind(R.id.createTimeTV)
        TextView createTimeTV;
        @Bind(R.id.memberNameTV)
        TextView memberNameTV;
        @Bind(R.id.integralValueTV)
        TextView integralValueTV;
        @Bind(R.id.operationTV)
        TextView operationTV;
        public BodyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
