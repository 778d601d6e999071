/*
 * Collects a drawn signature from tuyaView and, on confirm, writes it as sign.png in
 * StorageDirs.signDir. It then opens CashierResultActivity with the "money" value received from
 * the caller and finishes. On API 23 and above, writing waits for storage permission, requested
 * with code 0, and onRequestPermissionsResult retries the save once it is granted. The title back
 * button and the hardware back key both go to clearAppData.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.util.Logger;
import com.rennofen.store.widget.TuyaView;

import java.io.File;
import java.io.FileOutputStream;

public class SignActivity extends BaseActivity {

	@Bind(R.id.tv_title) TextView tvTitle;
	@Bind(R.id.tuyav) TuyaView tuyaView;
	private String moneyAmount;

	@Override protected int getLayoutId() {
		return R.layout.activity_sign;
	}

	@Override protected void initViews() {
		App.getInstance().pushActivity(this);
		tvTitle.setText("签名");
		Bundle extras = getIntent().getExtras();
		// moneyAmount stays null without a "money" extra and is passed on as null.
		if (extras != null && extras.containsKey("money")) {
			moneyAmount = extras.getString("money");
		}
	}

	@Override
	@OnClick({ R.id.title_return, R.id.tv_confirm })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_return:
			clearAppData();
			break;
		case R.id.tv_confirm:
			// Checked before any disk work so a quick second confirm does not save and navigate
			// twice.
			if (ClickUtils.isFastDoubleClick()) return;
			StorageDirs.ensureSignDir();
			if (Build.VERSION.SDK_INT >= 23) {
				int permissionCheck =
						ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					// Request code 0 must match the case handled in onRequestPermissionsResult for
					// the save to resume after the grant.
					requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
					showToast("读写权限被禁止，请手动打开");
				} else {
					saveSignature();
				}
			} else {
				saveSignature();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of back is consumed here, so the default back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			clearAppData();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void saveSignature() {
		// The fixed name means each save replaces the previous signature file.
		File file = new File(StorageDirs.signDir + "/sign.png");
		try {
			FileOutputStream fout = new FileOutputStream(file);
			Bitmap bitmap = tuyaView.getBitmap();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
			fout.flush();
			fout.close();
			showToast("保存成功");
			Intent intent = new Intent(this, CashierResultActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("money", moneyAmount);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		Logger.logInfo("re-------" + requestCode);
		switch (requestCode) {
		case 0:
			// An empty grantResults, which Android delivers when the request is interrupted,
			// counts as a refusal.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Logger.logInfo("用户同意-------");
				saveSignature();
			} else {
				Logger.logInfo("用户拒绝-------");
				showToast("请打开读写权限");
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
	}

}
