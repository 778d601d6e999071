/*
 * Shows a fixed withdrawal-details screen from the activity_withdrawals_details layout, with only
 * a title and a return button. Both the return button and the hardware back key end in
 * clearAppData().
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

public class WithdrawalsDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_details;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("提现详情");
    }

    @OnClick(R.id.title_return)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_return) {
            clearAppData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here. Returning true stops the
        // superclass from also handling it, so the default back behaviour never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
