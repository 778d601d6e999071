/*
 * Reads a pickup code from the camera or from typed text and hands it back to the caller.
 * initViews asks for camera permission, starts continuous decoding in the DecoratedBarcodeView and
 * wires up the manual confirm button. A decoded or typed code is returned with setResult(2) under
 * "result", and the screen then finishes. The scanner follows the activity lifecycle through
 * onResume and onPause. An "EVENT_FINISH_CAPTURE" message of true on the Rx bus also closes the
 * screen, and that subscription is released in onDestroy.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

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

/**
 * 提货验证
 */
public class DeliveryVerificationActivity extends BaseActivity {

    private DecoratedBarcodeView scannerView;
    private RxBusSubscriber rxBus;
    private BeepManager beepManager;
    /**
     * Time of the last accepted decode in milliseconds; the starting value of 0 lets the first
     * decode through.
     */
    private long lastScanTime = 0;
    private String lastResult;

    @Bind(R.id.et_result)
    EditText et_result;
    @Bind(R.id.btn_yes)
    Button btn_yes;

    private BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Decodes within 2000 ms of the last accepted one are ignored. Example: after a decode
            // is accepted at 0 ms, one at 1500 ms is dropped and one at 2500 ms is handled.
            if (System.currentTimeMillis() - lastScanTime > 2000) {
                // The beep and the timestamp update come before the empty and duplicate check, so
                // a rejected code still beeps and restarts the 2-second window.
                beepManager.playBeepSoundAndVibrate();
                lastScanTime = System.currentTimeMillis();
                Logger.logInfo("扫码结果是:", result.toString());
                if (TextUtils.isEmpty(result.getText()) || result.getText().equals(lastResult)) {
                    Logger.logInfo("重复扫码....相同二维码...：", result.toString());
                    return;
                }
                Intent data = new Intent();
                data.putExtra("result", result.toString());
                setResult(2, data);
                finish();
                return;
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    private void checkCameraPermission() {
        final int REQUEST_EXTERNAL_CAMERA = 0x44;
        String[] permissions = new String[]{Manifest.permission.CAMERA};

        //判断是否开启相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //是否请求过相机权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // A rationale is due when the user has already declined the permission; in that
                // case only a toast is shown and no new request is made. When the permission is
                // already granted, this method does nothing.
                Toast.makeText(this, "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
            } else {
                //申请权限集合
                ActivityCompat.requestPermissions(this, permissions, REQUEST_EXTERNAL_CAMERA);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("提货验证");

        checkCameraPermission();

        scannerView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        // In continuous mode the view keeps calling scanCallback for each decode until it is
        // paused.
        scannerView.decodeContinuous(scanCallback);
        scannerView.setStatusText("请将二维码/条形码放入框内，即可自动扫描");
        beepManager = new BeepManager(this);
        findViewById(R.id.inputBT).setOnClickListener(this);

        //订阅关闭页面事件
        rxBus = new RxBusSubscriber();
        // Only a true value closes the screen; false is ignored.
        rxBus.subscribe("EVENT_FINISH_CAPTURE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = et_result.getText().toString();
                // Blank or whitespace-only input is ignored. Otherwise the untrimmed text is
                // returned with result code 2, the same code a scan uses.
                if (result != null && !result.trim().equals("")) {
                    Intent data = new Intent();
                    data.putExtra("result", result);
                    setResult(2, data);
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliverty_verification;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxBus.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; the default handling runs only if the scanner does
        // not consume it.
        return scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume tie the camera to the time the activity is in the
        // foreground.
        scannerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.resume();
        // lastResult is cleared on each resume, so the duplicate check starts fresh every time the
        // screen returns.
        lastResult = "";
    }
}
