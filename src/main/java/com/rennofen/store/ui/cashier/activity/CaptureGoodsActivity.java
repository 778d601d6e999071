/*
 * Scans one goods barcode and hands it back to the calling screen instead of starting a request.
 * The first non-empty result differing from the last one is stored, beeps, is set as a RESULT_OK
 * result with the extra "goodsCode", and the screen finishes. Camera permission is requested
 * through RxPermissions, and a refusal only shows a notice. There is no time gap between scans
 * here.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.Logger;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import rx.Subscriber;


public class CaptureGoodsActivity extends BaseActivity {
    private DecoratedBarcodeView barcodeView;

    private BeepManager captureManager;
    /**
     * Set before finishing, so repeat decodes of the same text that arrive while the screen closes
     * are ignored.
     */
    private String scannedCode;

    private BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Logger.logInfo("扫码结果是:", result.toString());
            //内容为空或与上次相同时不处理
            if (TextUtils.isEmpty(result.getText()) || result.getText().equals(scannedCode)) {
                Logger.logInfo("扫码相同的二维码");
                return;
            }

            returnGoodsCode(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    private void returnGoodsCode(String goodsCode) {
        this.scannedCode = goodsCode;
        captureManager.playBeepSoundAndVibrate();

        // The intent only carries the result extra back to the caller through setResult; it does
        // not start AddGoodsActivity.
        Intent intent = new Intent(this, AddGoodsActivity.class);
        intent.putExtra("goodsCode", goodsCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // onNext receives true when the camera permission is granted. A refusal shows a notice,
        // but the camera view is still set up in initViews. onError does nothing.
        RxPermissions.getInstance(this).request("" + Manifest.permission.CAMERA).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    new AlertDialog.Builder(CaptureGoodsActivity.this)
                            .setMessage("该程序需要相机权限，否则无法正常运行")
                            .setPositiveButton(android.R.string.ok, null)
                            .create()
                            .show();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbar("扫码商品条码");

        requestCameraPermission();

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        barcodeView.decodeContinuous(scanCallback);
        barcodeView.setStatusText("请将二维码/条形码放入框内，即可自动扫描");

        captureManager = new BeepManager(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view handles the key first, and default handling runs only if it does not
        // consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera while hidden, and onResume starts it again.
        barcodeView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture_goods;
    }


}
