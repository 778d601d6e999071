/*
 * Shows a member sign-in QR code. When the views are set up, it asks the server for a time value
 * for the stored store id. It then builds a sign-in URL that carries the store id, a fixed flag
 * type and that time value, and encodes the URL as a bitmap in qrcodeIV. The progress bar hides
 * when the request completes or fails. The request's Subscription is kept so that onDestroy can
 * cancel it.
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VIPSignOldVersionActivity extends BaseActivity {
    @Bind(R.id.qrcodeIV)
    ImageView qrcodeIV;
    @Bind(R.id.loadingPB)
    ProgressBar loadingPB;

    /**
     * Holds the only request this activity starts, so onDestroy can cancel it if it is still
     * running.
     */
    private Subscription qrCodeSubscription;

    // 先取服务器时间戳，再生成签到二维码
    private void loadQrCode() {
        // The request runs on the io scheduler, and the map and all Subscriber callbacks run on
        // the main thread after observeOn, so they may touch views directly.
        qrCodeSubscription = RetrofitClient.getRetrofit().create(StoreApi.class).setIntegralTimeToRedis(PrefsHelper.getStoreId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Response<TimeMillsModel>, String>() {
                    @Override
                    public String call(Response<TimeMillsModel> timeMillsModelResponse) {
                        // This expects getDatas() to be non-null. If it is null, the exception
                        // thrown inside map goes to onError, which only hides the progress bar and
                        // leaves no QR code shown.
                        return timeMillsModelResponse.getDatas().getTimeMills();
                    }
                }).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                loadingPB.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                loadingPB.setVisibility(View.GONE);
            }

            @Override
            public void onNext(String response) {
                StringBuilder sb = new StringBuilder();
                sb.append("https://store.example/StoreClient/")
                        .append("code?")
                        .append("storeId=").append(PrefsHelper.getStoreId(VIPSignOldVersionActivity.this))
                        .append("&flagType=").append("BP_sign")
                        .append("&times=").append(response);
                Bitmap bitmap = null;
                // If encoding fails, bitmap stays null and the ImageView keeps whatever it showed
                // before.
                try {
                    bitmap = QrCodeUtil.createQrBitmap(sb.toString());
                    Logger.logInfo("---精品签到二维码信息---" + sb.toString());
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    qrcodeIV.setImageBitmap(bitmap);
                }
            }

        });

    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("会员签到");
        // loadQrCode is called only here, so the code is fetched once for each time the views are
        // set up.
        loadQrCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_old_version;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops pending callbacks, so a late response cannot touch the views of a
        // destroyed activity. The check skips a subscription that has already finished.
        if (qrCodeSubscription != null && !qrCodeSubscription.isUnsubscribed()) {
            qrCodeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
