/*
 * Lets the user narrow a member list by a time range and a name, then hands the choice back to the
 * calling screen as an activity result. The range comes either from the 7 and 30 day preset
 * buttons or from two date-time pickers. Each picker checks its value against the captured now and
 * the other end of the range, and a valid pick clears the preset. tv_screen packs the filter into
 * a result with reSearch "1", while the title back button and the hardware back key return
 * reSearch "0". All three then call clearAppData.
 */
package com.rennofen.store.ui.turnover.activity;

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
 * Description：会员筛选
 */

public class MemberScreenActivity extends BaseActivity {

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
     * Times are kept to the minute, and tv_screen appends ":00" for the seconds when it builds the
     * result.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Captured once when the activity is created. Every "current time" check and every preset end
     * time uses this value, not the clock at the moment of the tap.
     */
    private Date now = new Date();
    /**
     * 过去多少天时间选择
     */
    private String timeFilter = "";


    /**
     * 时间标签
     *
     * @param position 选中的标签
     */
    private void updateTimeButtons(int position) {
        // The selected button gets orange text and the selected stroke background; the rest get
        // black text and the plain stroke. A position with no button, such as 8, leaves both
        // unselected.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_screen;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("会员筛选");
        // The end label starts at now, so the start picker always has an end time to compare with
        // and the filter always has an end value.
        tvOverTime.setText(dateFormat.format(now));
        updateTimeButtons(8);//默认不选中（全部）
        etSearch.setHint("请输入会员名称");
        // The title is hidden and the search bar is shown, so the search field takes the title's
        // place in the header.
        tvTitle.setVisibility(View.GONE);
        rlSearch.setVisibility(View.VISIBLE);
    }

    public String getDateDaysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        // Subtracts whole days from the current day of year, using the clock at call time rather
        // than the now field. Calendar is lenient by default, so a day at or below zero rolls back
        // into the previous year: 7 days back from day 3 lands in late December. The hour and
        // minute of the call are kept.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - days);
        Date d = calendar.getTime();
        return dateFormat.format(d);
    }

    @OnClick({R.id.title_return, R.id.rl_startTime, R.id.rl_endTime, R.id.tv_screen, R.id.tv_reset, R.id.tv_seven, R.id.tv_thirty})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                // Result code 1 with reSearch "0" marks a plain exit, in contrast to the "1" sent
                // by tv_screen.
                Intent intent = new Intent();
                intent.putExtra("reSearch", "0");
                setResult(1, intent);
                clearAppData();
                break;
            case R.id.rl_startTime://开始时间
                showDateDialog(new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String day, String hour, String minute) {
                        String timeString = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                        // A start pick is rejected with a toast if compareDateTime returns 1
                        // against now or against the end label. Otherwise it replaces the start
                        // label and drops any preset, because a hand-picked range no longer stands
                        // for 7 or 30 days.
                        if (1 == StringUtils.compareDateTime(timeString, dateFormat.format(now))) {
                            showToast("开始时间不能大于当前时间");
                        } else if (1 == StringUtils.compareDateTime(timeString, tvOverTime.getText().toString().trim())) {
                            showToast("开始时间不能大于结束时间");
                        } else {
                            timeFilter = "";
                            updateTimeButtons(8);
                            tvStartTime.setText(timeString);
                        }
                    }
                });
                break;
            case R.id.rl_endTime://结束时间
                showDateDialog(new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String day, String hour, String minute) {
                        String timeString = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                        if (1 == StringUtils.compareDateTime(timeString, dateFormat.format(now))) {
                            showToast("结束时间不能大于当前时间");
                        } else if (!"设置时间".equals(tvStartTime.getText().toString().trim())
                                && 1 == StringUtils.compareDateTime(tvStartTime.getText().toString().trim(), timeString)) {
                            showToast("结束时间不能小于开始时间");
                        } else {
                            timeFilter = "";
                            updateTimeButtons(8);
                            tvOverTime.setText(timeString);
                        }
                    }
                });
                break;
            case R.id.tv_seven:
                // With a preset, the time extra becomes "7", button 0 is styled as selected, and
                // the range runs from seven days before the tap to the captured now.
                timeFilter = "7";
                updateTimeButtons(0);
                tvStartTime.setText(getDateDaysAgo(7));
                tvOverTime.setText(dateFormat.format(now));
                break;
            case R.id.tv_thirty:
                timeFilter = "30";
                updateTimeButtons(1);
                tvStartTime.setText(getDateDaysAgo(30));
                tvOverTime.setText(dateFormat.format(now));
                break;
            case R.id.tv_screen://筛选
                // The labels hold yyyy-MM-dd HH:mm, so adding ":00" gives a time with seconds. If
                // the start still reads 设置时间, both times and the preset are sent empty and only
                // the name filters.
                String startTime = tvStartTime.getText().toString().trim() + ":00";
                String endTime = tvOverTime.getText().toString().trim() + ":00";
                String name = etSearch.getText().toString().trim();
                if ("设置时间".equals(tvStartTime.getText().toString().trim())) {//开始时间
                    timeFilter = "";
                    startTime = "";
                    endTime = "";
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("reSearch", "1");
                resultIntent.putExtra("time", timeFilter);//过去时间
                resultIntent.putExtra("startTime", startTime);//开始时间
                resultIntent.putExtra("endTime", endTime);//结束时间
                resultIntent.putExtra("name", name);//搜索词
                setResult(1, resultIntent);
                clearAppData();
                break;
            case R.id.tv_reset://重置
                // Reset leaves timeFilter as it is, but tv_screen empties it anyway because the
                // start label now reads 设置时间. The search text is also left unchanged.
                updateTimeButtons(8);
                tvStartTime.setText("设置时间");
                tvOverTime.setText(dateFormat.format(now));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled the same way as the title back button, and returning true keeps the key from
        // reaching super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("reSearch", "0");
            setResult(1, intent);
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示日期选择对话框
     */
    private void showDateDialog(final CouponTimeDialog.OnTimeSelectListener listener) {
        // The listener passed in decides what a pick does. The dialog is cancelable, so back can
        // dismiss it, and its width is set through setDialogWidth after show.
        CouponTimeDialog couponTimeDialog = new CouponTimeDialog(this, listener, R.style.auth_dialog);
        couponTimeDialog.setCancelable(true);
        couponTimeDialog.show();
        setDialogWidth(couponTimeDialog);
    }
}
