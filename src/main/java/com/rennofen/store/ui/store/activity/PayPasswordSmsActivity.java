/*
 * Sends an SMS verification code for the mobile number kept in preferences, checks the code the
 * user types, and on success opens SettingPayPasswordActivity with the incoming "type" extra.
 * initViews registers a receiver for two countdown actions and requests a code at once. A
 * successful send disables the resend view and starts RegisterCodeTimerService. While the
 * countdown runs the receiver rewrites that view's text, and the end action enables it again. Both
 * network calls run on the io scheduler and deliver on the main thread, so their callbacks can
 * touch views.
 */
package com.rennofen.store.ui.store.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.VerifyCodeModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.util.PrefsHelper;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPasswordSmsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.et_sms)
    EditText et_sms;
    @Bind(R.id.tv_getCode)
    TextView tv_getCode;
    /**
     * Built once in initViews and started again after every successful send.
     */
    private Intent serviceIntent;
    /**
     * Read from the "type" extra, 0 when absent, and only forwarded to the next screen.
     */
    int payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypassword_sms;
    }

    @Override
    protected void initViews() {
        super.initViews();
        serviceIntent = new Intent(this, RegisterCodeTimerService.class);
        // Registered before the first request, so the receiver is already active when the service
        // is first started.
        registerReceiver(runningReceiver, createActionFilter());
        App.getInstance().pushActivity(this);
        tvTitle.setText("设置支付密码");
        // The same preference value is sent with the code in verifySmsCode.
        tvMobile.setText(PrefsHelper.getString2(this, "USER", "mobile"));
        payType = getIntent().getIntExtra("type", 0);
        // A code is sent as soon as the screen opens, with no tap needed.
        requestSmsCode();
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_getCode, R.id.tv_verification})
    public void onClick(View view) {
        // Repeated taps on the same view id that isFastClick flags are dropped here, on top of the
        // binder's debounce.
        if (ClickUtils2.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_getCode:
                requestSmsCode();
                break;
            case R.id.tv_verification:
                // Trimming makes whitespace-only input count as empty, so verification only runs
                // with non-blank text.
                if (et_sms.getText().toString().trim().equals(""))
                    showToast("请输入验证码");
                else
                    verifySmsCode();
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode() {
        VerifyCodeModel sessionParam = new VerifyCodeModel();
        sessionParam.setChannel(12);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody.create(mediaType, new Gson().toJson(sessionParam));
        StoreApi storeApi = RetrofitClient.getRetrofit().create(StoreApi.class);
        // Results are observed on the main thread because onResult and showError change views and
        // show toasts.
        storeApi.sendVerifyCode("12").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResult(Object data) {
                        // The view is disabled only after a successful send; on error it stays
                        // enabled so the user can try again.
                        tv_getCode.setEnabled(false);
                        startService(serviceIntent);
                        showToast("验证码已发送");
                    }

                    @Override
                    public void showError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 验证验证码
     */
    private void verifySmsCode() {
        StoreApi storeApi = RetrofitClient.getRetrofit().create(StoreApi.class);
        // Sends the stored mobile number with the trimmed code, the same text that passed the
        // blank check in onClick.
        storeApi.verifyPayCode(PrefsHelper.getString2(this, "USER", "mobile"), et_sms.getText().toString().trim()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResult(Object data) {
                        // Finishing after the start keeps this screen out of the back stack once
                        // the code is accepted.
                        startActivity(new Intent(PayPasswordSmsActivity.this, SettingPayPasswordActivity.class).putExtra("type", payType));
                        finish();
                    }

                    @Override
                    public void showError(String message) {
                        // On failure the screen stays open with the typed code kept, so the user
                        // can correct it and retry.
                        showToast(message);
                    }
                });
    }

    /**
     * Drives the send-code view from countdown broadcasts: the running action keeps it disabled
     * and shows the remaining time, and the end action re-enables it with resend text.
     */
    private final BroadcastReceiver runningReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.rennofen.store.IN_RUNNING":
                    if (tv_getCode.isEnabled()) {
                        tv_getCode.setEnabled(false);
                    }
                    // The "time" extra is inserted as a string, so a value of "45" shows as
                    // "45秒后重发".
                    tv_getCode.setText(String.format("%s秒后重发", intent.getStringExtra("time")));
                    break;

                case "com.rennofen.store.END_RUNNING":
                    tv_getCode.setEnabled(true);
                    tv_getCode.setText("重新发送");
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in initViews and unregistered in onDestroy so the two calls stay paired.
        // Countdown broadcasts sent while paused are still received here.
        unregisterReceiver(runningReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lists exactly the two actions handled in runningReceiver, so no other broadcast reaches it.
     */
    private static IntentFilter createActionFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennofen.store.IN_RUNNING");
        filter.addAction("com.rennofen.store.END_RUNNING");
        return filter;
    }
}
