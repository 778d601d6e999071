/*
 * Receives the storage permission result and, only when it is granted, saves the QR bitmap through
 * the activity reached via the click listener and its QrCodeSubscriber. Denial, completion and
 * errors do nothing.
 */
package com.rennofen.store.ui.cashier.activity;

import rx.Subscriber;

class PermissionSubscriber extends Subscriber<Boolean> {

    final SaveClickListener saveClickListener;

    PermissionSubscriber(SaveClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            saveClickListener.qrCodeSubscriber.activity.saveBitmap(saveClickListener.bitmap);
        }
    }
}
