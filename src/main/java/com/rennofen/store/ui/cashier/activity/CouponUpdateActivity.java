/*
 * Lets a user edit an existing coupon and send it back through CouponBuildPresenter. initViews
 * fills the form from the serializable "bean" extra, keeps its couponId and locks the name and
 * value fields. The save click validates the form text, turns the limit label back into a number
 * and calls createCouponWithCounts. The presenter answers through the CouponBuildView callbacks. A
 * success, the back key or the title's return view each end with setResult(1) carrying "change" as
 * "1" for saved or "0" for unchanged, followed by clearAppData. The two SwitchViews report into
 * remindValue and shareValue, which the save sends as 0 or 1.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.rennofen.store.view.CouponBuildView;
import com.rennofen.store.mvp.model.CouponBuildModel;
import com.rennofen.store.mvp.model.CouponDetailModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.SwitchView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 修改优惠券
 */
public class CouponUpdateActivity extends BaseMvpActivity<CouponBuildPresenter> implements CouponBuildView, SwitchView.OnStateChangedListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvSave;
    //开始时间
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    //结束时间
    @Bind(R.id.tv_overTime)
    TextView tvOverTime;
    //限领
    @Bind(R.id.tv_limitNum)
    TextView tvLimitNum;
    //使用说明
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    @Bind(R.id.et_num)
    EditText etIssueNum;
    @Bind(R.id.et_value)
    EditText etValue;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.switchView1)
    SwitchView switchView1;
    @Bind(R.id.switchView2)
    SwitchView switchView2;

    /**
     * remindOn and shareOn hold the on/off state of the two switches; remindValue and shareValue
     * hold the same state as the 0/1 ints passed to the presenter.
     */
    private boolean remindOn = false;
    private boolean shareOn = false;
    private int remindValue = 0;
    private int shareValue = 0;
    /**
     * Set only when the launching intent carries a "bean" extra; otherwise it stays null and
     * couponId stays 0.
     */
    private CouponDetailModel.DatasBean detailBean;
    private int couponId;
    @Override
    protected void initViews() {
        // Registers this activity with the App instance's activity list.
        App.getInstance().pushActivity(this);

        tvTitle.setText("编辑优惠券");
        tvSave.setText("保存");
        tvSave.setVisibility(View.VISIBLE);

        switchView1.setOnStateChangedListener(this);
        switchView2.setOnStateChangedListener(this);

        Bundle bundle = getIntent().getExtras();
        // Without the extra, the form keeps its layout defaults and only the lock at the end of
        // this method applies.
        if (bundle != null && bundle.containsKey("bean")) {
            detailBean = (CouponDetailModel.DatasBean) getIntent().getSerializableExtra("bean");
            // Prefixing "" turns the bean's values into text for setText.
            etName.setText("" + detailBean.getCouponName());
            etIssueNum.setText("" + detailBean.getIssueNum());
            Logger.logInfo("zzz-------- " + detailBean.getIssueNum());
            etValue.setText("" + detailBean.getCouponValue());
            tvStartTime.setText("" + detailBean.getStartTime());
            tvOverTime.setText("" + detailBean.getOverdueTime());

            // The limit is shown with the unit suffix "张", so 5 becomes "5张"; the save handler
            // strips that last character again.
            tvLimitNum.setText(detailBean.getLimitNum()+"张");
            couponId=detailBean.getCouponId();

            //1.判断是否有“999999999”不限张
            if (("" + detailBean.getLimitNum()).equals("999999999")) {
                // The sentinel 999999999 is shown as "不限张" instead of "999999999张"; the save
                // handler maps this label back to 999999999.
                tvLimitNum.setText("不限张");
            }

            //2.设置到最后
            etName.setSelection(detailBean.getCouponName().length());
            // Each index is the length of the same text set above, so the cursor lands at the end
            // without going past the content.
            etIssueNum.setSelection(("" + detailBean.getIssueNum()).length());
            etValue.setSelection(("" + detailBean.getCouponValue()).length());

            // Only 1 counts as on; any other isRemind or isShare value opens the form with that
            // switch off and its value 0.
            if (1 == detailBean.getIsRemind()) {
                remindOn = true;
                remindValue = 1;
                switchView1.setOpened(true);
            } else {
                remindOn = false;
                remindValue = 0;
                switchView1.setOpened(false);
            }
            if (1 == detailBean.getIsShare()) {
                shareOn = true;
                shareValue = 1;
                switchView2.setOpened(true);
            } else {
                shareOn = false;
                shareValue = 0;
                switchView2.setOpened(false);
            }

            tvExplain.setText(""+detailBean.getRemak());


        }

        //名称和面值不让编辑
        etName.setEnabled(false);
        etValue.setEnabled(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_update;
    }


    @Override
    @OnClick({R.id.rl_startTime, R.id.rl_overTime, R.id.rl_limitNum, R.id.title_return, R.id.tv_right, R.id.rl_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // A "change" of "0" tells the caller nothing was saved; the back key in onKeyDown
                // returns the same result.
                Intent intent = new Intent();
                intent.putExtra("change", "0");

                setResult(1, intent);
                clearAppData();
                break;
            case R.id.tv_right:
                // A tap that ClickUtils.isFastDoubleClick reports as a quick repeat is ignored, so
                // it cannot start a second request.
                if (ClickUtils.isFastDoubleClick()) return;
                String name = etName.getText().toString().trim();
                String num = etIssueNum.getText().toString().trim();
                String value = etValue.getText().toString().trim();
                String explain = tvExplain.getText().toString().trim();

                String startTime = tvStartTime.getText().toString().trim();
                String overTime = tvOverTime.getText().toString().trim();
                String limitNum = tvLimitNum.getText().toString().trim();

                // The checks run in form order and stop at the first failure, showing a single
                // toast; nothing is sent until all of them pass.
                if (StringUtils.isEmpty(name)) {
                    showToast("请输入优惠券名称");
                    return;
                }
                if (StringUtils.isEmpty(num)) {
                    showToast("请输入发放总量");
                    return;
                }
                if (StringUtils.isEmpty(value)) {
                    showToast("请输入优惠面值");
                    return;
                }
                // The time and limit rows are compared against the literal labels "设置时间" and
                // "设置限领", which count as not yet chosen.
                if ("设置时间".equals(startTime)) {
                    showToast("请设置生效时间");
                    return;
                }
                if ("设置时间".equals(overTime)) {
                    showToast("请设置过期时间");
                    return;
                }
                if ("设置限领".equals(limitNum)) {
                    showToast("请设置限领");
                    return;
                }
                if (StringUtils.isEmpty(explain)) {
                    showToast("请输入使用说明");
                    return;
                }
                //生效时间不能大于结束时间
                if (1 == compareDateTime(startTime, overTime)) {
                    showToast("生效时间不能大于过期时间");
                    return;
                }
                // compareDateTime returns 0 both for equal instants and for text it cannot parse,
                // so the check above lets those through and this string comparison rejects
                // identical texts. Example: a start of 10:30 and an end of 10:00 on the same day
                // gives 1, so the previous toast is shown instead.
                if (startTime.equals(overTime)) {
                    showToast("生效时间与过期时间不能相同");
                    return;
                }


                Logger.logInfo("couponName---------" + name);
                Logger.logInfo("issueNum---------" + num);
                Logger.logInfo("couponValue---------" + value);
                Logger.logInfo("startTime---------" + startTime);
                Logger.logInfo("issueNum---------" + num);
                Logger.logInfo("isRemind---------" + remindValue);
                Logger.logInfo("isShare---------" + shareValue);
                Logger.logInfo("couponId---------" + couponId);

                // Converts the label back to what the presenter receives: "不限张" becomes
                // "999999999", and any other label loses its last character, so "5张" becomes "5".
                // Both branches then make the same call with the couponId taken from the bean.
                if ("不限张".equals(limitNum)) {
                    limitNum = "999999999";
                    presenter.createCouponWithCounts(name, num, value, startTime, overTime, limitNum, remindValue, shareValue,explain,couponId);
                } else {
                    limitNum = limitNum.substring(0, limitNum.length() - 1);
                    presenter.createCouponWithCounts(name, num, value, startTime, overTime, limitNum, remindValue, shareValue,explain,couponId);
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press on key down gives the same "0" result as title_return and returns true, so
        // the default back handling does not run.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; a missing or empty "explain" extra leaves the current
        // usage text unchanged.
        if (requestCode == 1 && data != null) {
            if (!StringUtils.isEmpty(data.getStringExtra("explain"))) {
                tvExplain.setText(data.getStringExtra("explain"));
            }
        }
    }


    //=============================================switch============================================
    @Override
    public void onSwitchOpened(SwitchView view) {
        // Both flags are set before branching on the id. Only the int of the switch that fired
        // changes, and that ints is what the save sends. The view that fired is then set open.
        remindOn = true;
        shareOn = true;
        switch (view.getId()) {
            case R.id.switchView1:
                remindValue = 1;
                if (remindOn) {
                    switchView1.setOpened(true);
                } else {
                    switchView1.setOpened(false);
                }
                break;
            case R.id.switchView2:
                shareValue = 1;
                if (shareOn) {
                    switchView2.setOpened(true);
                } else {
                    switchView2.setOpened(false);
                }
                break;
        }
    }

    @Override
    public void onSwitchClosed(SwitchView view) {
        // Mirrors onSwitchOpened: the value of the switch that fired becomes 0 and that view is
        // set closed.
        remindOn = false;
        shareOn = false;

        switch (view.getId()) {
            case R.id.switchView1:
                remindValue = 0;
                if (remindOn) {
                    switchView1.setOpened(true);
                } else {
                    switchView1.setOpened(false);
                }
                break;
            case R.id.switchView2:
                shareValue = 0;
                if (shareOn) {
                    switchView2.setOpened(true);
                } else {
                    switchView2.setOpened(false);
                }
                break;
        }
    }

    @Override
    protected CouponBuildPresenter createPresenter() {
        // Supplies the presenter that the save click reaches through the inherited presenter
        // field.
        return new CouponBuildPresenter(this);
    }

    /**
     * 0，t1==t2；1，t1>t2；-1，t1<t2
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public static int compareDateTime(String start, String end) {
        // Both texts must follow the pattern "yyyy-MM-dd HH:mm"; a new formatter is built on each
        // call.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date startTime = df.parse(start);
            Date endTime = df.parse(end);
            if (startTime.getTime() > endTime.getTime())
                return 1;
            else if (startTime.getTime() < endTime.getTime())
                return -1;
            else
                return 0;
        } catch (Exception e) {
            // Any parse failure is printed and falls through to 0, the same answer as equal times.
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void showBuildMessage(String msg) {

    }

    @Override
    public void showCouponBuild(CouponBuildModel model) {
        // On success the server message is shown, and the caller gets a "change" of "1" so it
        // knows the coupon was updated.
        showToast(model.getMsg());

        Intent intent = new Intent();
        intent.putExtra("change", "1");

        setResult(1, intent);
        clearAppData();
    }

    /**
     * 构建失败
     */
    @Override
    public void showBuildError(String msg) {
        // The form stays open with its contents, so the user can correct them and save again.
        showToast(msg);
    }
}
