/*
 * Runs the account sign-up screen: the user enters a mobile number, requests an SMS code, sets a
 * password twice and submits through LoginPresenter, which reports back through the LoginView
 * callbacks. Requesting a code loads an off-screen bridge web page whose "getNVCVal" handler
 * receives a JSON payload, adds the mobile number and passes it to the presenter. onLoginDone then
 * locks the get-code button and starts the countdown service, whose broadcasts drive the button
 * text until it is re-enabled. On successful registration, showLogin saves the session into
 * preferences and moves on to RegisterForStoreActivity. An app-wide finish event closes this
 * screen.
 */
package com.rennofen.store.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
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
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.view.LoginView;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import rx.functions.Action1;

public class RegisterActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.etPwd_two)
    EditText etPwd_two;
    /**
     * Subscription to the app's event bus, created in initViews and released in onDestroy.
     */
    private RxBusSubscriber eventBus;
    /**
     * Intent for RegisterCodeTimerService, built once in initViews and reused by onLoginDone each
     * time a code is sent.
     */
    private Intent timerIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // Adds this screen to the App instance's activity stack; showLogin later calls
        // finishCurrentActivity and closeActivitiesOf on the same instance.
        App.getInstance().pushActivity(this);
        eventBus = new RxBusSubscriber();
        // Any post on "EVENT_ACTIVITY_FINISH" closes the screen; the Boolean payload is ignored.
        eventBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                finish();
            }
        });
        tvTitle.setText("注册账号");
        timerIntent = new Intent(this, RegisterCodeTimerService.class);
        // The receiver must be registered here for the countdown broadcasts to update tvGetCode.
        registerReceiver(timerStatusReceiver, createReceiverFilter());
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showLogin(LoginModel response) {
        // Session values come from the response, with two exceptions: mobile is read from the
        // input field, and bossName is reset to an empty string.
        PrefsHelper.putInt(this, "USER", "bossId", response.getDatas().getBoosId());
        PrefsHelper.putInt(this, "store", "storeId", response.getDatas().getLastStore());
        PrefsHelper.putString(this, "USER", "token", response.getDatas().getToken());
        PrefsHelper.putString(this, "USER", "mobile", et_mobile.getText().toString().trim());
        PrefsHelper.putString(this, "USER", "bossName", "");
        PrefsHelper.putString(this, "store", "storeSn", response.getDatas().getStoreSn());
        PrefsHelper.putString(this, "USER", "loginFlag", response.getDatas().getLoginFlag());
        PrefsHelper.putString(this, "USER", "storeFlag", response.getDatas().getStoreFlag());
        PrefsHelper.putBoolean(this, "USER", "storeEntryTypeArr", true);
        // Opens the store-setup step, then closes this screen and any NewLoginActivity so that
        // back does not return to login or registration.
        startActivity(new Intent(this, RegisterForStoreActivity.class));
        App.getInstance().finishCurrentActivity();
        App.getInstance().closeActivitiesOf(NewLoginActivity.class);
    }

    @Override
    public void showLoginMessage(String message) {
        showToast(message);
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_login, R.id.tv_getCode, R.id.tv_confirm, R.id.tv_storeAgreement})
    public void onClick(View view) {
        // Every click reaches here from the binder, and the view id picks the case.
        switch (view.getId()) {
            case R.id.title_return:
            case R.id.tv_login:
                // Both the return button and the login link go through clearAppData rather than a
                // plain finish.
                clearAppData();
                break;
            case R.id.tv_getCode:
                // isFastClick gates repeated taps on get-code before any checks or network work
                // run.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast("网络未连接");
                    return;
                }
                // The number is trimmed before both checks, and the same trimmed value is captured
                // by the bridge handler below.
                String mobile = et_mobile.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtils.isMobileNumber(mobile)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The progress indicator shown here is dismissed in onLoginDone once the code
                // request succeeds.
                showMessageWithFlag("请求中...", true);

                // Off-screen page that hands back the verification payload used for the code request
                BridgeWebView webview = new BridgeWebView(this);
                webview.getSettings().setUserAgentString("hzml");
                webview.getSettings().setDomStorageEnabled(true);
                webview.getSettings().setAllowContentAccess(true);
                webview.getSettings().setAppCacheEnabled(true);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webview.getSettings().setSaveFormData(true);
                webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
                webview.getSettings().setDatabaseEnabled(true);
                // The page calls "getNVCVal" with a JSON string. It is parsed into HTMLModel,
                // given the mobile number captured above, and sent as the code request.
                webview.registerHandler("getNVCVal", new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        Gson gson = new Gson();
                        HTMLModel nvcVal = gson.fromJson(data, HTMLModel.class);
                        nvcVal.setMobile(mobile);
                        presenter.sendVerificationCode(nvcVal);
                    }
                });
                // Loading the page is what eventually triggers the handler; nothing is sent to the
                // presenter until the page calls back.
                webview.loadUrl("https://api.store-portal.example/store/getCode");
                break;
            case R.id.tv_storeAgreement:
                showToast("入驻协议");
                break;
            case R.id.tv_confirm:
                // A password of only spaces counts as empty. The two fields are then compared
                // untrimmed, so "abc " and "abc" are rejected as different, while "abc " in both
                // fields passes and "abc" is sent after trimming.
                if (etPwd.getText().toString().trim().equals("")) {
                    showToast("请输入密码");
                    return;
                }
                if (!etPwd.getText().toString().equals(etPwd_two.getText().toString())) {
                    showToast("密码输入不一致");
                    return;
                }
                // The keyboard is hidden before the presenter gets the mobile number, code and
                // password, each trimmed.
                hideKeyboard();
                presenter.registerWithInvite(this, et_mobile.getText().toString().trim(), et_code.getText().toString().trim(), etPwd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onLoginDone() {
        DialogUtils2.dismissProgress();
        tvGetCode.setEnabled(false);
        tvGetCode.setBackgroundResource(R.drawable.corners17_white);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.black_222222));
        startService(timerIntent);
        showToast("验证码已发送至您手机上，请留意查看");
    }

    @Override
    public void showLoginWarning(String messageContent) {
        showToast(messageContent);
    }


    /**
     * Receives the countdown broadcasts. The filter from createReceiverFilter admits only the two
     * actions handled here, so the action always matches a case.
     */
    private final BroadcastReceiver timerStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.rennofen.store.IN_RUNNING":
                    if (tvGetCode.isEnabled()) {
                        tvGetCode.setEnabled(false);
                    }
                    tvGetCode.setBackgroundResource(R.drawable.corners17_white);
                    tvGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.black_222222));
                    // The "time" extra is shown as the remaining seconds; for example, "45"
                    // becomes "45秒后重发".
                    tvGetCode.setText(String.format("%s秒后重发", intent.getStringExtra("time")));
                    break;
                case "com.rennofen.store.END_RUNNING":
                    // On END_RUNNING the button is re-enabled and restored to its get-code text
                    // and colours.
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setBackgroundResource(R.drawable.shape_ffc73c_17);
                    tvGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.white));
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in initViews; paired with this unregister, so the end of the countdown is
        // received even while paused.
        unregisterReceiver(timerStatusReceiver);
        // Releases the event-bus subscription made in initViews, so the finish event no longer
        // reaches this destroyed screen.
        eventBus.release();
    }

    /**
     * Builds the filter used for timerStatusReceiver; it is static because it needs no instance
     * state.
     */
    private static IntentFilter createReceiverFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennofen.store.IN_RUNNING");
        filter.addAction("com.rennofen.store.END_RUNNING");
        return filter;
    }

}
