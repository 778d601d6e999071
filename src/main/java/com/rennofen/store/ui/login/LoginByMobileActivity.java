/*
 * Phone-number login screen: the user enters a mobile number, asks for an SMS code, then submits
 * number and code to LoginPresenter, which reports back through the LoginView callbacks. The code
 * button's state is driven by a countdown service started after a code is sent. That service's
 * progress and end arrive as broadcasts handled by timerReceiver, which is registered in initViews
 * and unregistered in onDestroy. On success, showLogin stores the session in prefs and opens
 * either the store-building screen or the web home screen. An RxBus finish event also closes this
 * screen from elsewhere.
 */
package com.rennofen.store.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.LoginPresenter;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.view.LoginView;

import rx.functions.Action1;

/**
 * 手机号登录
 */
public class LoginByMobileActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_login_by_pwd)
    TextView tv_login_by_pwd;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;

    /**
     * Subscription holder for the finish event; it is released in onDestroy so the callback does
     * not outlive the activity.
     */
    private RxBusSubscriber rxBus;
    /**
     * Built once in initViews and reused each time a code is sent to start the countdown service.
     */
    private Intent timerIntent;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        rxBus = new RxBusSubscriber();
        rxBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                finish();
            }
        });


        // The loginType extra only changes the title text, and JOIN_LOGIN also hides the link to
        // password login. Any other or missing value keeps the title from the layout.
        String registerType = getIntent().getStringExtra("loginType");
        if (!TextUtils.isEmpty(registerType) && "JOIN_LOGIN".equalsIgnoreCase(registerType)) {
            tvTitle.setText("立刻入驻");
            tv_login_by_pwd.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(registerType) && "ACCOUNT_LOGIN".equalsIgnoreCase(registerType)) {
            tvTitle.setText("手机号登录");
        }
        // The receiver is registered after the views are bound, because both of its branches write
        // to tvGetCode.
        timerIntent = new Intent(this, RegisterCodeTimerService.class);
        registerReceiver(timerReceiver, createTimerFilter());
    }


    /**
     * Writes every session field to prefs before navigating, because the next screen reads them
     * from there. A lastStore of 0 opens ToBuildStoreActivity with type "1"; any other value opens
     * HTMLNoTitleActivity.
     */
    @Override
    public void showLogin(LoginModel entity) {
        PrefsHelper.putInt(LoginByMobileActivity.this, "USER", "bossId", entity.getDatas().getBoosId());
        PrefsHelper.putInt(LoginByMobileActivity.this, "store", "storeId", entity.getDatas().getLastStore());
        PrefsHelper.putString(LoginByMobileActivity.this, "USER", "token", entity.getDatas().getToken());
        // The stored mobile is taken from the input field, not from the response.
        PrefsHelper.putString(LoginByMobileActivity.this, "USER", "mobile", etMobile.getText().toString().trim());
        PrefsHelper.putString(LoginByMobileActivity.this, "USER", "bossName", "");
        PrefsHelper.putString(LoginByMobileActivity.this, "store", "storeSn", entity.getDatas().getStoreSn());
        PrefsHelper.putString(LoginByMobileActivity.this, "USER", "loginFlag", entity.getDatas().getLoginFlag());
        PrefsHelper.putString(LoginByMobileActivity.this, "USER", "storeFlag", entity.getDatas().getStoreFlag());
        if (entity.getDatas().getLastStore() == 0) {
            Intent intent = new Intent(LoginByMobileActivity.this, ToBuildStoreActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            intent.putExtras(bundle);
            startActivity(intent);
            App.getInstance().finishCurrentActivity();
        } else {
            openActivity(HTMLNoTitleActivity.class);
            App.getInstance().finishCurrentActivity();
        }
        // After the chosen screen is opened, NewLoginActivity is passed to App for closing and
        // this activity finishes itself.
        App.getInstance().closeActivitiesOf(NewLoginActivity.class);
        finish();
    }

    @Override
    public void showLoginMessage(String message) {
        // A message equal to that exception's name is dropped without a toast; every other message
        // is shown.
        if (!message.equals("java.util.ConcurrentModificationException")) {
            showToast(message);
        }
    }

    @Override
    public void showLoginWarning(String message) {
        showToast(message);
    }

    @Override
    public void onLoginDone() {
        // Disabling the button before starting the service blocks a second send in the gap before
        // the first countdown tick arrives.
        tvGetCode.setEnabled(false);
        tvGetCode.setBackgroundResource(R.drawable.corners13_white);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.black_222222));
        // From here the broadcasts take over the button: each tick shows the remaining seconds
        // until END_RUNNING re-enables it.
        startService(timerIntent);
        showToast("验证码已发送至您手机上，请留意查看");
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_login_by_pwd, R.id.tv_getCode, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // Leaving via the title arrow does the same as the back key in onKeyDown.
                clearAppData();
                break;
            case R.id.tv_getCode://发送手机验证码
                // The checks run in order and each failure toasts and returns. The presenter is
                // called only for a connected device with a non-empty number that passes
                // StringUtils.isMobile.
                if (ClickUtils.isFastClick()) return;
                if (!NetworkUtils.isConnected(this)) {
                    showToast("网络未连接");
                    return;
                }
                String phone = etMobile.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                HTMLModel model = new HTMLModel();
                model.setMobile(phone);
                presenter.sendVerificationCode(model);

                break;
            case R.id.tv_login_by_pwd://前往密码登录
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_confirm://确定登录
                // Unlike the code button, no emptiness or format check happens here; both trimmed
                // strings go straight to the presenter.
                hideKeyboard();
                presenter.loginByCode(this, etMobile.getText().toString().trim(), etCode.getText().toString().trim());
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxBus.release();
        // Registered in initViews, so the end of the countdown is received even while paused.
        unregisterReceiver(timerReceiver);
    }

    /**
     * 捕获back按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is consumed by returning true and handled like the title arrow; other keys fall
            // through to the default handling.
            clearAppData();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions from createTimerFilter were registered, so only those reach
            // this switch.
            switch (intent.getAction()) {
                case "com.rennofen.store.IN_RUNNING":
                    // Only the setEnabled call is under this if; the style and text lines below
                    // run on every tick.
                    if (tvGetCode.isEnabled())//判断是否为可点击状态
                        tvGetCode.setEnabled(false);//不可点击
                    tvGetCode.setBackgroundResource(R.drawable.corners13_white);
                    tvGetCode.setTextColor(ContextCompat.getColor(LoginByMobileActivity.this, R.color.black_222222));
                    // The "time" extra is inserted as is, so "45" shows "45秒后重发".
                    tvGetCode.setText(String.format("%s秒后重发", intent.getStringExtra("time")));
                    break;
                case "com.rennofen.store.END_RUNNING":
                    // Restores the enabled state, label and colors that onLoginDone and the ticks
                    // changed.
                    tvGetCode.setEnabled(true);//可点击
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setBackgroundResource(R.drawable.corners13_black_click);
                    tvGetCode.setTextColor(ContextCompat.getColor(LoginByMobileActivity.this, R.color.orange_f5d493));
                    break;
            }
        }
    };

    /**
     * Static because it reads no activity state; it matches the same two actions that
     * timerReceiver switches on.
     */
    private static IntentFilter createTimerFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennofen.store.IN_RUNNING");
        filter.addAction("com.rennofen.store.END_RUNNING");
        return filter;
    }


    @Override
    protected LoginPresenter createPresenter() {
        // The activity itself is passed as the LoginView, so presenter results come back to the
        // show and on methods above.
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_mobile;
    }


}
