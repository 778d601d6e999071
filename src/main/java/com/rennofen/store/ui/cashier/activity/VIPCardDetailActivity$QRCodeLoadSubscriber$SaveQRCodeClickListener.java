/*
 * Click handler for the save button in the QR code dialog, holding the bitmap shown there. A click
 * closes the dialog first. It then requests external-storage write permission and hands the answer
 * to StoragePermissionSubscriber, which performs the save.
 */
package com.rennofen.store.ui.cashier.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;

class VIPCardDetailActivity$QRCodeLoadSubscriber$SaveQRCodeClickListener implements View.OnClickListener {
    final Bitmap bitmap;
    final VIPCardDetailActivity$QRCodeLoadSubscriber loadSubscriber;

    VIPCardDetailActivity$QRCodeLoadSubscriber$SaveQRCodeClickListener(VIPCardDetailActivity$QRCodeLoadSubscriber this$0, Bitmap bitmap) {
        this.loadSubscriber = this$0;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        this.loadSubscriber.dialog.dismiss();
        // The save happens only when the user's answer arrives, so the bitmap held here must stay
        // set until then.
        RxPermissions.getInstance(this.loadSubscriber.activity).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new VIPCardDetailActivity$QRCodeLoadSubscriber$SaveQRCodeClickListener$StoragePermissionSubscriber(this));
    }
}
