/*
 * Second step of password recovery. It reads the mobile number passed in the "mobile" extra, takes
 * the new password twice, and passes both, trimmed, with the number to
 * LoginPresenter.changePassword. The success callback toasts the returned message and finishes the
 * screen, and messages and warnings also become toasts. The back key and the return button both go
 * through clearAppData.
 */
package com.rennofen.store.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.presenter.LoginPresenter;
import com.rennofen.store.view.LoginView;

public class FindPwdActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_again)
    EditText etPwdAgain;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set only from the "mobile" extra. It stays null if the activity was started without that
     * extra, and is then passed to changePassword as null.
     */
    String mobile;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpwd;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("找回密码");
        Bundle bundle= getIntent().getExtras();
        // The containsKey check leaves mobile untouched when the extras exist but carry no number.
        if(bundle!=null&&bundle.containsKey("mobile")){
            mobile=bundle.getString("mobile");
        }
    }

    @Override
    public void showLogin(LoginModel loginHtml) {
        // Here the login callback only toasts the returned message and closes the screen; nothing
        // is stored.
        showToast(loginHtml.getMsg());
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

    /**
     * Empty, because no step of this screen reacts to it.
     */
    @Override
    public void onLoginDone() {

    }

    @OnClick({R.id.title_return, R.id.tv_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_next:
                hideKeyboard();
                // No local check is made, so empty or differing passwords reach changePassword as
                // typed, minus surrounding spaces.
                presenter.changePassword(FindPwdActivity.this,etPwd.getText().toString().trim(),etPwdAgain.getText().toString().trim(),mobile);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key's down event is consumed, so clearAppData runs once per press; every
        // other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
