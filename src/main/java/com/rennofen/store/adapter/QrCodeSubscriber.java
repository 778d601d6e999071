/*
 * Takes the decoded QR bitmap from VIPCardAdapter's dialog request and puts it into the open
 * dialog. The constructor keeps the adapter and the dialog's progress bar, image view, root view
 * and dialog. These fields are package-visible because SaveClickListener and PermissionSubscriber
 * read them back to close the dialog and reach the adapter's saveBitmap.
 */
package com.rennofen.store.adapter;

import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.ui.cashier.activity.VIPCardActivity;
import com.rennofen.store.util.WindowUtils;

import rx.Subscriber;

class QrCodeSubscriber extends Subscriber<Bitmap> {
    final VIPCardAdapter adapter;
    final ProgressBar progressBar;
    final ImageView qrCodeImageView;
    final View dialogView;
    final AlertDialog dialog;

    QrCodeSubscriber(VIPCardAdapter adapter, ProgressBar progressBar, ImageView qrCodeImageView, View dialogView, AlertDialog dialog) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.qrCodeImageView = qrCodeImageView;
        this.dialogView = dialogView;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A network failure, or an exception thrown while decoding in the map step, lands here.
        // The dialog stays open with its progress bar still showing.
        Toast.makeText(adapter.context, "加载失败，请检查网络设置后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(final Bitmap bitmap) {
        // A null bitmap from the decoder gets the same toast as an error and leaves the dialog
        // untouched.
        if (bitmap == null) {
            Toast.makeText(adapter.context, "加载失败，请检查网络设置后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Restores full window opacity. The cast requires the adapter's context to be a
        // VIPCardActivity.
        WindowUtils.setWindowAlpha(((VIPCardActivity) adapter.context), 1.0F);
        progressBar.setVisibility(View.GONE);
        qrCodeImageView.setImageBitmap(bitmap);
        //保存图片动作
        View saveTV = dialogView.findViewById(R.id.saveRQCodeBT);
        // The save button is wired only after a bitmap exists, so the listener carries this exact
        // image.
        saveTV.setOnClickListener(new SaveClickListener(this,bitmap));
    }
}
