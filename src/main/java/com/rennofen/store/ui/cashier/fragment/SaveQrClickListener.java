/*
 * Handles the save button in the QR dialog: it dismisses the dialog, then asks for the external
 * storage write permission and hands the answer to WritePermissionSubscriber.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;

class SaveQrClickListener implements View.OnClickListener {

    final QrCodeSubscriber subscriber;
    final Bitmap bitmap;

    SaveQrClickListener(QrCodeSubscriber subscriber, final Bitmap bitmap) {
        this.subscriber = subscriber;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, so the permission prompt is not shown over it.
        subscriber.dialog.dismiss();
        RxPermissions.getInstance(subscriber.fragment.context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new WritePermissionSubscriber(this));
    }

}
