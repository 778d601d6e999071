/*
 * Receives the QR code bitmap decoded from the server response and fills the dialog opened by
 * showQRCodeDialog. On success it restores full window alpha, hides the progress bar and shows the
 * image. It also wires the dialog's save button to a listener carrying that same bitmap. A null
 * bitmap or any error in the chain only shows a short error toast, leaving the dialog as it was.
 */
package com.rennofen.store.ui.cashier.activity;

import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.util.WindowUtils;

import rx.Subscriber;

class VIPCardDetailActivity$QRCodeLoadSubscriber extends Subscriber<Bitmap> {
    final VIPCardDetailActivity activity;
    final AlertDialog dialog;
    final View dialogView;
    final ImageView qrImageView;
    final ProgressBar loadingBar;

    VIPCardDetailActivity$QRCodeLoadSubscriber(VIPCardDetailActivity activity, ProgressBar loadingBar, ImageView qrImageView, View dialogView, AlertDialog dialog) {
        this.activity = activity;
        this.loadingBar = loadingBar;
        this.qrImageView = qrImageView;
        this.dialogView = dialogView;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Failures from the network call and exceptions thrown while decoding inside map both
        // arrive here.
        Toast.makeText(this.activity, "加载失败，请检查网络设置后重试", 0).show();
    }

    @Override
    public void onNext(final Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(this.activity, "加载失败，请检查网络设置后重试", 0).show();
            return;
        }
        WindowUtils.setWindowAlpha(this.activity, 1.0f);
        this.loadingBar.setVisibility(8);
        this.qrImageView.setImageBitmap(bitmap);
        // The save listener is attached only once a non-null bitmap exists, so a save has an image
        // to write.
        this.dialogView.findViewById(R.id.saveRQCodeBT).setOnClickListener(new VIPCardDetailActivity$QRCodeLoadSubscriber$SaveQRCodeClickListener(this, bitmap));
    }
}
