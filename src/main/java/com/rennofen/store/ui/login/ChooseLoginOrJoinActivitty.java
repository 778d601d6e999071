/*
 * Start screen offering login or join. Login opens LoginActivity, while join opens
 * LoginByMobileActivity with loginType "JOIN_LOGIN". The back key needs a second press within two
 * seconds before it calls App.finishAllActivities and finishes the screen.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;

/**
 * 点击登录或者加入
 */

public class ChooseLoginOrJoinActivitty extends BaseActivity {

    /**
     * This starts at 0, so the first back press is always more than 2000 ms after it and only
     * shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_or_join;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_join})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //登录
            case R.id.tv_login:
                openActivity(LoginActivity.class);
                break;
            //加入
            case R.id.tv_join:
                Intent intent = new Intent(this, LoginByMobileActivity.class);
                // The "JOIN_LOGIN" value is what separates the join path from other launches of
                // LoginByMobileActivity.
                intent.putExtra("loginType", "JOIN_LOGIN");
                startActivity(intent);
                break;
        }
    }

    // 拦截退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // If a press at time T shows the toast and stores T, then a second press before T+2000
            // exits. A press after that window shows the toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                App.getInstance().finishAllActivities();
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
