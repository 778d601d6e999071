/*
 * Collects search filters on one screen and hands them back to the activity that started it.
 * Tapping a pay or state tab stores a code in payType or stateType and restyles that tab group.
 * The 7- and 30-day shortcuts and the date picker fill the start and end labels, which are the
 * only record of the chosen range. The picker checks and the final result both read the range back
 * from those views. Back, the return button and tv_screen all set result code 1, and only the
 * reSearch extra, "1" or "0", tells the caller whether to search again.
 */
package com.rennofen.store.ui.turnover.activity;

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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TxFlowScreenActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cashier)
    TextView tvCashier;
    @Bind(R.id.tv_weixin)
    TextView tvWeixin;
    @Bind(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_overTime)
    TextView tvOverTime;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.et_search)
    EditText etSearch;


    /**
     * The id order fixes the index of each tab in highlightPayTab, so it must stay in step with
     * the indexes used next to the payType codes in onClick.
     */
    @Bind({R.id.tv_cashier, R.id.tv_weixin, R.id.tv_zhifubao})
    List<TextView> tvPayList;
    @Bind({R.id.tv_seven, R.id.tv_thirty})
    List<TextView> tvTimeList;
    @Bind({R.id.tv_receive, R.id.tv_refund})
    List<TextView> tvStateList;

    /**
     * Every date written into the start and end labels is formatted with this yyyy-MM-dd pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured once when the activity is created, so it acts as today for the end label and both
     * picker checks and does not advance while the screen stays open. getDateBeforeDays reads a
     * fresh Calendar instead.
     */
    private Date currentDate = new Date();
    /**
     * An empty code means no tab is chosen; it is sent as-is in the result, and reset returns both
     * codes to empty.
     */
    private String payType = "";
    private String stateType = "";
    private DateFormat ymdFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Gives the tab at index selected the orange text and the selected background, and restores
     * the plain style on the rest. An index outside the list, such as the 8 sent by reset, leaves
     * every tab plain.
     */
    private void highlightPayTab(int selected) {
        for (int i = 0; i < tvPayList.size(); i++) {
            if (i == selected) {
                tvPayList.get(i).setTextColor(ContextCompat.getColor(this, R.color.orange_f5d493));
                tvPayList.get(i).setBackgroundResource(R.drawable.export_stroke_corner_selector);
            } else {
                tvPayList.get(i).setTextColor(ContextCompat.getColor(this, R.color.black_222222));
                tvPayList.get(i).setBackgroundResource(R.drawable.export_stroke_corner);
            }
        }
    }

    /**
     * Same styling rule as highlightPayTab, applied to the two state tabs in tvStateList order.
     */
    private void highlightStateTab(int selected) {
        for (int i = 0; i < tvStateList.size(); i++) {
            if (i == selected) {
                tvStateList.get(i).setTextColor(ContextCompat.getColor(this, R.color.orange_f5d493));
                tvStateList.get(i).setBackgroundResource(R.drawable.export_stroke_corner_selector);
            } else {
                tvStateList.get(i).setTextColor(ContextCompat.getColor(this, R.color.black_222222));
                tvStateList.get(i).setBackgroundResource(R.drawable.export_stroke_corner);
            }
        }
    }

    /**
     * Same styling rule for the two range shortcuts; the picker callbacks pass 8 to unhighlight
     * both once a custom date is chosen.
     */
    private void highlightTimeTab(int selected) {
        for (int i = 0; i < tvTimeList.size(); i++) {
            if (i == selected) {
                tvTimeList.get(i).setTextColor(ContextCompat.getColor(this, R.color.orange_f5d493));
                tvTimeList.get(i).setBackgroundResource(R.drawable.export_stroke_corner_selector);
            } else {
                tvTimeList.get(i).setTextColor(ContextCompat.getColor(this, R.color.black_222222));
                tvTimeList.get(i).setBackgroundResource(R.drawable.export_stroke_corner);
            }
        }
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setVisibility(View.GONE);
        rlSearch.setVisibility(View.VISIBLE);
        tvOverTime.setText(dateFormat.format(currentDate));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txflow_screen;
    }

    /**
     * Subtracts days from today's day of year. Calendar is lenient by default, so zero or a
     * negative value rolls into the previous year. For example, day 5 minus 7 gives -2, which
     * resolves to the third-to-last day of the prior year.
     */
    public String getDateBeforeDays(int days){
        Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR,calendar.get(Calendar.DAY_OF_YEAR)-days);
        Date date=calendar.getTime();
        return dateFormat.format(date);
    }

    @OnClick({R.id.rl_overTime, R.id.rl_startTime, R.id.title_return, R.id.tv_cashier, R.id.tv_weixin, R.id.tv_zhifubao, R.id.tv_seven, R.id.tv_thirty, R.id.tv_screen,R.id.tv_receive,R.id.tv_refund,R.id.tv_reset})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears both codes, every tab highlight and the start date. tvOverTime keeps its
            // current text, but because the start shows the placeholder again, tv_screen will send
            // both dates empty.
            case R.id.tv_reset:
                payType = stateType = "";
                highlightPayTab(8);
                highlightTimeTab(8);
                highlightStateTab(8);
                tvStartTime.setText("设置时间");
                break;
            // State codes are "1" for tv_receive and "2" for tv_refund; choosing one replaces the
            // other in stateType.
            case R.id.tv_receive:
                stateType = "1";
                highlightStateTab(0);
                break;
            case R.id.tv_refund:
                stateType = "2";
                highlightStateTab(1);
                break;
            // Pay codes "10", "20" and "30" go out in the type extra; each index passed to
            // highlightPayTab is that tab's position in tvPayList.
            case R.id.tv_cashier:
                payType = "10";
                highlightPayTab(0);
                break;
            case R.id.tv_weixin:
                payType = "20";
                highlightPayTab(1);
                break;
            case R.id.tv_zhifubao:
                payType = "30";
                highlightPayTab(2);
                break;
            // A shortcut sets both ends of the range: the start from getDateBeforeDays and the end
            // from currentDate, overwriting any date picked earlier.
            case R.id.tv_seven:
                highlightTimeTab(0);
                tvStartTime.setText(getDateBeforeDays(7));
                tvOverTime.setText(dateFormat.format(currentDate));
                break;
            case R.id.tv_thirty:
                highlightTimeTab(1);
                tvStartTime.setText(getDateBeforeDays(30));
                tvOverTime.setText(dateFormat.format(currentDate));
                break;
            case R.id.rl_startTime:
                // The picked start is refused with a toast when compareDates returns 1 against
                // today or against the end label. Otherwise it is shown and the shortcut highlight
                // is cleared, since the range is now custom.
                showDatePickerDialog(new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String day,String hour,String minute) {
                        String time = year + "-" + month + "-" + day;
                        if (1 ==StringUtils.compareDates(time, dateFormat.format(currentDate))) {
                            showToast("开始时间不能大于当前时间");
                        }else if(1 ==StringUtils.compareDates(time,tvOverTime.getText().toString().trim())) {
                            showToast("开始时间不能大于结束时间");
                        }else{
                            highlightTimeTab(8);
                            tvStartTime.setText(time);
                        }

                    }
                });
                break;
            case R.id.rl_overTime:
                showDatePickerDialog(new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String day,String hour,String minute) {
                        String time = year + "-" + month + "-" + day;
                        // A picked end date is checked against today and the start date shown.
                        if (1 ==StringUtils.compareDates(time, dateFormat.format(currentDate))) {
                            showToast("结束时间不能大于当前时间");
                        }else if(!"设置时间".equals(tvStartTime.getText().toString().trim())
                                && 1 ==StringUtils.compareDates(tvStartTime.getText().toString().trim(),time)) {
                            showToast("结束时间不能小于开始时间");
                        }else{
                            highlightTimeTab(8);
                            tvOverTime.setText(time);
                        }
                    }
                });
                break;
            case R.id.tv_screen:
                // While the start still shows the placeholder, both dates are blanked, so an end
                // date alone never narrows the search.
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvOverTime.getText().toString().trim();
                String searchStr = etSearch.getText().toString().trim();
                if ("设置时间".equals(tvStartTime.getText().toString().trim())) {
                    startTime = "";
                    endTime = "";
                }
                // Extras sent back: type and state are the codes or empty, startTime and endTime
                // are yyyy-MM-dd text or empty, and orderSn is the trimmed search text.
                Intent intent = new Intent();
                intent.putExtra("reSearch", "1");
                intent.putExtra("type", payType);
                intent.putExtra("state", stateType);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("orderSn", searchStr);
                // Result code 1 is shared with the cancel paths; the caller tells them apart only
                // through reSearch.
                setResult(1, intent);
                clearAppData();
                break;
            case R.id.title_return:
                intent = new Intent();
                intent.putExtra("reSearch", "0");
                setResult(1, intent);
                clearAppData();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the hardware back key exactly like title_return. Returning true keeps the key
        // from reaching super.onKeyDown.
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
     * Both date fields open this dialog, and the chosen date reaches the screen only through the
     * listener passed in; setCancelable(true) lets the user dismiss it.
     */
    private void showDatePickerDialog(CouponTimeDialog.OnTimeSelectListener timeSelectListener) {
        Dialog dialog = new CouponTimeDialog(this,timeSelectListener, R.style.auth_dialog);
        dialog.setCancelable(true);
        dialog.show();
        showBottomDialog(dialog);
    }


}
