/*
 * Shows the pickup users screen with a title and a visible "筛选" (filter) text that opens
 * ExtractScreenActivity; the back control and the back key both exit through clearAppData.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;

/**
 * 自提用户
 */

public class ExtractUserActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;

    @Override
    @OnClick({R.id.title_return, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_right:
                // Opens the filter screen; nothing in this class reads the result it sets.
                openActivity(ExtractScreenActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down is consumed to run clearAppData; other keys and actions get the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            clearAppData();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);

        tvTitle.setText("自提用户");
        tvRight.setText("筛选");
        // Made visible explicitly after its label is set, so the filter entry point appears on
        // this screen.
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_user;
    }

}
