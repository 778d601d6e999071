/*
 * Cashier settings menu: onClick opens SetCashierDiscountActivity, SetCashierZeroActivity or
 * SetCashierVoiceActivity through openActivity, one for each row, while the return button and the
 * hardware back key both leave through clearAppData. The layout comes from getLayoutId for
 * BaseActivity.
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
 * 门店设置-收银设置
 */
public class SetStoreCashierSetActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("收银设置");
    }

    @OnClick({R.id.title_return, R.id.rl_set_discount, R.id.rl_set_zero, R.id.rl_set_voice})
    @Override
    public void onClick(View v) {
        // Only the four annotated ids reach this method, and an unmatched id would fall out of the
        // switch doing nothing.
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.rl_set_discount://优惠设置
                openActivity(SetCashierDiscountActivity.class);
                break;
            case R.id.rl_set_zero://抹零设置
                openActivity(SetCashierZeroActivity.class);
                break;
            case R.id.rl_set_voice://提示语音
                openActivity(SetCashierVoiceActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key-down keeps the default back handling from running, so leaving
        // goes through clearAppData just as the return button does.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset_cashier_set;
    }
}
