/*
 * Runs real-name verification. Tapping the bind button shows a loading dialog and asks the
 * presenter for verification info. showIdCard then starts the verification SDK with the token from
 * that model and reacts to its audit result. Warnings are ignored, and messages from the presenter
 * are shown as toasts.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.IdCardPresenter;
import com.rennofen.store.view.IdCardView;
import com.rennofen.store.mvp.model.IdCardInfoModel;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.widget.dialog.LoadingDialog;

/**
 *  绑定身份证 - 实名认证
 */

public class BindIdCardActivity extends BaseMvpActivity<IdCardPresenter> implements IdCardView {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("实名认证");
    }

    @Override
    public void showIdCard(IdCardInfoModel model) {
        // Passing, in-progress and exception results show a toast and call clearAppData; a pass
        // also opens IdCardInfoActivity first. A failure or a user cancel only shows a toast and
        // leaves this screen open.
        RPSDK.start(model.getToken(), BindIdCardActivity.this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit, String code, String msg) {
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                    showToast("认证通过");
                    startActivity(new Intent(BindIdCardActivity.this,IdCardInfoActivity.class));
                    clearAppData();
                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    showToast("认证失败");
                } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                    showToast("系统处理中，稍后查看认证结果");
                    clearAppData();
                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                    showToast("您已取消认证");
                } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                    showToast("系统异常");
                    clearAppData();
                }
            }
        });
    }

    @Override
    public void showIdCardWarning(String message) {
    }

    @Override
    public void showIdCardMessage(String message) {
        showToast(message);
    }

    @Override
    @OnClick({R.id.title_return,R.id.btn_bind})
    public void onClick(View v){
        // When isFastClick reports a repeat for this view id, the tap is dropped, on top of the
        // debouncing the binder already applies.
        if(ClickUtils2.isFastClick(v.getId()))return;
        switch (v.getId()){
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.btn_bind:
                LoadingDialog.showLoading(this);
                presenter.loadIdCardInfo();
                break;
        }
    }

    @Override
    protected IdCardPresenter createPresenter() {
        return new IdCardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_idcard;
    }
}
