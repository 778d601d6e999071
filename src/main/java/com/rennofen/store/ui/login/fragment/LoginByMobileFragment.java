/*
 * Lets a user log in with a mobile number and an SMS code. Requesting a code first validates the
 * number. It then loads a page in an off-screen bridge web view, whose 'getNVCVal' callback hands
 * the page's JSON, together with the number, to the presenter. onLoginDone starts a countdown
 * service, and the receiver turns that service's broadcasts into button states. Confirming sends
 * the number and code to the presenter, and showLogin stores the returned session in preferences
 * and navigates away. initView must run before onLoginDone, because it creates serviceIntent and
 * registers the receiver that onDestroyView unregisters.
 */
package com.rennofen.store.ui.login.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.LoginPresenter;
import com.rennofen.store.view.LoginView;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.ui.login.RegisterActivity;
import com.rennofen.store.ui.login.RegisterForStoreActivity;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class LoginByMobileFragment extends PresenterFragment<LoginPresenter> implements LoginView {

    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;

    @Bind(R.id.rbt_userAgreement)
    CheckBox rbt_userAgreement;

    /**
     * Page to open after login, read from the arguments in initView. An empty value means the
     * default screen opens instead. showLogin appends the token to it in place.
     */
    String url;

    public LoginByMobileFragment() {
    }

    /**
     * Arguments survive fragment recreation, unlike constructor parameters. initView reads the
     * 'url' key back and defaults to empty.
     */
    public static LoginByMobileFragment newInstance(String url) {
        LoginByMobileFragment fragment = new LoginByMobileFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sends the device push token to the store API on an IO thread. Success and failure are both
     * ignored, so login continues whatever the result. showLogin calls this only when
     * App.pushToken is non-empty.
     */
    private void reportAppInfo() {
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .setUmengToken("Android", App.pushToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }


    /**
     * Both actions must match the strings the receiver switches on below, or their broadcasts
     * would never reach it.
     */
    private static IntentFilter createReceiverFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennofen.store.IN_RUNNING");
        filter.addAction("com.rennofen.store.END_RUNNING");
        return filter;
    }

    /**
     * Turns countdown broadcasts into the look of the get-code button. IN_RUNNING maps to 0 and
     * END_RUNNING to 1. Any other action stays at -1, so neither case runs.
     */
    private final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int code = -1;
            switch (action) {
                case "com.rennofen.store.IN_RUNNING":
                    code = 0;
                    break;
                case "com.rennofen.store.END_RUNNING":
                    code = 1;
                    break;
            }

            // For IN_RUNNING, a 'time' extra of "42" shows as "42秒后重发". If the extra is missing,
            // the label starts with "null" instead.
            switch (code) {
                case 0:
                    if (tvGetCode.isEnabled()) {
                        tvGetCode.setEnabled(false);
                    }
                    tvGetCode.setBackgroundResource(R.drawable.corners17_white);
                    tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_222222));
                    String time = intent.getStringExtra("time");
                    tvGetCode.setText(String.format("%s秒后重发", time));
                    break;
                case 1:
                    // END_RUNNING restores the enabled, highlighted button and its original label,
                    // so a new code can be requested.
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setBackgroundResource(R.drawable.shape_ffc73c_17);
                    tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    break;
            }
        }
    };

    /**
     * One handler serves four views, reached through the view binder's listeners, and it branches
     * on the clicked id.
     */
    @OnClick({R.id.tv_getCode,R.id.tv_confirm, R.id.tv_userAgreement,R.id.tv_register})
    @Override
    public void onClick(final View v) {
        String mobile;
        String code;

        switch (v.getId()) {
            case R.id.tv_getCode:
                //获取验证码
                if (ClickUtils.isFastClick()) return;

                if (!NetworkUtils.isConnected(getActivity())) {
                    showToast("网络未连接");
                    return;
                }

                mobile = etMobile.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (!StringUtils.isMobileNumber(mobile)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                // A final copy is needed so that the anonymous bridge handler can capture the
                // number.
                final String mobileNumber = mobile;
                // The loading dialog opened here is dismissed in onLoginDone.
                showLoadingWithMessage("请求中...", true);
                // This web view is never added to the layout. It exists only to run the page's
                // script and receive its result.
                final BridgeWebView mWebView = new BridgeWebView(getActivity());
                mWebView.getSettings().setUserAgentString("hzml");
                mWebView.getSettings().setDomStorageEnabled(true);
                mWebView.getSettings().setAllowContentAccess(true);
                mWebView.getSettings().setAppCacheEnabled(true);
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                mWebView.getSettings().setSaveFormData(true);
                mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
                mWebView.getSettings().setDatabaseEnabled(true);
                // When the page calls 'getNVCVal', its JSON payload is parsed into an HTMLModel.
                // The model is given the validated number and sent to the presenter to request the
                // code. Malformed JSON makes Gson throw here, so no code is requested.
                mWebView.registerHandler("getNVCVal", new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        HTMLModel model = new Gson().fromJson(data, HTMLModel.class);
                        model.setMobile(mobileNumber);
                        presenter.sendVerificationCode(model);
                    }
                });
                mWebView.loadUrl("https://tps.shop.example/store/getCode");

                break;
            case R.id.tv_confirm:
                // The agreement box gates only this login step; requesting a code does not check
                // it.
                if (!rbt_userAgreement.isChecked()) {
                    showToast("请阅读并接受《用户协议》");
                    return;
                }

                hideKeyboard();
                mobile = etMobile.getText().toString().trim();
                code = etCode.getText().toString().trim();
                // The presenter's register call receives the trimmed number and code.
                presenter.register(getActivity(), mobile, code);
                break;

            case R.id.tv_register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.tv_userAgreement:
                HTMLNoTitleActivity.openUrl(v.getContext(), "https://tps.shop.example/store/protocol");
                break;

            default:
                break;
        }
    }

    private Intent serviceIntent;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Created here because onLoginDone starts this service. Calling onLoginDone before
        // initView would pass null to startService.
        serviceIntent = new Intent(getActivity(),
                RegisterCodeTimerService.class);
        // Registered each time the view is created, and paired with the unregister in
        // onDestroyView.
        getActivity().registerReceiver(countdownReceiver, createReceiverFilter());
        url = getArguments().getString("url", "");

        // Loads the same code page once when the view is built. Its handler discards whatever the
        // page sends, so no code is requested from this web view.
        BridgeWebView getCodeView = new BridgeWebView(getActivity());
        getCodeView.getSettings().setUserAgentString("hzml");
        getCodeView.getSettings().setDomStorageEnabled(true);
        getCodeView.getSettings().setAllowContentAccess(true);
        getCodeView.getSettings().setAppCacheEnabled(true);
        getCodeView.getSettings().setJavaScriptEnabled(true);
        getCodeView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getCodeView.getSettings().setSaveFormData(true);
        getCodeView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        getCodeView.getSettings().setDatabaseEnabled(true);
        getCodeView.registerHandler("getNVCVal", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // the value is ignored here
            }
        });
        getCodeView.loadUrl("https://tps.shop.example/store/getCode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_mobile;

    }

    @Override
    public void showLoginMessage(String message) {
        // A message equal to exactly that exception's name is swallowed; any other text is shown
        // as a toast. The loading dialog is not dismissed here.
        if (!message.equals("java.util.ConcurrentModificationException"))
            showToast(message);
    }

    @Override
    public void showLoginWarning(String warning) {
        showToast(warning);
    }

    /**
     * Puts the get-code button into its disabled countdown style at once. It then starts the timer
     * service, whose broadcasts the receiver handles from then on.
     */
    @Override
    public void onLoginDone() {
        DialogUtils2.dismissProgress();
        tvGetCode.setEnabled(false);
        tvGetCode.setBackgroundResource(R.drawable.corners17_white);
        tvGetCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_222222));
        getActivity().startService(serviceIntent);
        showToast("验证码已发送至您手机上，请留意查看");
    }

    @Override
    public void showLogin(LoginModel model) {
        // Session values go to the 'USER' and 'store' preference groups. The mobile number comes
        // from the input field rather than the response, and bossName is written as empty.
        PrefsHelper.putInt(getActivity(), "USER", "bossId", model.getDatas().getBoosId());
        PrefsHelper.putInt(getActivity(), "store", "storeId", model.getDatas().getLastStore());
        PrefsHelper.putString(getActivity(), "USER", "token", model.getDatas().getToken());
        PrefsHelper.putString(getActivity(), "USER", "mobile", etMobile.getText().toString().trim());
        PrefsHelper.putString(getActivity(), "USER", "bossName", "");
        PrefsHelper.putString(getActivity(), "store", "storeSn", model.getDatas().getStoreSn());
        PrefsHelper.putString(getActivity(), "USER", "loginFlag", model.getDatas().getLoginFlag());
        PrefsHelper.putString(getActivity(), "USER", "storeFlag", model.getDatas().getStoreFlag());

        // storeEntryTypeArr becomes true if any entry is neither 4 nor 5. For example, [4, 5]
        // gives false and [2, 4] gives true. A null or empty list leaves the false written first.
        PrefsHelper.putBoolean(getActivity(), "USER", "storeEntryTypeArr", false);
        if (null != model.getDatas().getStoreEntryTypeArr()) {
            for (int i = 0; i < model.getDatas().getStoreEntryTypeArr().size(); i++) {
                if (model.getDatas().getStoreEntryTypeArr().get(i) != 4 && model.getDatas().getStoreEntryTypeArr().get(i) != 5) {
                    PrefsHelper.putBoolean(getActivity(), "USER", "storeEntryTypeArr", true);
                }
            }
        }
        // storeEntryTypeBLD becomes true if any entry equals 4. For example, [4, 5] gives true and
        // [2, 5] gives false.
        PrefsHelper.putBoolean(getActivity(), "USER", "storeEntryTypeBLD", false);
        if (null != model.getDatas().getStoreEntryTypeArr()) {
            for (int i = 0; i < model.getDatas().getStoreEntryTypeArr().size(); i++) {
                if (model.getDatas().getStoreEntryTypeArr().get(i) == 4) {
                    PrefsHelper.putBoolean(getActivity(), "USER", "storeEntryTypeBLD", true);
                }
            }
        }
        if (null != App.pushToken && !App.pushToken.equals(""))
            reportAppInfo();
        // With a target url, the token is added as a query parameter: "page" becomes
        // "page?token=T" and "page?a=1" becomes "page?a=1&token=T". url is changed in place, so a
        // second call would add a second token.
        if (!url.equals("")) {
            if (url.indexOf("?") != -1) {
                url = url + "&token=" + PrefsHelper.getToken(getActivity());
            } else {
                url = url + "?token=" + PrefsHelper.getToken(getActivity());
            }
            HTMLNoTitleActivity.openUrl(getActivity(), url);

            // Every branch then finishes the current activity and closes any NewLoginActivity, so
            // Back does not return to the login screens.
            App.getInstance().finishCurrentActivity();
            App.getInstance().closeActivitiesOf(NewLoginActivity.class);
        } else {
            // Without a target url, the response's isOpenNewStore flag chooses between the
            // store-registration screen and the default web screen.
            if (model.getDatas().isOpenNewStore()) {
                openActivity(RegisterForStoreActivity.class);

                App.getInstance().finishCurrentActivity();
                App.getInstance().closeActivitiesOf(NewLoginActivity.class);
            } else {
                openActivity(HTMLNoTitleActivity.class);

                App.getInstance().finishCurrentActivity();
                App.getInstance().closeActivitiesOf(NewLoginActivity.class);
            }
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView. Unregistering a receiver that is not
        // registered throws, so the two calls must stay paired.
        getActivity().unregisterReceiver(countdownReceiver);
    }
}
