/*
 * Logs a user in with a mobile number and a password. onClick checks that both fields are
 * non-empty, shows a loading dialog and hands the values to the presenter. The LoginView callbacks
 * finish the flow: messages and warnings dismiss the dialog, and showLogin stores the session and
 * then opens the target page or the default web screen. The fragment must be created through
 * newInstance so that initView can read the target url from its arguments.
 */
package com.rennofen.store.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.LoginPresenter;
import com.rennofen.store.view.LoginView;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.ui.login.RegisterActivity;
import com.rennofen.store.ui.login.UpdatePwdActivity;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class LoginFragment extends PresenterFragment<LoginPresenter> implements LoginView {

    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.etPwd)
    EditText etPwd;

    /**
     * Empty when no target page was given. showLogin rewrites it with the token appended.
     */
    String url;

    public static LoginFragment newInstance(String url) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports the push token in the background and ignores the outcome either way. showLogin calls
     * this only when the token is non-empty.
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

    @OnClick({R.id.tv_forgetPwd, R.id.tv_login, R.id.tv_register})
    @Override
    public void onClick(View v) {
        String mobile;
        String pwd;

        switch (v.getId()) {
            case R.id.tv_forgetPwd:
                openActivity(UpdatePwdActivity.class);
                break;
            case R.id.tv_login:
                // Both values are trimmed first, so input made only of spaces counts as empty and
                // stops with a toast before the dialog opens.
                mobile = etMobile.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();

                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // Every reply callback below dismisses this dialog except onLoginDone, which does
                // nothing in this fragment.
                showLoadingWithMessage("登录中...", true);
                presenter.login(getActivity(), mobile, pwd);

                break;
            case R.id.tv_register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        url = getArguments().getString("url", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;

    }

    @Override
    public void showLoginMessage(String message) {
        // Text equal to exactly that exception's name is not shown. The dialog is dismissed in
        // either case.
        if (!message.equals("java.util.ConcurrentModificationException"))
            showToast(message);
        DialogUtils2.dismissProgress();
    }

    @Override
    public void showLoginWarning(String warning) {
        DialogUtils2.dismissProgress();
        showToast(warning);
    }

    /**
     * Does nothing here; the mobile-login screen uses this callback to start its code countdown.
     */
    @Override
    public void onLoginDone() {

    }

    @Override
    public void showLogin(LoginModel model) {
        DialogUtils2.dismissProgress();
        // Unlike on the mobile-login screen, mobile and bossName come from the response here.
        PrefsHelper.putInt(getActivity(), "USER", "bossId", model.getDatas().getBoosId());
        PrefsHelper.putInt(getActivity(), "store", "storeId", model.getDatas().getLastStore());
        PrefsHelper.putString(getActivity(), "store", "storeSn", model.getDatas().getStoreSn());
        PrefsHelper.putString(getActivity(), "USER", "token", model.getDatas().getToken());
        PrefsHelper.putString(getActivity(), "USER", "mobile", model.getDatas().getMobile());
        PrefsHelper.putString(getActivity(), "USER", "bossName", model.getDatas().getBossName());
        PrefsHelper.putString(getActivity(), "USER", "loginFlag", model.getDatas().getLoginFlag());
        PrefsHelper.putString(getActivity(), "USER", "storeFlag", model.getDatas().getStoreFlag());

        // The flag rules match the mobile login. storeEntryTypeArr is true when some entry is
        // neither 4 nor 5, and storeEntryTypeBLD is true when some entry is 4. So [4] gives false
        // and true, and a null list gives false for both.
        PrefsHelper.putBoolean(getActivity(), "USER", "storeEntryTypeArr", false);
        if (null != model.getDatas().getStoreEntryTypeArr()) {
            for (int i = 0; i < model.getDatas().getStoreEntryTypeArr().size(); i++) {
                if (model.getDatas().getStoreEntryTypeArr().get(i) != 4 && model.getDatas().getStoreEntryTypeArr().get(i) != 5) {
                    PrefsHelper.putBoolean(getActivity(), "USER", "storeEntryTypeArr", true);
                }
            }
        }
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
        // A target url gets the token appended with '&' if it already has a query and with '?'
        // otherwise. With no url, the default web screen opens instead. Either way, the current
        // activity and any NewLoginActivity are closed afterwards.
        if (!url.equals("")) {
            if (url.indexOf("?") != -1) {
                url = url + "&token=" + PrefsHelper.getToken(getActivity());
            } else {
                url = url + "?token=" + PrefsHelper.getToken(getActivity());
            }
            HTMLNoTitleActivity.openUrl(getActivity(), url);

            App.getInstance().finishCurrentActivity();
            App.getInstance().closeActivitiesOf(NewLoginActivity.class);
        } else {
            openActivity(HTMLNoTitleActivity.class);

            App.getInstance().finishCurrentActivity();
            App.getInstance().closeActivitiesOf(NewLoginActivity.class);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

}
