/*
 * Shows a screen titled 签名 that registers itself with the App activity stack and has no input of
 * its own. The title return control and the back key are its only exits, and both call
 * clearAppData.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;

/**
 * 签名页面
 */
public class SignActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("签名");
    }

    @Override
    @OnClick(R.id.title_return)
    public void onClick(View v) {

        // Only title_return is bound to this handler, so the switch has just the one case.
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's down event is consumed and leaves through the same clearAppData call as
        // the title button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
