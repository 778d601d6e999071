/*
 * Runs a continuous camera scan for barcodes and QR codes and returns the first accepted result to
 * the calling activity. initViews asks for camera permission, starts decoding into barcodeCallback
 * and subscribes to a finish event, which onDestroy releases. onPause and onResume stop and
 * restart the scanner view, and resume also clears lastResult. The callback throttles hits by time
 * and beeps on each one it takes. For new, non-empty text it sets result code 3, puts the result's
 * string form in the "result" extra and finishes.
 */
package com.rennofen.store.ui.apps.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.RxBusSubscriber;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import rx.functions.Action1;

public class ScanningQRCodeActivity extends BaseActivity {

    private BeepManager captureManager;
    private DecoratedBarcodeView barcodeView;
    private String lastResult;

    /**
     * Time of the last accepted scan in ms; starting at 0 lets the first scan pass the 2-second
     * check.
     */
    private long lastScanTime = 0;

    private RxBusSubscriber eventManager;


    //相机权限
    private void requestCameraPermission() {
        // A request is made only when the permission is not yet granted. If a rationale should be
        // shown, the user gets a settings toast and no request is made. 0X44 is the request code
        // handed back to the permission result callback.
        String[] permissions = {Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, permissions, 0X44);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanning_qrcode;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("扫一扫");
        requestCameraPermission();
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        barcodeView.decodeContinuous(barcodeCallback);
        barcodeView.setStatusText("请将二维码/条形码放入框内，即可自动扫描");
        captureManager = new BeepManager(this);

        eventManager = new RxBusSubscriber();
        // Another part of the app can close this screen by posting true on this event; false
        // leaves the scanner open.
        eventManager.subscribe("EVENT_FINISH_CAPTURE", new Action1<Boolean>() {
            @Override
            public void call(Boolean isAddNewProduct) {
                if (isAddNewProduct) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in initViews.
        eventManager.release();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first, and only keys it does not consume go on to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
        // Cleared on every resume, so after returning to this screen any non-empty text counts as
        // different from lastResult.
        lastResult = "";
    }

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // ignore results that arrive within 2 seconds of the previous one
            if (System.currentTimeMillis() - lastScanTime > 2000) {
                captureManager.playBeepSoundAndVibrate();
                lastScanTime = System.currentTimeMillis();
                Logger.logInfo("扫码结果是:", result.toString());
                // Empty text, or text equal to lastResult, is only logged; the activity stays open
                // and keeps scanning.
                if (!TextUtils.isEmpty(result.getText()) && !result.getText().equals(lastResult)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("result", result.toString());
                    // The caller receives result code 3 in onActivityResult together with the
                    // "result" extra.
                    setResult(3, mIntent);
                    ScanningQRCodeActivity.this.finish();
                } else {
                    Logger.logInfo("重复扫码....相同二维码...：", result.toString());
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            //不用重写...
        }
    };
}
