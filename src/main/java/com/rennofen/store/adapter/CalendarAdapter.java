/*
 * Backs a calendar grid of CalendarDate cells, showing each day number and circling days that have
 * a sign record. getView shows only days of the current month. For those it first restores the
 * background captured when the holder was built. Then, if setDaySigns supplied records, it swaps
 * in the sign circle for any record whose date string's third dash-separated part equals the day.
 * Both setters replace data without calling notifyDataSetChanged, so the caller must refresh the
 * grid.
 */
package com.rennofen.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.CalendarDate;
import com.rennofen.store.mvp.model.SigninModel;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {

    private List<CalendarDate> dates = new ArrayList<>();
    private ArrayList<SigninModel.DatasBean.DaySignBean> daySigns;

    public CalendarAdapter(List<CalendarDate> dates) {
        this.dates = dates;
    }

    public void setDates(List<CalendarDate> dates) {
        this.dates = dates;
    }

    public List<CalendarDate> getDates () {
        return dates;
    }

    /**
     * Returns the same list object as getDates, so changes made through it change the adapter's
     * data.
     */
    public List<CalendarDate> getDatesCopy() {
        return dates;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the CalendarDate at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayViewHolder holder;
        CalendarDate date = dates.get(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_calendar, parent, false);
            holder = new DayViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder) convertView.getTag();
        }

        holder.dayText.setText(String.valueOf(date.getSolar().solarDay));

        if (dates.get(position).isInThisMonth()) {
            holder.dayText.setTextColor(Color.parseColor("#ffffff"));
            holder.dayText.setVisibility(View.VISIBLE);
            // Restoring the default background first matters because rows are reused; without it,
            // a circle from an earlier bind would stay on a day with no sign.
            holder.dayText.setBackground(holder.defaultBackground);
            if (null != daySigns) {
                for (SigninModel.DatasBean.DaySignBean daySignBean : daySigns) {
                    if (null != daySignBean) {
                        String dateStr = daySignBean.getSing_date();
                        if (null != dateStr) {
                            // A string like "x-x-07" splits into three parts whose last, "07",
                            // parses to 7 and matches a solarDay of 7.
                            String[] dateStrings = dateStr.split("-");
                            if (3 == dateStrings.length) {
                                String day = dateStrings[2];
                                // Only the day part is compared; the other two parts are not
                                // checked, and a non-numeric day part makes Integer.parseInt throw
                                // NumberFormatException.
                                if (date.getSolar().solarDay == Integer.parseInt(day)) {
                                    holder.dayText.setBackground(parent.getResources().getDrawable(R.drawable.calendar_sign_circle));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the cell occupying its slot in the grid.
            holder.dayText.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public static class DayViewHolder {

        private TextView dayText;
        private Drawable defaultBackground;

        public DayViewHolder(View itemView) {
            dayText = (TextView) itemView.findViewById(R.id.dayTV);
            // Captured once per inflated row, so getView can put back the original background
            // after a sign circle was set.
            defaultBackground = dayText.getBackground();
        }
    }

    public ArrayList<SigninModel.DatasBean.DaySignBean> getDaySigns() {
        return daySigns;
    }

    public void setDaySigns(ArrayList<SigninModel.DatasBean.DaySignBean> daySigns) {
        this.daySigns = daySigns;
    }
}
