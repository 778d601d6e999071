/*
 * Shows a store sign-in QR code. initViews sets the toolbar title and calls loadQrCode, which asks
 * the store API for a time value for the saved store id on an IO thread. On the main thread it
 * maps the reply to its time string, builds a URL from the store id, a fixed flag and that time,
 * encodes it as a bitmap and puts it in the image view. The progress bar is hidden when the
 * request completes or fails. The subscription is kept so onDestroy can cancel a request that is
 * still running.
 */
package com.rennofen.store.ui.cashier.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.TimeMillsModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.QrCodeUtil;
import com.google.zxing.WriterException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 老版本,签到二维码
 */

public class OrlistatSignActivity extends BaseActivity {

    @Bind(R.id.qrcodeIV)
    ImageView qrcodeIV;
    @Bind(R.id.loadingPB)
    ProgressBar loadingPB;

    /**
     * Kept so onDestroy can cancel the request; it stays null until loadQrCode runs.
     */
    private Subscription qrCodeSubscription;

    private void loadQrCode() {
        qrCodeSubscription = RetrofitClient.getRetrofit().create(StoreApi.class).setIntegralTimeToRedis(PrefsHelper.getStoreId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Response<TimeMillsModel>, String>() {
                    @Override
                    public String call(Response<TimeMillsModel> model) {
                        // Runs on the main thread because observeOn comes before map. An exception
                        // thrown here, for example when the reply has no datas object, goes to
                        // onError, which only hides the progress bar.
                        return model.getDatas().getTimeMills();
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingPB.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCompleted() {
                        loadingPB.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String timeString) {
                        // For store id 12 and time string 1700, the text becomes
                        // .../StoreClient/code?storeId=12&flagType=BSY_sign&times=1700.
                        StringBuilder sb = new StringBuilder();
                        sb.append("https://qr.store.example/StoreClient/");
                        sb.append("code?storeId=");
                        sb.append(PrefsHelper.getStoreId(OrlistatSignActivity.this));
                        sb.append("&flagType=BSY_sign");
                        sb.append("&times=");
                        sb.append(timeString);

                        Bitmap qrCodeBitmap = null;
                        try {
                            qrCodeBitmap = QrCodeUtil.createQrBitmap(sb.toString());

                            Logger.logInfo("---禾康签到二维码信息---" + sb.toString());
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        // The bitmap stays null when encoding throws, so the image view keeps
                        // whatever it showed before.
                        if (qrCodeBitmap != null) {
                            qrcodeIV.setImageBitmap(qrCodeBitmap);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_old_version;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbar(" 禾康爆品会员签到");

        loadQrCode();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the callbacks from touching the views after the activity is gone.
        if (qrCodeSubscription != null && !qrCodeSubscription.isUnsubscribed()) {
            qrCodeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
