/*
 * Receives the QR bitmap built in CouponListFragment on the main thread, shows it in the open
 * dialog and wires the dialog's save button. Its fields keep the fragment and the dialog, which
 * SaveQrClickListener and WritePermissionSubscriber reach through this object to dismiss the
 * dialog and save the image.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.rennofen.store.R;
import com.rennofen.store.ui.cashier.activity.CouponActivity;
import com.rennofen.store.util.WindowUtils;

import rx.Subscriber;

class QrCodeSubscriber extends Subscriber<Bitmap> {

    final CouponListFragment fragment;
    final ProgressBar loadingBar;
    final ImageView qrImageView;
    final View dialogView;
    final AlertDialog dialog;

    QrCodeSubscriber(CouponListFragment fragment, final ProgressBar loadingBar, final ImageView qrImageView,
                     View couponView, AlertDialog dialog) {
        this.fragment = fragment;
        this.loadingBar = loadingBar;
        this.qrImageView = qrImageView;
        this.dialogView = couponView;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any error while building the bitmap only shows a toast; the loading bar stays on screen.
        fragment.showToast("加载失败，请检查网络设置后重试");
    }

    @Override
    public void onNext(Bitmap bitmap) {
        // Sets the CouponActivity window alpha to 1.0, which needs the fragment to be hosted by
        // that activity.
        WindowUtils.setWindowAlpha((CouponActivity) fragment.context, 1.0f);
        loadingBar.setVisibility(View.GONE);
        qrImageView.setImageBitmap(bitmap);
        // The save button is wired only once a bitmap exists, so it cannot save before the QR code
        // is ready.
        dialogView.findViewById(R.id.saveRQCodeBT).setOnClickListener(new SaveQrClickListener(this, bitmap));
    }

}
