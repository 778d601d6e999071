/*
 * Binds a WeChat identity to a system account using a mobile number and an SMS code. openId and
 * nickName arrive as intent extras. Get-code validates the number and calls
 * presenter.unbindWeixin, and the countdown starts only when the presenter calls onBindDone.
 * Confirm validates the number and code and calls presenter.bindWeixin. A successful bind reaches
 * showBindWX, which passes the returned owner data to keepSession. keepSession saves it to
 * preferences, opens either HTMLNoTitleActivity or StoreSwitchActivity, and closes the login
 * screens. RegisterCodeTimerService broadcasts drive the button text through countdownReceiver,
 * which is registered in initViews and unregistered in onDestroy.
 */
package com.rennofen.store.ui.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.BindWXPresenter;
import com.rennofen.store.view.BindWXView;
import com.rennofen.store.mvp.model.BindWXModel;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.store.activity.StoreSwitchActivity;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;

/**
 * 绑定系统账号
 */

public class BindWXActivity extends BaseMvpActivity<BindWXPresenter> implements BindWXView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;

    private Intent timerIntent;
    private Context context;
    /**
     * openId and nickName stay null when the launching intent lacks those extras, and they are
     * then passed on to bindWeixin as null.
     */
    private String openId;
    private String nickName;


    @Override
    protected BindWXPresenter createPresenter() {
        return new BindWXPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("绑定账号");

        // Each key is checked separately, so either extra may be present without the other.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("openId")) {
            openId = bundle.getString("openId");
        }
        if (bundle != null && bundle.containsKey("nickName")) {
            nickName = bundle.getString("nickName");
        }

        context = this;
        timerIntent = new Intent(context, RegisterCodeTimerService.class);
        // This runs after the views are bound, because onReceive writes to tvGetCode.
        registerReceiver(countdownReceiver, buildRunningFilter());
    }

    @Override
    public void showBindWX(BindWXModel model) {
        // The mobile number is read from etMobile when the response arrives, not when confirm was
        // tapped, so an edit made in between is what gets saved.
        BindWXModel.DatasBean.BossBean boss = model.getDatas().getBoss();
        keepSession(this, boss.getBoosId(), boss.getLastStore(), boss.getToken(), etMobile.getText().toString().trim(), boss.getBossName());
    }

    /**
     * Keeps the signed-in owner and opens the next screen; also WXEntryActivity's, for a WeChat
     * account already bound. activity must be the screen last pushed with App.pushActivity.
     */
    public static void keepSession(Activity activity, int bossId, int lastStore, String token, String mobile, String bossName) {
        // bossId, token, mobile and bossName go to the "USER" preferences, and the store id goes
        // to "store".
        PrefsHelper.putInt(activity, "USER", "bossId", bossId);
        PrefsHelper.putInt(activity, "store", "storeId", lastStore);
        PrefsHelper.putString(activity, "USER", "token", token);
        //手机号
        PrefsHelper.putString(activity, "USER", "mobile", mobile);
        //名字
        PrefsHelper.putString(activity, "USER", "bossName", bossName);

        // A lastStore of 0 means no store is on record, so the user goes to StoreSwitchActivity
        // with type "1". Otherwise the user goes to HTMLNoTitleActivity.
        if (lastStore != 0) {
            Intent intent = new Intent(activity, HTMLNoTitleActivity.class);
            activity.startActivity(intent);
            App.getInstance().finishCurrentActivity();
            // Both branches end with the same three close calls, so a change to one branch needs
            // the same change in the other.
            App.getInstance().closeActivitiesOf(NewLoginActivity.class);
            App.getInstance().closeActivitiesOf(LoginActivity.class);
        } else {
            Intent intent = new Intent(activity, StoreSwitchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            intent.putExtras(bundle);
            activity.startActivity(intent);
            App.getInstance().finishCurrentActivity();
            App.getInstance().closeActivitiesOf(NewLoginActivity.class);
            App.getInstance().closeActivitiesOf(LoginActivity.class);
        }
    }

    @Override
    public void showBindWXMessage(String message) {
        // Any message except the exact string "java.util.ConcurrentModificationException" is
        // toasted. The message must be non-null, since equals is called on it.
        if (!message.equals("java.util.ConcurrentModificationException")){
            showToast(message);
        }
    }

    /**
     * Warnings are dropped without any feedback to the user.
     */
    @Override
    public void showBindWXWarning(String message) {
    }

    @Override
    public void onBindDone() {
        // The button stays enabled until this callback runs, so no countdown starts if the
        // presenter never calls it.
        tvGetCode.setEnabled(false);
        tvGetCode.setBackgroundResource(R.drawable.corners13_white);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.black_222222));
        startService(timerIntent);
        showToast("验证码已发送至您手机上，请留意查看");
    }

    @OnClick({R.id.title_return, R.id.tv_confirm, R.id.tv_getCode})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            //获取验证码
            case R.id.tv_getCode:
                // A flagged fast tap is dropped before the network and input checks run.
                if (ClickUtils.isFastClick()) return;
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast("网络未连接");
                } else {
                    String mobile = etMobile.getText().toString().trim();
                    // Get-code checks only the mobile number, first for empty and then for format.
                    // Only a valid number reaches unbindWeixin.
                    if (StringUtils.isEmpty(mobile)) {
                        showToast("请输入手机号码");
                    } else if (!StringUtils.isMobileNumber(mobile)) {
                        showToast("请输入正确的手机号码");
                    } else {
                        presenter.unbindWeixin(mobile);
                    }
                }
                break;
            case R.id.tv_confirm:
                if (ClickUtils.isFastClick()) return;
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast("网络未连接");
                } else {
                    String mobile = etMobile.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    // The order here is empty mobile, mobile format, then empty code. So a mobile
                    // of "123" with an empty code shows the format error first.
                    if (StringUtils.isEmpty(mobile)) {
                        showToast("请输入手机号码");
                        return;
                    }
                    if (!StringUtils.isMobileNumber(mobile)) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                    if (StringUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    presenter.bindWeixin(mobile, code, openId, nickName);
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press runs clearAppData and is consumed, so super never finishes the screen on
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // 計時期間
                case "com.rennofen.store.IN_RUNNING":
                    String msg = intent.getStringExtra("time");
                    // Each tick keeps the button disabled and sets its text from the "time" extra,
                    // so a value of "30" shows "30秒后重发".
                    if (tvGetCode.isEnabled()) {
                        tvGetCode.setEnabled(false);
                    }
                    tvGetCode.setBackgroundResource(R.drawable.corners13_white);
                    tvGetCode.setTextColor(ContextCompat.getColor(BindWXActivity.this, R.color.black_222222));
                    tvGetCode.setText(msg + "秒后重发");
                    break;
                // 正常結束計時，倒數計時歸零
                case "com.rennofen.store.END_RUNNING":
                    // At the end of the countdown the button is re-enabled, its label is restored,
                    // and it gets the dark clickable style with orange text.
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setBackgroundResource(R.drawable.corners13_black_click);
                    tvGetCode.setTextColor(ContextCompat.getColor(BindWXActivity.this, R.color.orange_f5d493));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 註冊 intent filter
     */
    private static IntentFilter buildRunningFilter() {
        // Both action strings have to match the ones the timer service broadcasts, or the
        // countdown text never updates.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennofen.store.IN_RUNNING");
        filter.addAction("com.rennofen.store.END_RUNNING");
        return filter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with registration in initViews. Unregistering a receiver that is not
        // registered throws IllegalArgumentException. Ticks broadcast while the screen is paused
        // are still received.
        unregisterReceiver(countdownReceiver);
    }
}
