/*
 * First step of password recovery. The get-code button checks the network and number, then loads a
 * page in a BridgeWebView whose "getNVCVal" handler parses the JSON it receives, adds the number
 * and asks the presenter for an SMS code. onLoginDone then locks the button and starts
 * RegisterCodeTimerService, whose IN_RUNNING and END_RUNNING broadcasts drive the countdown label
 * and re-enable the button. Next checks the number and code and calls loginByThirdParty; on
 * success showLogin opens FindPwdActivity with the trimmed number. The receiver is registered in
 * initViews and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.rennofen.store.ui.login;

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
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.presenter.LoginPresenter;
import com.rennofen.store.view.LoginView;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class ForgetPwdActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    /**
     * Set to this in initViews and used only to build timerIntent.
     */
    private Context context;
    /**
     * Built once in initViews and reused by every onLoginDone, so each successful code request
     * starts the same timer service.
     */
    private Intent timerIntent;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("忘记密码");
        context = this;
        timerIntent = new Intent(context, RegisterCodeTimerService.class);
        // Registered before any code can be requested, so the first countdown broadcast always has
        // a listener.
        registerReceiver(receiver, createActionFilter());
    }


    @Override
    public void showLogin(LoginModel loginHtml) {
        // Calls that ClickUtils reports as too fast are dropped, so two quick successes do not
        // open FindPwdActivity twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this,FindPwdActivity.class);
        Bundle bundle = new Bundle();
        // The number is read from the field again at this point, so an edit made after requesting
        // the code changes what FindPwdActivity receives.
        bundle.putString("mobile", etMobile.getText().toString().trim());
        intent.putExtras(bundle);
        startActivity(intent);
        App.getInstance().finishCurrentActivity();
    }

    @Override
    public void showLoginMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoginWarning(String message) {
        showToast(message);
    }

    @Override
    public void onLoginDone() {
        // The button is locked and styled as inactive at once, before the first timer broadcast
        // arrives; from then on the receiver owns its label.
        tvGetCode.setEnabled(false);
        tvGetCode.setBackgroundResource(R.drawable.corners13_white);
        tvGetCode.setTextColor(ContextCompat.getColor(this,R.color.black_222222));
        startService(timerIntent);
        showToast("验证码已发送至您手机上，请留意查看");
    }

    @OnClick({R.id.title_return, R.id.tv_getCode, R.id.tv_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_getCode:
                // The checks run in a fixed order (network, empty, format), so an empty number
                // while offline reports only the network toast.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Declared final so the bridge handler can capture it; the handler uses this
                // value, not whatever the field holds when the page calls back.
                final String mobile = etMobile.getText().toString().trim();
                if (!NetworkUtils.isNetworkAvailable(ForgetPwdActivity.this)) {
                    showToast("网络未连接");
                } else if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                } else if (!StringUtils.isPhoneNumber(mobile)) {
                    showToast("请输入正确的手机号码");
                } else {
                    showMessageWithFlag("请求中...", true);
                    // A new web view is built on each tap and nothing else in this screen keeps
                    // it. The SMS request starts only when the loaded page calls the getNVCVal
                    // handler.
                    final BridgeWebView bridgeWebView = new BridgeWebView(this);
                    bridgeWebView.getSettings().setUserAgentString("hzml");
                    bridgeWebView.getSettings().setDomStorageEnabled(true);
                    bridgeWebView.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
                    bridgeWebView.getSettings().setAppCacheEnabled(true);
                    bridgeWebView.getSettings().setJavaScriptEnabled(true);
                    bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//是否允许JS打开新的窗口。
                    bridgeWebView.getSettings().setSaveFormData(true);// 自动保存表单数据
                    bridgeWebView.getSettings().setAllowUniversalAccessFromFileURLs(true); //允许从文件URL JavaScript访问其他源
                    bridgeWebView.getSettings().setDatabaseEnabled(true);
                    bridgeWebView.registerHandler("getNVCVal", new BridgeHandler() {
                        @Override
                        public void handler(final String data, CallBackFunction function) {
                            // The handler's data is parsed as HTMLModel JSON, and the number
                            // captured at tap time is added before requestSmsCode.
                            final HTMLModel htmlModel = new Gson().fromJson(data, HTMLModel.class);
                            htmlModel.setMobile(mobile);
                            presenter.requestSmsCode(htmlModel);
                        }
                    });
                    bridgeWebView.loadUrl("https://h5.shop.example/store/getCode");
                }

                break;
            case R.id.tv_next:
                // The code is only checked for being non-empty; its format and correctness are
                // left to loginByThirdParty.
                final String mobile_next = etMobile.getText().toString().trim();
                String code_num = etCode.getText().toString().trim();
                if (!NetworkUtils.isNetworkAvailable(ForgetPwdActivity.this)) {
                    showToast("网络未连接");
                } else if (StringUtils.isEmpty(mobile_next)) {
                    showToast("请输入手机号码");
                } else if (StringUtils.isEmpty(code_num)) {
                    showToast("请输入验证码");
                } else if (!StringUtils.isPhoneNumber(mobile_next)) {
                    showToast("请输入正确的手机号码");
                } else {
                    hideKeyboard();
                    // A successful result arrives in showLogin, which moves on to FindPwdActivity.
                    presenter.loginByThirdParty(mobile_next, code_num);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key's down event is consumed, so clearAppData runs once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in initViews. The timer service itself is not stopped
        // here.
        unregisterReceiver(receiver);
    }

    /**
     * These two action names must match the literals tested in the receiver's switch; the strings
     * are written out in both places.
     */
    private static IntentFilter createActionFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennofen.store.IN_RUNNING");
        filter.addAction("com.rennofen.store.END_RUNNING");
        return filter;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // IN_RUNNING carries the remaining seconds in the "time" extra, which becomes the
            // label; for example, "59" gives "59秒后重发". END_RUNNING restores the enabled button
            // with its original text and style.
            switch (intent.getAction()) {
                case "com.rennofen.store.IN_RUNNING":
                    // Every tick leaves the button disabled, whatever state it was in when the
                    // broadcast arrived.
                    if (tvGetCode.isEnabled()) {
                        tvGetCode.setEnabled(false);
                    }
                    tvGetCode.setBackgroundResource(R.drawable.corners13_white);
                    tvGetCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.black_222222));
                    tvGetCode.setText(intent.getStringExtra("time") + "秒后重发");
                    break;

                case "com.rennofen.store.END_RUNNING":
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setBackgroundResource(R.drawable.corners13_black_click);
                    tvGetCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.orange_f5d493));
                    break;
            }
        }
    };
}
