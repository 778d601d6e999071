/*
 * Receives the QR bitmap for the dialog built in CouponDetailsActivity, which delivers it on the
 * main thread. It hides the progress bar, shows the image, sets the window alpha to 1.0f and gives
 * the save button a SaveClickListener holding this subscriber and the bitmap. On an error it shows
 * a retry toast and leaves the progress bar visible.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.rennofen.store.R;
import com.rennofen.store.util.WindowUtils;

import rx.Subscriber;

class QrCodeSubscriber extends Subscriber<Bitmap> {

    final CouponDetailsActivity activity;
    final ProgressBar progressBar;
    final ImageView imageView;
    final View dialogView;
    final AlertDialog dialog;

    QrCodeSubscriber(CouponDetailsActivity activity, ProgressBar progressBar, ImageView imageView, View dialogView, AlertDialog dialog) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.dialogView = dialogView;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast("加载失败，请稍后重试");
    }

    @Override
    public void onNext(final Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
        imageView.setImageBitmap(bitmap);
        WindowUtils.setWindowAlpha(activity, 1.0f);
        dialogView.findViewById(R.id.saveRQCodeBT).setOnClickListener(new SaveClickListener(this, bitmap));
    }
}
