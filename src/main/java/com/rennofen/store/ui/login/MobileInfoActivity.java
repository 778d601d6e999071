/*
 * Shows the stored login mobile number in masked form, with actions to go back or to open
 * UpdateMobileActivity to change it.
 */
package com.rennofen.store.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.ClickUtils2;

/**
 * 登录手机号详细信息界面
 */

public class MobileInfoActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;

    @Override
    protected void initViews() {
        super.initViews();
        App.getInstance().pushActivity(this);
        tvTitle.setText("登录手机号");
        // Keeps the first three characters and those at positions 7 to 10, masking the middle
        // four, so "12345678901" becomes "123****8901". The stored value must be at least 11
        // characters long or substring throws.
        tv_mobile.setText(PrefsHelper.getString2(this, "USER", "mobile").substring(0, 3) + "****" + PrefsHelper.getString2(this, "USER", "mobile").substring(7, 11));
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_update})
    public void onClick(View view) {
        // When ClickUtils2 reports a fast double click for this view id, the click is dropped
        // before the switch.
        if (ClickUtils2.isFastDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_update://修改手机号
                openActivity(UpdateMobileActivity.class);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobileinfo;
    }
}
