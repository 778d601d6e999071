/*
 * Lets the user enter a mobile number and an SMS code to bind an account. Tapping get-code
 * disables the button and starts RegisterCodeTimerService. The service's IN_RUNNING and
 * END_RUNNING broadcasts reach countdownReceiver, which shows the seconds left and then re-enables
 * the button. Register validates both inputs before it calls presenter.register. The back key and
 * the title's return button both go to clearAppData instead of a plain finish. The receiver is
 * registered in initViews and unregistered in onDestroy.
 */
package com.rennofen.store.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.rennofen.store.presenter.RegisterPresenter;
import com.rennofen.store.view.TestView;
import com.rennofen.store.mvp.model.TestModel;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.StringUtils;

/**
 * 输入手机号绑定
 */

public class BindActivity extends BaseMvpActivity<RegisterPresenter> implements TestView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;

    /**
     * Built once in initViews and reused for every startService call from the get-code button.
     */
    private Intent timerIntent;
    private Context context;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("绑定账号");

        context = this;
        timerIntent = new Intent(context, RegisterCodeTimerService.class);
        // This runs after the views are bound, because onReceive writes to tvGetCode.
        registerReceiver(countdownReceiver, buildRunningFilter());
    }

    @OnClick({R.id.title_return, R.id.tv_register, R.id.tv_getCode})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            //获取验证码
            case R.id.tv_getCode:
                // A tap that ClickUtils.isFastClick() flags is dropped silently, with no toast.
                if (ClickUtils.isFastClick()) return;
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast("网络未连接");
                } else {
                    // The button is disabled and restyled straight away, before the first tick
                    // arrives, so it cannot be tapped again while the countdown is starting.
                    tvGetCode.setEnabled(false);
                    tvGetCode.setBackgroundResource(R.drawable.corners13_white);
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.black_222222));
                    startService(timerIntent);
                }
                break;
            //注册
            case R.id.tv_register:
                if (ClickUtils.isFastClick()) return;
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast("网络未连接");
                } else {
                    String mobile = etMobile.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    // The checks run in this order: empty mobile, empty code, then mobile format.
                    // Only the first failure is shown, so an empty mobile with an empty code shows
                    // only "请输入手机号码".
                    if (StringUtils.isEmpty(mobile)) {
                        showToast("请输入手机号码");
                        return;
                    }
                    if (StringUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    if (!StringUtils.isMobileNumber(mobile)) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                    // This is reached only when the network is up and all three checks pass.
                    presenter.register(mobile, code, this);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed here and runs clearAppData. Returning true keeps super from
        // finishing the screen, while other keys still fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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
                    // so a value of "45" shows "45秒后重发".
                    if (tvGetCode.isEnabled()) {
                        tvGetCode.setEnabled(false);
                    }
                    tvGetCode.setBackgroundResource(R.drawable.corners13_white);
                    tvGetCode.setTextColor(ContextCompat.getColor(BindActivity.this, R.color.black_222222));
                    tvGetCode.setText(msg + "秒后重发");
                    break;
                // 正常結束計時，倒數計時歸零
                case "com.rennofen.store.END_RUNNING":
                    // At the end of the countdown the button is re-enabled, its label is restored,
                    // and it gets the dark clickable background with orange text.
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setBackgroundResource(R.drawable.corners13_black_click);
                    tvGetCode.setTextColor(ContextCompat.getColor(BindActivity.this, R.color.orange_f5d493));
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

    @Override
    public void showTest(TestModel model) {

    }

    @Override
    public void showTestError(String message) {

    }
}
