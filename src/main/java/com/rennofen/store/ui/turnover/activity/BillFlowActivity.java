/*
 * Shows the bill flow screen. initViews sets the title and picks the period label from the
 * optional "type" extra of the starting intent. The title back button and the hardware back key
 * both call clearAppData, and the key handler returns true so the event stops there.
 */
package com.rennofen.store.ui.turnover.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;

/**
 * Description：账单流水
 */

public class BillFlowActivity extends BaseActivity {

    @Bind(R.id.billflow_tv)
    TextView tv;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private String typeFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billflow;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("账单流水");
        Bundle extras = getIntent().getExtras();
        if (null != extras && extras.containsKey("type")) {
            typeFilter = extras.getString("type");
        }
        // typeFilter stays null when there are no extras or no "type" key. Since "1".equals(null)
        // is false, a missing or unknown type falls through to 近30天, while "1" gives 7天 and "2"
        // gives 近7天.
        if ("1".equals(typeFilter)) {
            tv.setText("7天");
        } else {
            if ("2".equals(typeFilter)) {
                tv.setText("近7天");
            } else {
                tv.setText("近30天");
            }
        }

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
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
