/*
 * Lets the user edit a coupon's usage text. initViews fills the EditText from the "explain" extra
 * and raises the keyboard, and both the return button and the back key hand the trimmed text back
 * under "explain" with result code 1.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 使用说明
 */
public class CouponExplainActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et)
    EditText et;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("使用说明");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("explain")) {
            et.setText(bundle.getString("explain"));
        }
        // 延时弹出软键盘
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, 0);
            }
        }, 200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_explain;
    }

    @Override
    @OnClick({R.id.title_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                // The text is trimmed, so "  10 off " comes back as "10 off", and it is returned
                // even when unchanged or empty.
                String explain = et.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("explain", explain);
                setResult(1, intent);
                clearAppData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the return button: only the back key-down is handled, and returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            String explain = et.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("explain", explain);
            setResult(1, intent);
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
