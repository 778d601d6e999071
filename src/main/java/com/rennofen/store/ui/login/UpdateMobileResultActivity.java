/*
 * Final screen after a phone number change, which logs the user out. Tapping either button or
 * pressing Back clears the stored bossId, storeId, token and mobile and opens the login screen. It
 * then broadcasts two finish events on RxBus and calls finishCurrentActivity twice. onClick and
 * onKeyDown each write out the same sequence, so a change to one has to be copied to the other.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;

public class UpdateMobileResultActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatemobile_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        App.getInstance().pushActivity(this);
        tvTitle.setText("登录手机号");
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_update})
    public void onClick(View v) {
        // Calls that ClickUtils2 flags for this view id return early, before any stored value is
        // cleared.
        if (ClickUtils2.isFastDoubleClick(v.getId()))
            return;
        switch (v.getId()) {

            // tv_update has no break, so it falls through and both ids run the same logout block.
            case R.id.tv_update:
            case R.id.title_return:
                // The session values are overwritten before the login screen starts, so anything
                // that reads them afterwards sees the logged-out state.
                PrefsHelper.putInt(UpdateMobileResultActivity.this, "USER", "bossId", 0);
                PrefsHelper.putInt(UpdateMobileResultActivity.this, "store", "storeId", 0);
                PrefsHelper.putString(UpdateMobileResultActivity.this, "USER", "token", "");
                PrefsHelper.putString(UpdateMobileResultActivity.this, "USER", "mobile", "");
                startActivity(new Intent(UpdateMobileResultActivity.this, NewLoginActivity.class));
                // Two events with value true go out on RxBus, one for each event name, to
                // whichever screens subscribe to them.
                RxBus.getInstance().send("EVENT_MAINMAIN_ACTIVITY_FINISH", true);
                RxBus.getInstance().send("EVENT_ACTIVITY_FINISH", true);
                App.getInstance().finishCurrentActivity();
                App.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back's key-down runs the logout; returning true consumes it, so the default back
        // handling does not also finish the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN) {
            PrefsHelper.putInt(UpdateMobileResultActivity.this, "USER", "bossId", 0);
            PrefsHelper.putInt(UpdateMobileResultActivity.this, "store", "storeId", 0);
            PrefsHelper.putString(UpdateMobileResultActivity.this, "USER", "token", "");
            PrefsHelper.putString(UpdateMobileResultActivity.this, "USER", "mobile", "");
            startActivity(new Intent(UpdateMobileResultActivity.this, NewLoginActivity.class));
            RxBus.getInstance().send("EVENT_MAINMAIN_ACTIVITY_FINISH", true);
            RxBus.getInstance().send("EVENT_ACTIVITY_FINISH", true);
            App.getInstance().finishCurrentActivity();
            App.getInstance().finishCurrentActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
