/*
 * Receives the answer to the storage-write permission request started by the QR dialog's save
 * button. When permission is granted, it has the activity save that button's bitmap. It reaches
 * the activity through the click listener and its load subscriber.
 */
package com.rennofen.store.ui.cashier.activity;

import rx.Subscriber;

class VIPCardDetailActivity$QRCodeLoadSubscriber$SaveQRCodeClickListener$StoragePermissionSubscriber extends Subscriber<Boolean> {
    final VIPCardDetailActivity$QRCodeLoadSubscriber$SaveQRCodeClickListener clickListener;

    VIPCardDetailActivity$QRCodeLoadSubscriber$SaveQRCodeClickListener$StoragePermissionSubscriber(VIPCardDetailActivity$QRCodeLoadSubscriber$SaveQRCodeClickListener this$1) {
        this.clickListener = this$1;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Boolean granted) {
        // A denial emits false and nothing happens. Completion and errors are ignored as well.
        if (granted.booleanValue()) {
            this.clickListener.loadSubscriber.activity.saveBitmap(this.clickListener.bitmap);
        }
    }
}
