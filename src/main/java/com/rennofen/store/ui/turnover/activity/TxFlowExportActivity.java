/*
 * Lets the user pick a date range and an email address, then asks ExportPresenter to send that
 * range's data to the mailbox. The "flag" intent extra picks one of two modes: an empty flag
 * exports transaction records, and any other value exports member records with relabelled texts.
 * The range comes either from the 7 and 30 day tabs, which fill both dates and record exportDays,
 * or from date pickers, which validate the pick and reset exportDays to 0. The export click checks
 * the inputs, then calls exportOrders or exportOrdersByRange. When a response arrives, showExport
 * stores the email, and initViews prefills it next time.
 */
package com.rennofen.store.ui.turnover.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannedString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.ExportPresenter;
import com.rennofen.store.mvp.model.ExportModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.view.ExportView;
import com.rennofen.store.widget.dialog.CouponTimeDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 交易流水导出(和会员信息导出)
 */

public class TxFlowExportActivity extends BaseMvpActivity<ExportPresenter> implements ExportView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_overTime)
    TextView tvOverTime;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.tv_export)
    TextView tvExport;
    @Bind(R.id.tv_choosetime)
    TextView tvChooseTime;
    @Bind({R.id.tv_seven, R.id.tv_thirty})
    List<TextView> tvList;
    /**
     * Stays empty unless the launching intent carries a "flag" extra; every mode branch tests it
     * with StringUtils.isEmpty.
     */
    private String exportFlag = "";

    private int exportDays = 0;//0表示从结束时间到到开始时间; 7表示7天以前, 30表示30天以前
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//用于获取当前时间
    /**
     * Fixed at creation; the tab handlers format it as-is, while both picker callbacks replace it
     * with a fresh Date before comparing.
     */
    private Date today = new Date();

    /**
     * Highlights the tab at index selected and resets every other one; an index outside the list,
     * such as 5 with two tabs, matches none and so clears all highlights.
     */
    private void selectTab(int selected){
        for (int i=0; i<tvList.size(); i++){
            if (i==selected){
                tvList.get(i).setTextColor(ContextCompat.getColor(this,R.color.orange_f5d493));
                tvList.get(i).setBackgroundResource(R.drawable.export_stroke_corner_selector);
            } else{
                tvList.get(i).setTextColor(ContextCompat.getColor(this,R.color.black_222222));
                tvList.get(i).setBackgroundResource(R.drawable.export_stroke_corner);
            }
        }
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        selectTab(5);//不选中任何快捷选项
        // Only the end date gets a default; the start field keeps its layout text until a tab or
        // the start picker sets it, and the export click rejects the start while it still reads
        // 设置时间.
        tvOverTime.setText(dateFormat.format(today));//设置默认结束日期
        if( null != getIntent().getExtras() && getIntent().getExtras().containsKey("flag")){
            exportFlag = getIntent().getExtras().getString("flag");
        }
        if (StringUtils.isEmpty(exportFlag)){
            tvTitle.setText("流水导出");//当前页面是导出交易流水
        } else {
            tvTitle.setText("会员导出");//当前页面是导出会员信息
            tvExport.setText("导出会员");
            tvChooseTime.setText("选择加入时间");
            SpannableString ss = new SpannableString("请填写导出会员的电子邮箱");
            etEmail.setHint(new SpannedString(ss));
        }
        // Prefills the address that showExport saved after an earlier export response.
        if (!StringUtils.isEmpty(PrefsHelper.getString2(this, "USER", "exportEmail"))){
            etEmail.setText(PrefsHelper.getString2(this, "USER", "exportEmail"));
        }
    }
    /*导出失败, 提示服务器连接失败*/
    @Override
    public void onExportDone() {
        showToast("服务器连接失败，请稍后再试");
    }

    @OnClick({R.id.tv_seven, R.id.tv_thirty, R.id.rl_startTime, R.id.rl_endTime, R.id.tv_export, R.id.title_return})
    @Override
    public void onClick(View v) {
        // All six bound views share this handler, so the view id alone decides the action.
        switch (v.getId()){
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_seven:
                // exportDays goes to the presenter alongside the two dates; picking either date by
                // hand later resets it to 0.
                exportDays = 7;
                selectTab(0);
                // For example, if today is day 40 of the year, formatDaysAgo(7) gives day 33 in
                // yyyy-MM-dd form.
                tvStartTime.setText(formatDaysAgo(7));//设置默认开始日期
                tvOverTime.setText(dateFormat.format(today));
                if (StringUtils.isEmpty(exportFlag)){
                    tvExplain.setText("近7天的流水将以Excel表格方式发送至邮箱");//当前页面是导出交易流水
                } else {
                    tvExplain.setText("近7天的会员信息将以Excel表格方式发送至邮箱");//当前页面是导出会员信息
                }
                tvExplain.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_thirty:
                exportDays = 30;
                selectTab(1);
                tvStartTime.setText(formatDaysAgo(30));
                tvOverTime.setText(dateFormat.format(today));
                if (StringUtils.isEmpty(exportFlag)){
                    tvExplain.setText("近30天的流水将以Excel表格方式发送至邮箱");
                } else {
                    tvExplain.setText("近30天的会员信息将以Excel表格方式发送至邮箱");
                }
                tvExplain.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_startTime:
                showDatePicker(new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String day, String hour, String minute) {
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd");//用于获取当前时间
                        today = new Date();
                        tvExplain.setVisibility(View.GONE);
                        // Built without padding, so month and day appear exactly as the dialog
                        // supplies them; the parser and compareDate both receive this same string.
                        String todayDate = year + "-" + month + "-" + day;
                        int difference = 0;
                        try {
                            Date date1=dateParser.parse(todayDate);
                            Date date2=dateParser.parse(tvOverTime.getText().toString().trim());
                            // The millisecond gap divided by 86,400,000 gives whole days with the
                            // sign dropped: a start 100 days before the end date yields 100 and is
                            // rejected below, while a parse failure leaves it at 0.
                            difference=Math.abs(Integer.parseInt(""+(date1.getTime()-date2.getTime())/(24*3600*1000)));
                        } catch (Exception e){
                        }
                        Logger.logInfo("difference--------"+difference);
                        // Three checks run in order, against today, the current end date and the
                        // 90-day limit; the first that fails shows a toast and returns, leaving
                        // the start text, tab highlight and exportDays unchanged.
                        if (1 == StringUtils.compareDate(todayDate, dateFormat.format(today))){
                            showToast("开始时间不能大于当前时间");
                            return;
                        }
                        if (1 == StringUtils.compareDate(todayDate, tvOverTime.getText().toString().trim())){
                            showToast("开始时间不能大于结束时间");
                            return;
                        }
                        if (difference > 90){
                            showToast("最多可导出三个月账单");
                            return;
                        }
                        // A hand-picked start no longer matches a quick tab, so highlights are
                        // cleared and exportDays returns to 0, the explicit-range value.
                        selectTab(5);//不选中任何快捷选项
                        exportDays = 0;
                        tvStartTime.setText(todayDate);
                    }
                });
                break;
            case R.id.rl_endTime:
                showDatePicker(new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String day, String hour, String minute) {
                        tvExplain.setVisibility(View.GONE);
                        String todayDate = year + "-" + month + "-" + day;
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd");//用于获取当前时间
                        today = new Date();
                        // A future end, or one before a start already set, is rejected here.
                        if (1 == StringUtils.compareDate(todayDate, dateFormat.format(today))){
                            showToast("结束时间不能大于 当前时间");
                            return;
                        }
                        // The start comparison is skipped while the start field still shows the
                        // 设置时间 text, since that text is no date, so an end can be picked before
                        // any start.
                        if (!"设置时间".equals(tvStartTime.getText().toString().trim())
                                && 1 == StringUtils.compareDate(tvStartTime.getText().toString().trim(), todayDate)){
                            showToast("结束时间不能小于开始时间");
                            return;
                        }
                        selectTab(5);//不选中任何快捷选项
                        exportDays = 0;
                        tvOverTime.setText(todayDate);
                    }
                });
                break;
            case R.id.tv_export:
                // Validation stops at the first failure in this order: empty email, malformed
                // email, start never set; the end date needs no check because initViews always
                // fills it.
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvOverTime.getText().toString().trim();
                String email = etEmail.getText().toString().trim();

                if (StringUtils.isEmpty(email)){
                    showToast("请填写邮箱");
                    return;
                }
                if (!StringUtils.isEmail(email)){
                    showToast("请填写正确的邮箱");
                    return;
                }
                if ("设置时间".equals(startTime)){
                    showToast("请设置开始时间");
                    return;
                }
                if (StringUtils.isEmpty(exportFlag)){
                    // The store id comes from preferences, defaulting to 0 when none is saved;
                    // both presenter calls take the same arguments, and only the mode decides
                    // which one runs.
                    presenter.exportOrders(PrefsHelper.getInt2(this, "store", "storeId", 0), email, exportDays, startTime, endTime);
                } else {
                    presenter.exportOrdersByRange(PrefsHelper.getInt2(this, "store", "storeId", 0), email, exportDays, startTime, endTime);
                }

                break;

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and runs the same clearAppData as the title return button, so
        // super.onKeyDown is not reached for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected ExportPresenter createPresenter() {
        return new ExportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txflow_export;
    }
    public String formatDaysAgo(int day){
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day-of-year below 1 rolls back into the previous
        // year: on day 3, subtracting 30 gives -27, which resolves to a day late in the year
        // before.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - day);
        Date date = calendar.getTime();
        // Uses the shared dateFormat, so the result matches the yyyy-MM-dd text the pickers and
        // comparisons work with.
        return dateFormat.format(date);
    }
    /**
     * Used only by the start picker to turn both date strings into Date values for the day gap;
     * field initializers run before any callback, so declaring it here still works.
     */
    private DateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
    private void showDatePicker(CouponTimeDialog.OnTimeSelectListener listener){
        Dialog dialog = new CouponTimeDialog(TxFlowExportActivity.this, listener, R.style.auth_dialog);
        dialog.setCancelable(true);
        dialog.show();
        // The width is set only after show has been called on the dialog.
        setDialogWidth(dialog);
    }

    @Override
    public void showExport(ExportModel response) {
        // Saves the email whenever the presenter delivers a response here, for initViews to read
        // back; onExportDone, the failure path, saves nothing.
        PrefsHelper.putString(this, "USER", "exportEmail", etEmail.getText().toString().trim());
        showToast(response.getMsg());
    }
}
