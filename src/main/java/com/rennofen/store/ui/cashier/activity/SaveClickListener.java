/*
 * Handles the save button in the QR dialog. It closes the dialog, asks RxPermissions for
 * WRITE_EXTERNAL_STORAGE and hands the answer to a PermissionSubscriber, which reads the bitmap
 * and activity back through this object.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;

class SaveClickListener implements View.OnClickListener {

    final Bitmap bitmap;
    final QrCodeSubscriber qrCodeSubscriber;

    SaveClickListener(QrCodeSubscriber qrCodeSubscriber, Bitmap bitmap) {
        this.qrCodeSubscriber = qrCodeSubscriber;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        qrCodeSubscriber.dialog.dismiss();
        RxPermissions.getInstance(qrCodeSubscriber.activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionSubscriber(this));
    }
}
