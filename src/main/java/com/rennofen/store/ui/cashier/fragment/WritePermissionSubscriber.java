/*
 * Receives the answer to the storage permission request and saves the QR bitmap through the
 * fragment only when the permission is granted.
 */
package com.rennofen.store.ui.cashier.fragment;

import rx.Subscriber;

class WritePermissionSubscriber extends Subscriber<Boolean> {

    final SaveQrClickListener listener;

    WritePermissionSubscriber(SaveQrClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Boolean get) {
        // A denial, like any error, does nothing and shows no message.
        if (get) {
            listener.subscriber.fragment.saveBitmap(listener.bitmap);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
