/*
 * Handles a tap on the QR dialog's save button. It closes the dialog, asks for
 * WRITE_EXTERNAL_STORAGE through RxPermissions and hands the Boolean answer to a
 * PermissionSubscriber, which reads this listener's bitmap back to save it.
 */
package com.rennofen.store.adapter;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final QrCodeSubscriber qrCodeSubscriber;
    final Bitmap bitmap;

    SaveClickListener(QrCodeSubscriber qrCodeSubscriber, Bitmap bitmap) {
        this.qrCodeSubscriber = qrCodeSubscriber;
        this.bitmap = bitmap;
    }
    @Override
    public void onClick(View v) {
        // Dismissing also fires the dismiss listener set in VIPCardAdapter.showQrCodeDialog, which
        // resets the window alpha.
        qrCodeSubscriber.dialog.dismiss();
        com.tbruyelle.rxpermissions.RxPermissions.getInstance(qrCodeSubscriber.adapter.context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionSubscriber(this));
    }
}
