/*
 * Shows the flow statistics menu. After the title is set, a tap either opens the member statistics
 * screen or the transaction flow screen through openActivity, or leaves through clearAppData. The
 * hardware back key is caught on key down and handled like the title back button.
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
 * Description：流水统计
 */

public class FlowStatsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flowstats;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("流水统计");
    }

    @OnClick({R.id.title_return, R.id.rl_stats_new_member, R.id.rl_stats_tx_flow})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.rl_stats_new_member:
                openActivity(MemberStatsActivity.class);
                break;
            case R.id.rl_stats_tx_flow:
                openActivity(TxFlowActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after clearAppData keeps the back key from reaching super.onKeyDown.
        // Other keys and actions pass through unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
