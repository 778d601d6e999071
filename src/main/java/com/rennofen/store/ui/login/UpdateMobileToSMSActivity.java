/*
 * Verifies an SMS code before the account's mobile number is changed. initViews registers the
 * countdown receiver, reads the number from the intent and at once loads a bridge web page, whose
 * getNVCVal value requestCode sends with the number to get a code. A successful request starts the
 * timer service, whose broadcasts lock and relabel the resend button until the end broadcast
 * restores it. A completed code input goes to verifyCode, which on success opens the result screen
 * and finishes this one.
 */
package com.rennofen.store.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.widget.PayPsdInputView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class UpdateMobileToSMSActivity extends BaseActivity {
    @Bind(R.id.input_psd)
    PayPsdInputView inputPsd;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_getCode)
    TextView tv_getCode;
    /**
     * Taken from the intent's mobile extra in initViews and sent by both requestCode and
     * verifyCode.
     */
    String mobile;
    /**
     * Lowest second count shown so far: a tick with a larger value is dropped, so the label only
     * counts down. For example, after 42 is shown a late 57 is ignored while 41 is shown; the end
     * broadcast resets it to 100.
     */
    int countdown=100;
    private Intent timerIntent;

    /**
     * Both actions come from the timer service. The filter is built when initViews registers the
     * receiver.
     */
    private static IntentFilter createTimerFilter() {
        IntentFilter iff = new IntentFilter();
        iff.addAction("com.rennofen.store.IN_RUNNING");
        iff.addAction("com.rennofen.store.END_RUNNING");
        return iff;
    }

    /**
     * 广播接收者 当服务开始工作---》获取通知消息-----》更改界面
     */
    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.rennofen.store.IN_RUNNING":
                    int time;
                    // A missing or non-numeric time extra makes parseInt throw, and the tick is
                    // skipped without touching the button.
                    try {
                        time = Integer.parseInt(intent.getStringExtra("time"));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (time > countdown) {
                        return;
                    } else {
                        countdown = time;
                    }
                    if (tv_getCode.isEnabled()) {
                        tv_getCode.setEnabled(false);
                    }
                    tv_getCode.setText(String.format("%s秒后可重新获取", intent.getStringExtra("time")));
                    tv_getCode.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
                // Resetting countdown lets the next countdown's ticks, which start above the last
                // value shown, pass the check again.
                case "com.rennofen.store.END_RUNNING":
                    countdown = 100;
                    tv_getCode.setEnabled(true);
                    tv_getCode.setText("重新获取验证码");
                    tv_getCode.setTextColor(getResources().getColor(R.color.color_FFC73C));
                    break;
            }
        }
    };

    /**
     * Sends the entered code with the number on an IO thread and handles the answer on the main
     * thread; an error only shows a toast, and the screen stays open.
     */
    private void verifyCode(String code) {
            StoreApi storeApi = RetrofitClient.getRetrofit().create(StoreApi.class);
            storeApi.updateBossMobile(code,mobile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubscriber<Object>() {
                        @Override
                        public void onResult(Object t) {
                            openActivity(UpdateMobileResultActivity.class);
                            finish();
                        }

                        @Override
                        public void showError(String errorMsg) {
                            showToast(errorMsg);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
    }

    @Override
    protected void initViews() {
        super.initViews();
        timerIntent = new Intent(this, RegisterCodeTimerService.class);
        // Registered before loadNvcPage is called at the end of this method, so the receiver
        // already exists when a successful request starts the timer.
        registerReceiver(timerReceiver, createTimerFilter());
        App.getInstance().pushActivity(this);
        tvTitle.setText("修改手机号");
        mobile=getIntent().getStringExtra("mobile");
        tv_desc.setText("我们已向"+mobile+"手机号发送短信验证码，请查看短信并输入验证码");
        // Only completion is acted on: once the input is filled, the whole string goes to
        // verifyCode; the other two callbacks do nothing.
        inputPsd.setComparePassword(new PayPsdInputView.PasswordListener() {
            @Override
            public void onPasswordChanged(String psdStr) {

            }

            @Override
            public void onPasswordComplete(String psdStr) {
                verifyCode(psdStr);
            }

            @Override
            public void onPasswordCompare(String psdStr, String psdStr1) {

            }
        });
        // A code is requested as soon as the screen opens; tapping tv_getCode later repeats the
        // same call.
        loadNvcPage();
    }

    /**
     * Shows a loading message, builds a BridgeWebView that is never added to the layout, and loads
     * the code page. The page calls getNVCVal with JSON, which is parsed into HTMLModel, and its
     * NVC value is passed to requestCode. The loading message is hidden in requestCode's result
     * and error callbacks.
     */
    public void loadNvcPage() {
        showMessageWithFlag("请求中...", true);
        BridgeWebView mWebView = new BridgeWebView(this);
        mWebView.getSettings().setUserAgentString("hzml");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.registerHandler("getNVCVal", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                HTMLModel model=new Gson().fromJson(s,HTMLModel.class);
                requestCode(model.getNvcVal());
            }
        });
        mWebView.loadUrl("https://nvc.shop.example/store/getCode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatemobile_tosms;
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_getCode})
    public void onClick(View view) {
        // Taps that ClickUtils2 reports as too fast for this view id are ignored.
        if (ClickUtils2.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_getCode:
                loadNvcPage();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is registered in initViews and unregistered here, so ticks and the end of
        // the countdown are received even while the screen is in the background.
        unregisterReceiver(timerReceiver);
        super.onDestroy();
    }

    /**
     * Requests a code for mobile with a fixed type value and the page's NVC value. On success the
     * button is disabled before the timer service starts, so it cannot be tapped again before the
     * first tick. On error only the toast and hiding happen, leaving the button as it was.
     */
    private void requestCode(String nvcVal) {
        StoreApi storeApi = RetrofitClient.getRetrofit().create(StoreApi.class);
        storeApi.sendPreLoginVerifyCode("307",mobile,nvcVal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onResult(Object t) {
                        tv_getCode.setEnabled(false);
                        startService(timerIntent);
                        showToast("验证码已发送");
                        tv_desc.setVisibility(View.VISIBLE);
                        tv_getCode.setVisibility(View.VISIBLE);
                        hideLoading();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        showToast(errorMsg);
                        hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
