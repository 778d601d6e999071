/*
 * Shows the cashier payment-method screen: initViews sets its title, getLayoutId names its layout
 * for BaseActivity, and both the on-screen return button and the hardware back key leave through
 * clearAppData.
 */
package com.rennofen.store.ui.store.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;

/**
 * 门店设置-收银方式
 */
public class SetStoreCashierTypeActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initViews() {
        // The activity is handed to App's pushActivity before the title is set.
        App.getInstance().pushActivity(this);
        tvTitle.setText("收银方式");
    }

    @OnClick({R.id.title_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key-down is consumed, and returning true stops the default back handling,
        // so this screen is left only through clearAppData; other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset_cashier_type;
    }
}
