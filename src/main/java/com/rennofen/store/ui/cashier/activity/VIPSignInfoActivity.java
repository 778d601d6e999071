/*
 * Shows the store's check-in QR code. On init it asks the store API for a time value for this
 * store, builds a URL carrying the store id, the BP_sign flag type and that time, and encodes the
 * URL into a bitmap for the image view. The progress bar is hidden when the request completes or
 * fails. The subscription is kept in a field so onDestroy can cancel a pending request. The
 * screen's buttons switch to VIPSignActivity or open the sign record list.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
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


public class VIPSignInfoActivity extends BaseActivity {

    @Bind(R.id.qrcodeIV)
    ImageView qrcodeIV;
    @Bind(R.id.loadingPB)
    ProgressBar loadingPB;

    /**
     * Pending QR request; it stays null until loadQrCode runs and is unsubscribed in onDestroy.
     */
    private Subscription qrCodeSubscription;

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("会员签到");

        // Switches to the scanner and finishes, the reverse of the sign-info link in
        // VIPSignActivity.
        findViewById(R.id.btn_vip_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VIPSignInfoActivity.this, VIPSignActivity.class);
                startActivity(intent);
                finish();
            }
        });

        findViewById(R.id.titleRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VIPSignInfoActivity.this, SignRecordActivity.class);
                startActivity(intent);
            }
        });

        loadQrCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipsign_info;
    }

    /**
     * 加载二维码
     */
    private void loadQrCode() {
        // observeOn comes before map, so both the time extraction and the subscriber run on the
        // main thread.
        qrCodeSubscription = RetrofitClient.getRetrofit().create(StoreApi.class)
                .setIntegralTimeToRedis(PrefsHelper.getStoreId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Response<TimeMillsModel>, String>() {

                    @Override
                    public String call(Response<TimeMillsModel> getTimeMillsModelResponse) {
                        return getTimeMillsModelResponse.getDatas().getTimeMills();
                    }

                })
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        loadingPB.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error no QR image is set, and only the spinner is hidden.
                        loadingPB.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String timeMills) {
                        // Query is storeId, flagType=BP_sign and times, e.g. store 12 and times
                        // 1700000000 give "storeId=12&flagType=BP_sign&times=1700000000".
                        StringBuilder sb = new StringBuilder();
                        sb.append("https://api.shop.example/StoreClient/");
                        sb.append("code?");
                        sb.append("storeId=");
                        sb.append(PrefsHelper.getStoreId(VIPSignInfoActivity.this));
                        sb.append("&");
                        sb.append("flagType=BP_sign");
                        sb.append("&");
                        sb.append("times=");
                        sb.append(timeMills);
                        // If encoding throws WriterException, the stack trace is printed and
                        // bitmap stays null, so the image view keeps what it showed before.
                        Bitmap bitmap = null;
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
    protected void onDestroy() {
        // Cancels the request before the base teardown so onNext cannot set an image on a
        // destroyed screen.
        if (qrCodeSubscription != null && !qrCodeSubscription.isUnsubscribed()) {
            qrCodeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
