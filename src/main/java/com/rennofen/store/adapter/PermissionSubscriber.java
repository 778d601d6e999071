/*
 * Receives the answer to the storage-permission request made by SaveClickListener. On true it
 * reaches back through the listener to the owning VIPCardAdapter and saves the listener's bitmap;
 * false or an error does nothing.
 */
package com.rennofen.store.adapter;

import rx.Subscriber;

class PermissionSubscriber extends Subscriber<Boolean> {
    private final SaveClickListener saveClickListener;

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
    public void onNext(Boolean aBoolean) {
        if (aBoolean){
            saveClickListener.qrCodeSubscriber.adapter.saveBitmap(saveClickListener.bitmap);
        }
    }
}
