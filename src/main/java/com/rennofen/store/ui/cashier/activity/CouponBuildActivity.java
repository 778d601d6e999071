/*
 * Screen for creating a store coupon: the user types the name, issue count and value, picks start
 * and end times and a per-person limit through dialogs, and gets a usage note back from a child
 * screen. Two switches set the remind and share flags. Saving checks the fields in a fixed order
 * and shows the first problem as a toast; if all pass, the values and the stored store id go to
 * the presenter. The presenter answers through showCouponBuild or showBuildError. Leaving by the
 * return button or back key sets result code 1 with change 0, and a successful build sets change
 * 1.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.CouponBuildPresenter;
import com.rennofen.store.mvp.model.CouponBuildModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.view.CouponBuildView;
import com.rennofen.store.widget.SwitchView;
import com.rennofen.store.widget.dialog.CouponNumDialog;
import com.rennofen.store.widget.dialog.CouponTimeDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CouponBuildActivity extends BaseMvpActivity<CouponBuildPresenter> implements CouponBuildView,
        SwitchView.OnStateChangedListener {
    @Bind(R.id.tv_title)                       TextView tvTitle;
    @Bind(R.id.tv_right)                       TextView tvSave;
    @Bind(R.id.tv_startTime)                   TextView tvStartTime;
    @Bind(R.id.tv_overTime)                    TextView tvOverTime;
    @Bind(R.id.tv_limitNum)                    TextView tvLimitNum;
    @Bind(R.id.tv_explain)                     TextView tvExplain;
    @Bind(R.id.et_num)                         EditText etIssueNum;
    @Bind(R.id.et_value)                       EditText etValue;
    @Bind(R.id.et_name)                        EditText etName;
    @Bind(R.id.switchView1)                     SwitchView switchView1;
    @Bind(R.id.switchView2)                     SwitchView switchView2;

    /**
     * Both switch callbacks overwrite these two together before reading them, so each ends up
     * matching the open or closed event just received.
     */
    private boolean switch1Checked = false;
    private boolean switch2Checked = false;

    private int isRemind = 0; // 是否提醒不再使用;1:提醒
    private int isShare = 1;  // 是否分享;1:设置分享

    /**
     * Same pattern as the text the time dialogs write, so now can be formatted into that shape for
     * comparison.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Taken once when the activity object is built, not when save is tapped, so the not-before-now
     * check measures against that moment.
     */
    private Date now = new Date();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_build;
    }

    @Override
    protected void initViews() {
        // 加入activity全局变量管理
        App.getInstance().pushActivity(this);
        tvTitle.setText("新增优惠券");
        tvSave.setText("保存");
        tvSave.setVisibility(View.VISIBLE);
        // Both switches report to this activity, which tells them apart by view id.
        switchView1.setOnStateChangedListener(this);
        switchView2.setOnStateChangedListener(this);
        // Starting switch two open matches the initial isShare value of 1.
        switchView2.setOpened(true);
    }

    @Override
    public void onSwitchOpened(SwitchView switchView) {
        // Both flags are set true before the switch, so the branch below reopens whichever switch
        // fired and the else branches are not reached from here.
        switch1Checked = true;
        switch2Checked = true;
        switch (switchView.getId()) {
            case R.id.switchView1:
                isRemind = 1;
                if( switch1Checked ) {
                    switchView1.setOpened(true);
                } else {
                    switchView1.setOpened(false);
                }
                break;
            case R.id.switchView2:
                isShare = 1;
                if( switch2Checked ) {
                    switchView2.setOpened(true);
                } else {
                    switchView2.setOpened(false);
                }
                break;
        }
    }

    @Override
    public void onSwitchClosed(SwitchView switchView) {
        // Both flags are set false first, so the branch below closes whichever switch fired.
        switch1Checked = false;
        switch2Checked = false;
        switch (switchView.getId()) {
            case R.id.switchView1:
                isRemind = 0;
                if( switch1Checked ) {
                    switchView1.setOpened(true);
                } else {
                    switchView1.setOpened(false);
                }
                break;
            case R.id.switchView2:
                isShare = 0;
                if( switch2Checked ) {
                    switchView2.setOpened(true);
                } else {
                    switchView2.setOpened(false);
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.rl_startTime, R.id.rl_overTime, R.id.rl_limitNum, R.id.rl_explain,
            R.id.title_return, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                Intent intent = new Intent();
                intent.putExtra("change", "0");
                // Result code 1 with change 0 tells the caller no coupon was created; the back key
                // path sends the same result.
                setResult(1, intent);
                clearAppData();
                break;
            case R.id.tv_right: //保存
                // isFastClick stops a quick repeat tap from sending a second save request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String couponName = etName.getText().toString().trim();
                String issueNum = etIssueNum.getText().toString().trim(); //发放总量
                String couponValue = etValue.getText().toString().trim();
                String remak = tvExplain.getText().toString().trim();
                String startTime = tvStartTime.getText().toString().trim();
                String overdueTime = tvOverTime.getText().toString().trim();
                String limitNum = tvLimitNum.getText().toString().trim(); //限领
                Logger.logInfo("now------- " + dateFormat.format(now));
                Logger.logInfo("startTime------- " + startTime);
                // Logged only; this result does not affect validation.
                Logger.logInfo("state-------- " + compareTimes(dateFormat.format(now), startTime));
                // Checks run in order and only the first failing one is shown, so a missing name
                // hides every later problem.
                if (StringUtils.isEmpty(couponName)) {
                    showToast("请输入优惠券名称");
                } else if (StringUtils.isEmpty(issueNum)) {
                    showToast("请输入发放总量");
                } else if (StringUtils.isEmpty(couponValue)) {
                    showToast("请输入优惠面值");
                } else if ("设置时间".equals(startTime)) {
                    showToast("请设置生效时间");
                } else if ("设置时间".equals(overdueTime)) {
                    showToast("请设置过期时间");
                } else if ("设置限领".equals(limitNum)) {
                    showToast("请设置限领");
                } else if (StringUtils.isEmpty(remak)) {
                    showToast("请输入使用说明");
                } else if (1 == compareDates(startTime, overdueTime)) {
                    showToast("生效时间不能大于过期时间");
                } else if (1 == compareTimes(startTime, dateFormat.format(now))) {
                    showToast("生效时间不能小于当前时间");
                } else if (startTime.equals(overdueTime)) {
                    showToast("生效时间与过期时间不能相同");
                } else if (Integer.parseInt(couponValue) > 10000) {
                    showToast("优惠面值最大为10000");
                } else {
                    Logger.logInfo("couponName---------" + couponName);
                    Logger.logInfo("couponValue---------" + couponValue);
                    Logger.logInfo("startTime---------" + startTime);
                    Logger.logInfo("overdueTime---------" + overdueTime);
                    Logger.logInfo("issueNum---------" + issueNum);
                    Logger.logInfo("isRemind---------" + isRemind);
                    Logger.logInfo("isShare---------" + isShare);
                    Logger.logInfo("limitNum---------" + limitNum.substring(0, limitNum.length() - 1));
                    Logger.logInfo("remak---------" + remak);
                    String tvLimitNum = "";
                    // The limit text ends in 张, so dropping the last character leaves the count
                    // (5张 gives 5); the unlimited choice is sent as 999999999 instead.
                    if ("不限张".equals(limitNum)) {
                        tvLimitNum = "999999999";
                    } else {
                        tvLimitNum = limitNum.substring(0, limitNum.length() - 1);
                    }
                    // The store id is read from the store preferences with 0 as default and sent
                    // as a string along with the form values.
                    presenter.createCoupon(couponName, couponValue, startTime, overdueTime, tvLimitNum,
                            isRemind, isShare, remak, PrefsHelper.getInt2(this, "store", "storeId", 0) + "", issueNum);
                }
                break;
            case R.id.rl_explain:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Request code 1 is what onActivityResult checks before taking the explain text.
                startActivityForResult(new Intent(CouponBuildActivity.this, CouponExplainActivity.class), 1);
                break;
            case R.id.rl_limitNum:
                CouponNumDialog.CouponNumListener couponNumListener = new CouponNumDialog.CouponNumListener() {
                    @Override
                    public void onCouponNumSelected(String number) {
                        // The dialog passes only the number; 张 is appended here and removed again
                        // on save.
                        CouponBuildActivity.this.tvLimitNum.setText(number + "张");
                    }
                };
                Dialog couponNumDialog = new CouponNumDialog(this, couponNumListener, R.style.auth_dialog);
                couponNumDialog.setCancelable(true);
                couponNumDialog.show();
                setDialogWidth(couponNumDialog);
                break;
            case R.id.rl_startTime:
                CouponTimeDialog.OnTimeSelectListener startTimeListener = new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String day, String hour, String minute) {
                        // Seconds are fixed at 00 so the text parses with the yyyy-MM-dd HH:mm:ss
                        // pattern used by both compare methods.
                        tvStartTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + "00");
                    }
                };
                Dialog startTimeDialog = new CouponTimeDialog(this, startTimeListener, R.style.auth_dialog);
                // Not cancelable, so the back key and outside taps do not dismiss the time dialog.
                startTimeDialog.setCancelable(false);
                startTimeDialog.show();
                setDialogWidth(startTimeDialog);
                break;
            case R.id.rl_overTime:
                CouponTimeDialog.OnTimeSelectListener overtimeListener = new CouponTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String year, String month, String day, String hour, String minute) {
                        tvOverTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + "00");
                    }
                };
                Dialog overTimeDialog = new CouponTimeDialog(this, overtimeListener, R.style.auth_dialog);
                overTimeDialog.setCancelable(false);
                overTimeDialog.show();
                setDialogWidth(overTimeDialog);
                break;

        }
    }


    /**
     * 比较两个时间的大小
     * @param time1 时间一
     * @param time2 时间二
     * @return time1大于time2返回-1；time1小于time2返回1；time1等于time2返回0
     */
    private int compareTimes(String time1,String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse(time1));
            c2.setTime(sdf.parse(time2));
        } catch (ParseException e){
            Logger.logInfo("格式不正确");
        }
        // Example: time1 10:00 and time2 11:00 on the same day give a negative result, so the
        // method returns 1.
        int result = c1.compareTo(c2);
        if(result==0) {
            Logger.logInfo("c1相等c2");
            return 0;
        } else if(result<0) {
            Logger.logInfo("c1小于c2");
            return 1;
        } else {
            Logger.logInfo("c1大于c2");
            return -1;
        }

    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Null data means the child screen closed without sending a result; the explain text then
        // stays as it was.
        if (request == 1 && data != null) {
            tvExplain.setText(data.getStringExtra("explain"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the default back handling; this sets the same no-change
        // result as the return button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("change", "0");
            setResult(1, intent);
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected CouponBuildPresenter createPresenter() {
        return new CouponBuildPresenter(this);
    }

    /**
     * Returns 1 when s1 is later, -1 when it is earlier and 0 when they are equal; a parse failure
     * also gives 0, so the later-than check in save lets that input through.
     */
    public static int compareDates(String s1, String s2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(s1);
            Date dt2 = df.parse(s2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public void showBuildMessage(String errorInfo) {
    }

    @Override
    public void showCouponBuild(CouponBuildModel model) {
        // Shows the server's message, then returns change 1 so the caller knows a coupon was
        // created.
        showToast(model.getMsg());
        Intent intent = new Intent();
        intent.putExtra("change", "1");
        setResult(1, intent);
        clearAppData();
    }

    @Override
    public void showBuildError(String error) {
        // The error text is not shown; the user always sees the same connection message.
        showToast("服务器连接失败，请稍后再试");
    }
}
