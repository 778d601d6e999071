/*
 * Screen for changing the account password: on confirm it checks the network and the three inputs.
 * It then passes the stored bossId, with bossId defaulting to 0, and the old and new passwords to
 * ChangeInfoPresenter.changeDetail. The presenter answers through the ChangeInfoView callbacks:
 * success shows the model's message and then calls clearAppData, and a failure message is shown as
 * a toast. Back, by the title arrow or the hardware key, calls clearAppData without setting any
 * result.
 */
package com.rennofen.store.ui.store.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.ChangeInfoPresenter;
import com.rennofen.store.view.ChangeInfoView;
import com.rennofen.store.mvp.model.ChangeInfoModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;

/**
 * @title 修改账号密码
 */
public class ChangePwdActivity extends BaseMvpActivity<ChangeInfoPresenter> implements ChangeInfoView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_pwd)
    EditText etPwd;    //原密码
    @Bind(R.id.et_newpwd)
    EditText etNewPwd; //新密码
    @Bind(R.id.et_newpwd_again)
    EditText etNewPwdAgain; //确认新密码


    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("修改密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    protected ChangeInfoPresenter createPresenter() {
        return new ChangeInfoPresenter(this);
    }

    @OnClick({R.id.title_return, R.id.tv_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return: //返回
                clearAppData();
                break;
            case R.id.tv_confirm:   //确认
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!NetworkUtils.isConnected(this)) {
                    showToast("网络未连接");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                // All three values are trimmed, so spaces around a password are not sent and do
                // not count toward its length.
                String atrain = etNewPwdAgain.getText().toString().trim();
                // Checks run in order and only the first failing one is shown: empty old password,
                // empty new password, a new one shorter than 6 characters, then a mismatch with
                // the repeat; e.g. "abc12" fails on length before the repeat is compared.
                if (StringUtils.isEmpty(pwd)) {
                    showToast("请输入原密码");
                } else if (StringUtils.isEmpty(newPwd)) {
                    showToast("请输入新密码");
                } else if (newPwd.length() < 6) {
                    showToast("新密码长度需大于6位");
                } else if (!newPwd.equals(atrain)) {
                    showToast("新密码输入不一致");
                } else {
                    presenter.changeDetail(PrefsHelper.getInt2(this, "USER", "bossId", 0), pwd, newPwd);
                }
                break;
        }
    }

    /**
     * 物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed here; its up event and all other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 修改密码成功数据返回
     */
    @Override
    public void showChangeInfo(ChangeInfoModel model) {
        showToast(model.getMsg());
        clearAppData();
    }

    @Override
    public void showChangeInfoMessage(String warningMsg) {
        showToast(warningMsg);
    }

    @Override
    public void showChangeInfoWarning(String inrror) {

    }
}
