/*
 * Shows the store-created screen and decides where the user goes next. The return button, the main
 * button and the back key all take the same branch on entryType, while the create-store button
 * does nothing. entryType comes from the launching intent's type extra, and an
 * EVENT_ACTIVITY_FINISH event closes the screen.
 */
package com.rennofen.store.ui.store.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.NewLoginActivity;

import rx.functions.Action1;

public class CreateStoreSuccessActivity extends BaseActivity {

	@Bind(R.id.tv_title)
	TextView tvTitle;

	private RxBusSubscriber eventBus;
	/**
	 * "1" goes to HTMLNoTitleActivity and closes NewLoginActivity screens. Anything else, including a
	 * missing extra, calls clearAppData.
	 */
	private String entryType = "0";

	@Override
	protected void initViews() {
		App.getInstance().pushActivity(this);

		eventBus = new RxBusSubscriber();
		// Lets another screen close this one by posting the event.
		eventBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
			@Override
			public void call(Boolean aBoolean) {
				finish();
			}
		});

		tvTitle.setText("创建门店");

		Bundle bd = getIntent().getExtras();
		if (bd != null && bd.containsKey("type")) {
			entryType = bd.getString("type");
		}
	}

	@Override
	@OnClick({R.id.title_return,R.id.btn_create_store,R.id.btn_main})
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.btn_main:
				// The comparison is null-safe, so a missing or null type takes the clearAppData
				// branch.
				if ("1".equals(entryType)) {
					openActivity(HTMLNoTitleActivity.class);
					App.getInstance().finishCurrentActivity();
					App.getInstance().closeActivitiesOf(NewLoginActivity.class);
				} else {
					clearAppData();
				}
				break;
			case R.id.btn_create_store:
				// No action is attached to this button.
				break;
			case R.id.title_return:
				if ("1".equals(entryType)) {
					openActivity(HTMLNoTitleActivity.class);
					App.getInstance().finishCurrentActivity();
					App.getInstance().closeActivitiesOf(NewLoginActivity.class);
				} else {
					clearAppData();
				}
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so the system never finishes the screen by default.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ("1".equals(entryType)) {
				openActivity(HTMLNoTitleActivity.class);
				App.getInstance().finishCurrentActivity();
				App.getInstance().closeActivitiesOf(NewLoginActivity.class);
			} else {
				clearAppData();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_create_store_success;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Needs initViews to have created eventBus first.
		eventBus.release();
	}
}
