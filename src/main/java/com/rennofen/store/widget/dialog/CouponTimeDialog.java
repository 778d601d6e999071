/*
 * Dialog with five wheels (year, month, day, hour and minute) for picking a coupon time, starting
 * from the current moment. onCreate sets the layout and runs initViews, which fills the string
 * lists from Calendar, wraps them in adapters, attaches both listeners and preselects the current
 * values. While a wheel moves, the matching selected* field and its highlight update; when the
 * year or month wheel stops, the day list is rebuilt for that month. Confirm passes the selected*
 * strings to the callback and closes the dialog. Selected values match the wheel texts: month,
 * day, hour and minute are two-digit zero-padded, while year is unpadded.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.widget.wheelview.MyWheelView;
import com.rennofen.store.widget.wheelview.OnWheelChangedListener;
import com.rennofen.store.widget.wheelview.OnWheelChangedListener2;
import com.rennofen.store.widget.wheelview.adapter.BankWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 优惠券简单的时间选择
 */
public class CouponTimeDialog extends Dialog implements View.OnClickListener{

    private Context context;
    /**
     * Each wheel's view id is the switch key in both listeners and must match the layout ids.
     */
    private MyWheelView yearWheel;
    private MyWheelView monthWheel;
    private MyWheelView dayWheel;
    private MyWheelView hourWheel;
    private MyWheelView minuteWheel;

    /**
     * Backing lists for the adapters; days is cleared and refilled by updateDays, the others are
     * only filled once.
     */
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> minutes = new ArrayList<>();

    private BankWheelAdapter yearAdapter;
    private BankWheelAdapter monthAdapter;
    private BankWheelAdapter dayAdapter;
    private BankWheelAdapter hourAdapter;
    private BankWheelAdapter minuteAdapter;

    /**
     * Holds the previous value if updateDays receives a month outside 1 to 12.
     */
    private int daysInMonth;


    /**
     * Raw Calendar values without padding, e.g. month 3 is "3".
     */
    private String curYear;
    private String curHour;
    private String curMinute;
    /**
     * Padded to match the wheel texts, so highlightSelected's string comparison finds the right
     * cell.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;
    private String selectedHour;
    private String selectedMinute;

    /**
     * Values are passed to every adapter and used by highlightSelected; setTextSize takes them as
     * sp.
     */
    private int selectedTextSize = 18;
    private int normalTextSize = 14;

    private int selectedTextColor = 0xFF707070;
    private int normalTextColor = 0xFF9C9C9C;

    private String curMonth;
    private String curDay;

    /**
     * Passed unchanged as the third BankWheelAdapter argument.
     */
    private int spareA = 0;
    private int spareB = 0;
    private int spareC = 0;
    private int spareD = 0;
    /**
     * Null with the one-argument constructor, in which case confirm only closes the dialog.
     */
    private OnTimeSelectListener callback;

    public CouponTimeDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * themeResId goes to Dialog's themed constructor.
     */
    public CouponTimeDialog(Context context, OnTimeSelectListener callback, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because it looks up every wheel with
        // findViewById.
        setContentView(R.layout.dialog_coupon_time_start);
        initViews();
    }

    private void fillYears() {
        // If the current year is N, the list runs from N through N+9, so index 0 is the current
        // year.
        int y = Integer.parseInt("" + curYear);
        for (int i = y; i < y + 10; i++) {
            years.add("" + i);
        }
    }


    private void fillMonths() {
        // "01" to "12": index i-1, so a 0-based Calendar.MONTH indexes the list directly.
        for (int i = 1; i <= 12; i++) {
            if (("" + i).length() == 1)
                months.add("0" + i);
            else
                months.add("" + i);
        }
    }

    private void fillHours() {
        // "00" to "23": index equals the hour.
        for (int i = 0; i < 24; i++) {
            if (("" + i).length() == 1)
                hours.add("0" + i);
            else
                hours.add("" + i);
        }
    }

    private void fillMinutes() {
        // "00" to "59": index equals the minute.
        for (int i = 0; i < 60; i++) {
            if (("" + i).length() == 1)
                minutes.add("0" + i);
            else
                minutes.add("" + i);
        }
    }

    /**
     * Fires while a wheel moves; it only records and highlights the value under the wheel, and
     * leaves day rebuilding to scrollFinishedListener.
     */
    private OnWheelChangedListener scrollingListener = new OnWheelChangedListener() {

        @Override
        public void onWheelChanged(MyWheelView wheel, int oldValue, int newValue) {
            String currentText;
            switch (wheel.getId()) {


                case R.id.wv_year:
                    // Reads the text at the wheel's current index, so the stored value is exactly
                    // the string shown.
                    currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                    selectedYear = currentText;
                    highlightSelected(selectedYear, yearAdapter);
                    break;

                case R.id.wv_month:
                    currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                    selectedMonth = currentText;
                    highlightSelected(selectedMonth, monthAdapter);
                    break;

                case R.id.wv_day:
                    currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                    selectedDay = currentText;
                    highlightSelected(selectedDay, dayAdapter);
                    break;

                case R.id.wv_hour:
                    currentText = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                    selectedHour = currentText;
                    highlightSelected(selectedHour, hourAdapter);
                    break;

                case R.id.wv_minute:
                    currentText = (String) minuteAdapter.getItemText(wheel.getCurrentItem());
                    selectedMinute = currentText;
                    highlightSelected(selectedMinute, minuteAdapter);
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Fires when a wheel stops; for year and month it also rebuilds the day wheel, since the day
     * count depends on both.
     */
    private OnWheelChangedListener2 scrollFinishedListener = new OnWheelChangedListener2() {


        @Override
        public void onScrollingStarted(MyWheelView wheel) {

        }

        @Override
        public void onScrollingFinished(MyWheelView wheel) {
            String currentText;
            switch (wheel.getId()) {

                case R.id.wv_year:
                    currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                    selectedYear = currentText;
                    highlightSelected(selectedYear, yearAdapter);
                    // Both selected strings parse as numbers, e.g. "02" becomes 2, so February of
                    // a non-leap year yields 28 days.
                    updateDays(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth));
                    // A fresh adapter over the refilled days list, showing three items.
                    dayAdapter = new BankWheelAdapter(context, days, 0, selectedTextSize, normalTextSize);
                    dayWheel.setVisibleItems(3);
                    dayWheel.setViewAdapter(dayAdapter);
                    // The day wheel returns to its first entry, "01".
                    dayWheel.setCurrentItem(0);
                    break;

                case R.id.wv_month:
                    currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                    selectedMonth = currentText;
                    highlightSelected(selectedMonth, monthAdapter);
                    updateDays(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth));
                    dayAdapter = new BankWheelAdapter(context, days, 0, selectedTextSize, normalTextSize);
                    dayWheel.setVisibleItems(3);
                    dayWheel.setViewAdapter(dayAdapter);
                    dayWheel.setCurrentItem(0);



                    break;

                case R.id.wv_day:
                    currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                    selectedDay = currentText;
                    highlightSelected(selectedDay, dayAdapter);
                    break;

                case R.id.wv_hour:
                    currentText = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                    selectedHour = currentText;
                    highlightSelected(selectedHour, hourAdapter);
                    break;

                case R.id.wv_minute:
                    currentText = (String) minuteAdapter.getItemText(wheel.getCurrentItem());
                    selectedMinute = currentText;
                    highlightSelected(selectedMinute, minuteAdapter);
                    break;


                default:
                    break;
            }
        }
    };


    /**
     * 按月份得出当月天数并填充日期列表，
     * 闰年按能被4整除且不能被100整除判断
     *
     * @param year
     * @param month
     */
    private void updateDays(int year, int month) {
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0);
        // Month 4 gives 30 and fills "01" to "30"; month 2 depends on the leap test above.
        switch (month){
            case 1:
                daysInMonth = 31;
                break;
            case 2:
                daysInMonth = isLeapYear ? 29 : 28;
                break;
            case 3:
                daysInMonth = 31;
                break;
            case 4:
                daysInMonth = 30;
                break;
            case 5:
                daysInMonth = 31;
                break;
            case 6:
                daysInMonth = 30;
                break;
            case 7:
                daysInMonth = 31;
                break;
            case 8:
                daysInMonth = 31;
                break;
            case 9:
                daysInMonth = 30;
                break;
            case 10:
                daysInMonth = 31;
                break;
            case 11:
                daysInMonth = 30;
                break;
            case 12:
                daysInMonth = 31;
                break;
        }
        // Clears the same list the current day adapter holds before refilling it.
        days.clear();
        for (int i = 1; i <= daysInMonth; i++) {
            if (("" + i).length() == 1)
                days.add("0" + i);
            else
                days.add("" + i);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // When ClickUtils.isFastClick reports true the tap is ignored, so a quick double
                // tap cannot send the time twice.
                if (ClickUtils.isFastClick()){
                    return;
                }
                // Sends, for example, ("N", "03", "07", "09", "05"), with N the unpadded year.
                if (callback != null)
                    callback.onTimeSelected(selectedYear, selectedMonth, selectedDay,selectedHour,selectedMinute);
                dismiss();
                break;

            case R.id.tv_cancel:
                if (ClickUtils.isFastClick()){
                    return;
                }
                dismiss();
                break;

            default:
                break;
        }
    }


    public void initViews() {
        // Read once; every wheel default and the day list come from this one moment.
        Calendar c = Calendar.getInstance();

        curYear = c.get(Calendar.YEAR) + "";
        // Calendar.MONTH is 0-based, so 1 is added to get 1 to 12.
        curMonth = (c.get(Calendar.MONTH) + 1) + "";
        curDay = c.get(Calendar.DATE) + "";

        curHour = c.get(Calendar.HOUR_OF_DAY) + "";

        curMinute = c.get(Calendar.MINUTE) + "";

        selectedYear = curYear + "";
        selectedMonth = curMonth + "";
        selectedDay = curDay + "";
        selectedHour = curHour;
        selectedMinute = curMinute;

        // Zero-pads single digits, e.g. "7" becomes "07", to match the list texts.
        if (curMonth.length() == 1)
            selectedMonth = "0" + curMonth;
        if (curDay.length() == 1)
            selectedDay = "0" + curDay;
        if (curHour.length() == 1)
            selectedHour = "0" + curHour;
        if (curMinute.length() == 1)
            selectedMinute = "0" + curMinute;


        yearWheel = (MyWheelView) findViewById(R.id.wv_year);
        monthWheel = (MyWheelView) findViewById(R.id.wv_month);
        dayWheel = (MyWheelView) findViewById(R.id.wv_day);
        hourWheel = (MyWheelView) findViewById(R.id.wv_hour);
        minuteWheel = (MyWheelView) findViewById(R.id.wv_minute);


        fillYears();
        fillMonths();
        // Fills days for the current year and month before the day adapter wraps the list.
        updateDays(Integer.parseInt(curYear), Integer.parseInt(curMonth));
        fillHours();
        fillMinutes();

        // All five adapters share the same text sizes; minute reuses spareD.
        yearAdapter = new BankWheelAdapter(context, years, spareA, selectedTextSize, normalTextSize);
        monthAdapter = new BankWheelAdapter(context, months, spareB, selectedTextSize, normalTextSize);
        dayAdapter = new BankWheelAdapter(context, days, spareC, selectedTextSize, normalTextSize);
        hourAdapter = new BankWheelAdapter(context, hours, spareD, selectedTextSize, normalTextSize);
        minuteAdapter = new BankWheelAdapter(context, minutes, spareD, selectedTextSize, normalTextSize);

        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        yearWheel.setViewAdapter(yearAdapter);
        monthWheel.setViewAdapter(monthAdapter);
        dayWheel.setViewAdapter(dayAdapter);
        hourWheel.setViewAdapter(hourAdapter);
        minuteWheel.setViewAdapter(minuteAdapter);

        // Each wheel gets both listeners: live updates while it moves, and the day rebuild when it
        // stops.
        yearWheel.addChangingListener(scrollingListener);
        yearWheel.addScrollingListener(scrollFinishedListener);
        monthWheel.addChangingListener(scrollingListener);
        monthWheel.addScrollingListener(scrollFinishedListener);
        dayWheel.addChangingListener(scrollingListener);
        dayWheel.addScrollingListener(scrollFinishedListener);
        hourWheel.addChangingListener(scrollingListener);
        hourWheel.addScrollingListener(scrollFinishedListener);
        minuteWheel.addChangingListener(scrollingListener);
        minuteWheel.addScrollingListener(scrollFinishedListener);

        //默认选中当前的月、日、时、分
        monthWheel.setCurrentItem(c.get(Calendar.MONTH));
        // Day list starts at "01", so the index is the date minus one; the year wheel is not set,
        // and its list begins at the current year.
        dayWheel.setCurrentItem(c.get(Calendar.DATE) - 1);
        // Hour and minute values equal their list indexes.
        hourWheel.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(c.get(Calendar.MINUTE));

    }

    private void highlightSelected(String curSelected, BankWheelAdapter adapter) {
        // Only the item views the adapter has created are restyled.
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            // Exact text match, e.g. selectedMonth "03" enlarges the cell reading "03" and resets
            // all others.
            if (curSelected.equals(currentText)) {
                textvew.setTextSize(selectedTextSize);
                textvew.setTextColor(selectedTextColor);
            } else {
                textvew.setTextSize(normalTextSize);
                textvew.setTextColor(normalTextColor);
            }
        }
    }

    /**
     * Receives the selection as shown on the wheels: the year unpadded, the other four two-digit
     * strings.
     */
    public interface OnTimeSelectListener {
        public void onTimeSelected(String year, String month, String day,String hour,String minute);
    }


}
