/*
 * Lets the user pick a time range and a member name for filtering pickup records, then returns
 * them to the caller as an activity result with code 1. The range is either a preset covering the
 * last 7 or 30 days up to now, tracked in dayRange and highlighted in tvTimeList, or two times
 * chosen from a CouponTimeDialog. Choosing a time by hand clears the preset. The filter tap sends
 * reSearch "1" together with time, startTime, endTime and name, while back or the back key sends
 * reSearch "0". The start text holds the placeholder "设置时间" until a start is chosen, and both the
 * filter step and the end-time check test for it.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.dialog.CouponTimeDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 自提记录筛选
 */

public class ExtractScreenActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_overTime)
    TextView tvOverTime;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind({R.id.tv_seven, R.id.tv_thirty})
    List<TextView> tvTimeList;
    /**
     * Formats every time shown in the two time texts; because the pattern stops at minutes, the
     * filter step appends ":00" for the seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Captured once when the activity is created, so "now" stays fixed for validation and presets
     * while the screen is open.
     */
    private Date currentDate = new Date();
    /**
     * Holds "7" or "30" while a preset is active and is empty otherwise; it is sent as the time
     * extra.
     */
    private String dayRange = ""; //默认不传值

    @Override
    @OnClick(value = {R.id.title_return, R.id.rl_startTime, R.id.rl_endTime, R.id.tv_screen, R.id.tv_reset, R.id.tv_seven, R.id.tv_thirty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return://返回
                // Result code 1 is used for both cancel and filter; only the reSearch extra tells
                // them apart.
                Intent intent = new Intent();
                intent.putExtra("reSearch", "0");
                setResult(1, intent);
                clearAppData();
                break;
            case R.id.rl_startTime: //开始时间
                showTimeDialog(new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String date, String hour, String minute) {
                        // The dialog values are joined as year-month-date hour:minute to match
                        // dateFormat so they can be compared with formatted times; the parts are
                        // concatenated as given, with no padding added here.
                        String searchTime = year + "-" + month + "-" + date + " " + hour + ":" + minute;
                        // Only a compareDateTime result of exactly 1 rejects the choice; any other
                        // result falls through to the next check.
                        if (1 == StringUtils.compareDateTime(searchTime, dateFormat.format(currentDate))) {
                            showToast("开始时间不能大于当前时间");
                        } else if (1 == StringUtils.compareDateTime(searchTime, tvOverTime.getText().toString().trim())) {
                            showToast("开始时间不能大于结束时间");
                        } else {
                            //取消选择天数的操作
                            dayRange = "";
                            // Position 8 matches neither list entry, so this removes the highlight
                            // from both day buttons.
                            highlightDayItem(8);
                            tvStartTime.setText(searchTime);
                        }
                    }
                });
                break;
            case R.id.rl_endTime: //结束时间
                showTimeDialog(new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String date, String hour, String minute) {
                        String searchTime = year + "-" + month + "-" + date + " " + hour + ":" + minute;
                        if (1 == StringUtils.compareDateTime(searchTime, dateFormat.format(currentDate))) {
                            showToast("结束时间不能大于当前时间");
                        } else if (!"设置时间".equals(tvStartTime.getText().toString().trim())
                                && 1 == StringUtils.compareDateTime(tvStartTime.getText().toString().trim(), searchTime)) {
                            showToast("结束时间不能小于开始时间");
                        } else {
                            //取消选择天数的操作
                            dayRange = "";
                            highlightDayItem(8);
                            tvOverTime.setText(searchTime);
                        }
                    }
                });
                break;
            case R.id.tv_screen://筛选
                // Appending seconds turns the yyyy-MM-dd HH:mm text into a full timestamp.
                String startTime = tvStartTime.getText().toString().trim() + ":00";
                String endTime = tvOverTime.getText().toString().trim() + ":00";
                String userName = etSearch.getText().toString().trim();

                // After a reset, dayRange may still hold a preset because reset leaves it alone;
                // this branch empties it together with both times, so only the name is sent.
                if ("设置时间".equals(tvStartTime.getText().toString().trim())) {
                    dayRange = "";
                    startTime = "";
                    endTime = "";
                }
                Intent intent2 = new Intent();
                intent2.putExtra("reSearch", "1");
                intent2.putExtra("time", dayRange);
                intent2.putExtra("startTime", startTime);
                intent2.putExtra("endTime", endTime);
                intent2.putExtra("name", userName);
                setResult(1, intent2);
                clearAppData();
                break;
            case R.id.tv_reset: //重置
                // Reset restores the start placeholder and sets the end to the captured now,
                // leaving dayRange for the filter step to clear.
                highlightDayItem(8);
                tvStartTime.setText("设置时间");
                tvOverTime.setText(dateFormat.format(currentDate));
                break;
            case R.id.tv_seven:
                // Each preset sets dayRange and highlights its own index: 0 for seven and 1 for
                // thirty, matching the order of tvTimeList.
                dayRange = "7";
                highlightDayItem(0);
                String seven = getDaysAgoText(7);
                tvStartTime.setText(seven);
                tvOverTime.setText(dateFormat.format(currentDate));
                break;
            case R.id.tv_thirty:
                dayRange = "30";
                highlightDayItem(1);
                String thirty = getDaysAgoText(30);
                tvStartTime.setText(thirty);
                tvOverTime.setText(dateFormat.format(currentDate));
                break;
        }
    }

    /**
     * Subtracts the given number of days from DAY_OF_YEAR on a fresh Calendar of the current
     * moment rather than on currentDate. Calendar is lenient by default, so a result below 1 rolls
     * into the previous year: on day 3, subtracting 7 gives -4, which normalises to late December.
     */
    public String getDaysAgoText(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - day);
        String startTime = dateFormat.format(calendar.getTime());
        return startTime;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down sends reSearch "0", like the back control, before clearAppData; every
        // other key or action gets the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Intent intent = new Intent();
            intent.putExtra("reSearch", "0");
            setResult(1, intent);
            clearAppData();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);

        tvTitle.setText("会员筛选");
        // The end time starts at the captured now.
        tvOverTime.setText(dateFormat.format(currentDate));
        // Neither preset is highlighted at first.
        highlightDayItem(8);
        etSearch.setHint("请输入会员名称");
        // The title text is set but then hidden, and the search row is shown in its place.
        tvTitle.setVisibility(View.GONE);
        rlSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_screen;
    }

    /**
     * 根据天数高亮显示的View
     */
    private void highlightDayItem(int position) {
        // Any position outside 0 to size-1, such as 8, leaves every item in the normal style.
        for (int i = 0; i < tvTimeList.size(); i++) {
            if (i == position) {
                tvTimeList.get(i).setTextColor(ContextCompat.getColor(this, R.color.orange_f5d493));
                tvTimeList.get(i).setBackgroundResource(R.drawable.export_stroke_corner_selector);
            } else {
                tvTimeList.get(i).setTextColor(ContextCompat.getColor(this, R.color.black_222222));
                tvTimeList.get(i).setBackgroundResource(R.drawable.export_stroke_corner);
            }
        }
    }

    private void showTimeDialog(CouponTimeDialog.OnTimeSelectListener listener) {
        // The listener passed in decides what a selection does; this method only shows a
        // cancelable dialog with that listener.
        Dialog dialog = new CouponTimeDialog(this, listener, R.style.auth_dialog);
        dialog.setCancelable(true);
        dialog.show();
        setDialogWidth(dialog);
    }
}
