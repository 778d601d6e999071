/*
 * Minimal screen that shows a title, adds itself to the App's activity list, and sends both the
 * title back button and the hardware back key to clearAppData. It has no data flow of its own.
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

public class TestActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    @OnClick({R.id.title_return})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_return:
                clearAppData();
                break;
        }
    }

    /**
     * Returning true on the back key-down stops the default handling, so clearAppData is the only
     * exit path taken.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test;
    }

    /**
     * The activity is added to the App instance's list before the title is set. The title field is
     * usable here because binding has already filled it.
     */
    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("测试");

    }
}
