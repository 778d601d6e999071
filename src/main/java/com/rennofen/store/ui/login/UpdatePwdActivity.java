/*
 * Resets the account password with an SMS code. initViews shows the saved mobile number masked and
 * locked, or an empty editable field when none is saved; it also registers for the countdown
 * broadcasts and subscribes to a finish event. Tapping the code button validates the number and
 * loads a bridge web page whose getNVCVal callback passes the number and NVC value to
 * presenter.requestSmsCode, and onLoginDone, reached through LoginView, starts the countdown
 * service. Confirm checks both password fields and hands the number, code and password to
 * presenter.resetPassword, whose result in showLogin closes the screen.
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
import com.rennofen.store.view.LoginView;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import rx.functions.Action1;

public class UpdatePwdActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    private Intent timerIntent;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.etPwd_two)
    EditText etPwd_two;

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
            // This receiver keeps no countdown of its own, so every tick relabels the button
            // whatever its value.
            switch (intent.getAction()) {
                case "com.rennofen.store.IN_RUNNING":
                    if (tvGetCode.isEnabled()) {
                        tvGetCode.setEnabled(false);
                    }
                    tvGetCode.setBackgroundResource(R.drawable.corners17_white);
                    tvGetCode.setTextColor(ContextCompat.getColor(UpdatePwdActivity.this, R.color.black_222222));
                    tvGetCode.setText(String.format("%s秒后重发", intent.getStringExtra("time")));
                    break;
                // The end of the countdown re-enables the button and restores its highlighted
                // style.
                case "com.rennofen.store.END_RUNNING":
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setBackgroundResource(R.drawable.shape_ffc73c_17);
                    tvGetCode.setTextColor(ContextCompat.getColor(UpdatePwdActivity.this, R.color.white));
                    break;
            }
        }
    };
    /**
     * Created in initViews and released in onDestroy; an EVENT_ACTIVITY_FINISH event closes this
     * screen.
     */
    private RxBusSubscriber eventBus;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        eventBus = new RxBusSubscriber();
        eventBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                finish();
            }
        });
        tvTitle.setText("修改密码");
        timerIntent = new Intent(this, RegisterCodeTimerService.class);
        registerReceiver(timerReceiver, createTimerFilter());
        // An empty saved mobile means the user must type a number. Otherwise the saved number is
        // shown with the middle four digits masked, for example 13812345678 becomes 138****5678,
        // and the field is locked. substring(7, 11) expects at least eleven characters.
        if (PrefsHelper.getString2(this, "USER", "mobile").equals("")) {
            et_mobile.setText("");
            et_mobile.setEnabled(true);
        } else {
            et_mobile.setText(PrefsHelper.getString2(this, "USER", "mobile").substring(0, 3) + "****" + PrefsHelper.getString2(this, "USER", "mobile").substring(7, 11));
            et_mobile.setEnabled(false);
        }
    }

    @Override
    public void showLoginMessage(String state) {
        showToast(state);
    }

    @Override
    public void showLoginWarning(String warning) {
        showToast(warning);
    }

    /**
     * Runs once a code is sent: the button is disabled and restyled at once, before the first
     * tick, and the timer service begins the countdown.
     */
    @Override
    public void onLoginDone() {
        tvGetCode.setEnabled(false);
        tvGetCode.setBackgroundResource(R.drawable.corners17_white);
        tvGetCode.setTextColor(ContextCompat.getColor(UpdatePwdActivity.this, R.color.black_222222));
        startService(timerIntent);
        showToast("验证码已发送至您手机上，请留意查看");
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_getCode, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_getCode:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The number comes from the field only when nothing is saved; otherwise the full
                // saved number is used, since the field holds the masked form.
                final String mobile;
                if (PrefsHelper.getString2(this, "USER", "mobile").equals("")) {
                    mobile = et_mobile.getText().toString().trim();
                } else {
                    mobile = PrefsHelper.getString2(this, "USER", "mobile");
                }
                // Checks run in order: network, then empty, then format. The first failure shows
                // its toast, and no request is made.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast("网络未连接");
                } else if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                } else if (!StringUtils.isValidMobile(mobile)) {
                    showToast("请输入正确的手机号码");
                } else {
                    // A new off-screen web view is built on each valid tap; the page returns JSON
                    // through getNVCVal, which becomes an HTMLModel carrying the number for
                    // presenter.requestSmsCode.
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
                            HTMLModel model = new Gson().fromJson(s, HTMLModel.class);
                            model.setMobile(mobile);
                            presenter.requestSmsCode(model);
                        }
                    });
                    mWebView.loadUrl("https://nvc.shop.example/store/getCode");
                }
                break;
            case R.id.tv_confirm:
                // The first field must not be blank after trimming, and the two fields must match
                // exactly as typed, untrimmed; the trimmed first password is what gets sent.
                if (etPwd.getText().toString().trim().equals("")) {
                    showToast("请输入密码");
                    return;
                }
                if (!etPwd.getText().toString().equals(etPwd_two.getText().toString())) {
                    showToast("密码输入不一致");
                    return;
                }
                hideKeyboard();
                // Same number choice as for the code request, so a saved number overrides the
                // masked text in the field.
                String phone;
                if (PrefsHelper.getString2(this, "USER", "mobile").equals("")) {
                    phone = et_mobile.getText().toString().trim();
                } else {
                    phone = PrefsHelper.getString2(this, "USER", "mobile");
                }
                presenter.resetPassword(this, phone, et_code.getText().toString().trim(), etPwd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The receiver and the bus subscription are released after the base onDestroy; both are
        // set up in initViews, which must have run first.
        super.onDestroy();
        unregisterReceiver(timerReceiver);
        eventBus.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Shows the message from the reset result, then calls App's finishCurrentActivity; initViews
     * pushed this screen to App with pushActivity.
     */
    @Override
    public void showLogin(LoginModel model) {
        showToast(model.getMsg());
        App.getInstance().finishCurrentActivity();
    }
}
