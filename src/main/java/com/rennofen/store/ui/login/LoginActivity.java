/*
 * Password login screen. Login checks that the phone and password are filled in, shows a progress
 * message and calls loginByPhone. On success showLogin stores the returned account and store
 * values through PrefsHelper under "USER" and "store". It then opens HTMLNoTitleActivity when a
 * last store is set, or ToBuildStoreActivity with type "1" otherwise. Other buttons open
 * ForgetPwdActivity or LoginByMobileActivity, or send a WeChat authorization request. The failure
 * callbacks dismiss the DialogUtils2 progress and toast the message.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.presenter.LoginPresenter;
import com.rennofen.store.view.LoginView;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.PrefsHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_login_by_mobile)
    TextView tv_login_by_mobile;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.etPwd)
    EditText etPwd;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tv_login_by_mobile.setVisibility(View.VISIBLE);
        tvTitle.setText("登录");
    }

    @Override
    public void showLogin(LoginModel loginHtml) {
        // Dismissed first, so the progress from the login tap is gone before any navigation.
        DialogUtils2.dismissProgress();
        // All eight values are written before the branch, so they are stored whichever screen
        // opens next.
        PrefsHelper.putInt(LoginActivity.this, "USER", "bossId", loginHtml.getDatas().getBoosId());
        PrefsHelper.putInt(LoginActivity.this, "store", "storeId", loginHtml.getDatas().getLastStore());
        PrefsHelper.putString(LoginActivity.this, "store", "storeSn", loginHtml.getDatas().getStoreSn());
        PrefsHelper.putString(LoginActivity.this, "USER", "token", loginHtml.getDatas().getToken());
        PrefsHelper.putString(LoginActivity.this, "USER", "mobile", loginHtml.getDatas().getMobile());
        PrefsHelper.putString(LoginActivity.this, "USER", "bossName", loginHtml.getDatas().getBossName());
        PrefsHelper.putString(LoginActivity.this, "USER", "loginFlag", loginHtml.getDatas().getLoginFlag());
        PrefsHelper.putString(LoginActivity.this, "USER", "storeFlag", loginHtml.getDatas().getStoreFlag());
        // A lastStore of 0 sends the user to ToBuildStoreActivity with type "1"; any other value,
        // such as 12, opens HTMLNoTitleActivity.
        if (loginHtml.getDatas().getLastStore() != 0) {
            startActivity(new Intent(LoginActivity.this, HTMLNoTitleActivity.class));
            App.getInstance().finishCurrentActivity();
            // Both branches also close any open NewLoginActivity; they differ only in whether this
            // screen finishes before or after that.
            App.getInstance().closeActivitiesOf(NewLoginActivity.class);
        } else {
            Intent intent = new Intent(LoginActivity.this, ToBuildStoreActivity.class);
            Bundle b = new Bundle();
            b.putString("type", "1");
            intent.putExtras(b);
            startActivity(intent);
            App.getInstance().closeActivitiesOf(NewLoginActivity.class);
            App.getInstance().finishCurrentActivity();
        }

    }

    @Override
    public void showLoginMessage(String message) {
        // message must be non-null, since equals is called on it. A message equal to that
        // exception name is dropped silently, and the progress is dismissed either way.
        if (!message.equals("java.util.ConcurrentModificationException")) {
            showToast(message);
        }
        DialogUtils2.dismissProgress();

    }

    @Override
    public void showLoginWarning(String message) {
        DialogUtils2.dismissProgress();
        showToast(message);
    }

    /**
     * Empty, because this screen takes no action on it.
     */
    @Override
    public void onLoginDone() {

    }

    @OnClick({R.id.tv_login, R.id.title_return, R.id.tv_forgetPwd, R.id.tv_login_by_mobile, R.id.iv_wxlogin})
    @Override
    public void onClick(View view) {
        String mobile;
        String pwd;
        switch (view.getId()) {
            case R.id.tv_login:
                mobile = etMobile.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                // Stops at the first empty field with a short toast. The number's format is not
                // checked here, unlike in ForgetPwdActivity.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shown before the request; every result callback in this class calls
                // DialogUtils2.dismissProgress.
                showMessageWithFlag("登录中...", true);
                presenter.loginByPhone(LoginActivity.this, mobile, pwd);
                break;
            case R.id.title_return:
                clearAppData();
                break;

            case R.id.tv_forgetPwd:
                openActivity(ForgetPwdActivity.class);
                break;

            case R.id.tv_login_by_mobile:
                Intent intent = new Intent(LoginActivity.this, LoginByMobileActivity.class);
                intent.putExtra("loginType", "ACCOUNT_LOGIN");
                startActivity(intent);
                break;
            case R.id.iv_wxlogin:
                // Fast repeat taps are dropped, so one press sends at most one authorization
                // request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The same app id goes to createWXAPI and registerApp, and registration has to
                // happen before sendReq.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Without WeChat installed, only a toast is shown and no request is sent. The
                // state value travels with the request and comes back with the authorization
                // response.
                if (api.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "com.rennofen.store";
                    api.sendReq(req);
                } else {
                    showToast("用户未安装微信");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed, so clearAppData runs once per press; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {

            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
