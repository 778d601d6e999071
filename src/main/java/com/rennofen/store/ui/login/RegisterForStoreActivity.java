/*
 * Offers the choice after registration: create a store or go on to the main page. The return
 * button, the main button and the hardware back key all take the same exit: they open
 * HTMLNoTitleActivity and close both this screen and any NewLoginActivity. The create-store button
 * instead opens CreateStoreActivity with type "1".
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.store.activity.CreateStoreActivity;
import com.rennofen.store.util.RxBusSubscriber;

import rx.functions.Action1;

public class RegisterForStoreActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private RxBusSubscriber eventBus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_for_store;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        eventBus = new RxBusSubscriber();
        // An "EVENT_ACTIVITY_FINISH" post from anywhere closes this screen; the subscription is
        // released in onDestroy.
        eventBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                finish();
            }
        });
        tvTitle.setText("注册账号");
    }

    @Override
    @OnClick({R.id.title_return, R.id.btn_create_store, R.id.btn_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                openActivity(HTMLNoTitleActivity.class);
                App.getInstance().finishCurrentActivity();
                App.getInstance().closeActivitiesOf(NewLoginActivity.class);
                break;
            case R.id.btn_main:
                openActivity(HTMLNoTitleActivity.class);
                App.getInstance().finishCurrentActivity();
                App.getInstance().closeActivitiesOf(NewLoginActivity.class);
                break;
            case R.id.btn_create_store:
                Intent intent = new Intent(this, CreateStoreActivity.class);
                Bundle bundle = new Bundle();
                // The store screen receives type "1" as a String extra, not an int.
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                startActivity(intent);
                App.getInstance().finishCurrentActivity();
                App.getInstance().closeActivitiesOf(NewLoginActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back on key-down, so the default finish never runs and back
        // behaves like the return button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            openActivity(HTMLNoTitleActivity.class);
            App.getInstance().finishCurrentActivity();
            App.getInstance().closeActivitiesOf(NewLoginActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.release();
    }
}
