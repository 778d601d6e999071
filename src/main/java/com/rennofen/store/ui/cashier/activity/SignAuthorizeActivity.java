/*
 * Scans QR and barcodes continuously from the camera to start a sign-in authorization. initViews
 * asks for camera permission, sends every decode to barcodeCallback, and subscribes to an event
 * that can close the screen. The callback accepts at most one result per two seconds and parses
 * the result's string form as JSON into a CaptureResultBean; a parsed bean is handed to
 * SignAuthorizeInfoActivity and this screen finishes. onPause and onResume stop and restart
 * decoding, and each resume clears lastResult.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.CaptureResultBean;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.RxBusSubscriber;
import com.google.gson.Gson;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import rx.functions.Action1;

/**
 * @describe 签到授权
 */
public class SignAuthorizeActivity extends BaseActivity {
    @Bind(R.id.searchKeyET)
    EditText searchKeyET;
    /**
     * Found in initViews; onKeyDown, onPause and onResume all use it, so they rely on initViews
     * having run first.
     */
    private DecoratedBarcodeView barcodeView;
    private BeepManager captureManager;
    private RxBusSubscriber eventBus;
    /**
     * Text of the last code that could not be parsed; the same text scanned again is logged as a
     * duplicate and ignored.
     */
    private String lastResult;
    /**
     * Millis of the last accepted scan; starting at 0 lets the first scan through.
     */
    private long lastScanTime = 0;

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Results within 2000 ms of the last accepted one are dropped silently, e.g. scans at
            // 10000 and 11500 ms keep only the first.
            if (System.currentTimeMillis() - lastScanTime > 2000) {
                captureManager.playBeepSoundAndVibrate();
                // Recorded before the duplicate check, so even a rejected repeat restarts the
                // two-second window.
                lastScanTime = System.currentTimeMillis();//记录时间
                Logger.logInfo("扫码结果是:", result.toString());
                if (!TextUtils.isEmpty(result.getText()) && !result.getText().equals(lastResult)) {
                    CaptureResultBean code = null;
                    try {
                        // A payload that is not JSON for the bean throws, is logged, and leaves
                        // code null.
                        code = new Gson().fromJson(result.toString(), CaptureResultBean.class);
                    } catch (Exception e) {
                        Logger.logInfo("---扫码报异常："+e.getMessage());
                    }

                    if (code == null) {
                        // Reaching here the text is non-empty and differs from lastResult, so it
                        // is stored; scanning that same unparseable code again then takes the
                        // duplicate branch.
                        if (!TextUtils.isEmpty(result.getText()) && !result.getText().equals(lastResult)) {
                            lastResult = result.getText();
                        } else {
                            return;
                        }
                    } else {
                        // Only a successfully parsed code leaves this screen.
                        openSignInfo(code);
                    }
                } else {
                    Logger.logInfo("重复扫码....相同二维码...：", result.toString());
                    return;
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Requests CAMERA only when it is not yet granted; when the system says a rationale should be
     * shown, it shows a toast pointing to settings instead of asking.
     */
    private void requestCameraPermission() {
        String permission[] = {Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                //进入到这里代表没有权限.
                Toast.makeText(this, "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, permission, 0x44);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_authorize;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbar("签到授权");

        requestCameraPermission();

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        // decodeContinuous keeps calling the callback for every decode, which is why the callback
        // throttles and skips duplicates itself.
        barcodeView.decodeContinuous(barcodeCallback);
        barcodeView.setStatusText("请将二维码/条形码放入框内，即可自动扫描");
        captureManager = new BeepManager(this);

        findViewById(R.id.inputBT).setOnClickListener(this);

        eventBus = new RxBusSubscriber();
        // Another screen can post true on this event to close the scanner; false leaves it open.
        eventBus.subscribe("EVENT_FINISH_CAPTURE", new Action1<Boolean>() {
            @Override
            public void call(Boolean finish) {
                if (finish) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription made in initViews.
        eventBus.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not handle fall through to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();//暂停识别
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();//继续识别
        // Clearing this lets a code that failed to parse before be tried again after returning to
        // the screen.
        lastResult = "";
    }

    /**
     * Passes the bean under GivingValuesModel, which SignAuthorizeInfoActivity reads back as a
     * CaptureResultBean; finishing keeps the scanner off the back stack.
     */
    private void openSignInfo(CaptureResultBean result) {
        Intent intent = new Intent(this, SignAuthorizeInfoActivity.class);
        intent.putExtra("GivingValuesModel",result);
        startActivity(intent);
        finish();
    }


}
