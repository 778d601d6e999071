/*
 * Sets up the messages screen: initViews registers the activity with App and sets the title to 消息.
 * Both the return view and the hardware back key call clearAppData from BaseActivity instead of
 * the default back handling.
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
 * 功能：门店消息页
 */
public class MsgActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("消息");
    }

    @OnClick(R.id.title_return)
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only title_return is bound to onClick, so this branch is the only one taken.
        if (viewId == R.id.title_return) {// 返回
            clearAppData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the BACK key-down by returning true, so the superclass never sees that
        // press; other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==
                KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        // Must contain tv_title and title_return, or binding fails when the screen opens.
        return R.layout.activity_store_msg;
    }
}
