/*
 * Shows a payment QR code for a cashier order and waits for the customer to pay. initViews reads
 * the amount, title, payment method and request JSON from the intent and asks the presenter to
 * generate the code. showQRCode then draws the Base64 image, keeps the order number and starts a
 * 2-second poll that asks the presenter to check the order. showQRCodeRefresh reacts to each
 * answer and moves on once the order reports paid. hasQrCode decides whether leaving the screen
 * closes it at once or first asks to void the order, and every exit path stops the shared
 * timerSubscription.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.CashierPresenter;
import com.rennofen.store.view.CashierView;
import com.rennofen.store.mvp.model.CashierModel;
import com.rennofen.store.mvp.model.QRCodeModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.util.WindowUtils;
import com.rennofen.store.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 二维码界面
 */

public class QRCodePayActivity extends BaseMvpActivity<CashierPresenter> implements CashierView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    private String payType;
    private String actualReceivables;
    /**
     * Last ispay value from a poll answer; only 1 ends the flow in showQRCodeRefresh.
     */
    private int     isPay         = 0;
    private String  orderSn;
    private String  payMethod;
    private String  requestJson;
    /**
     * True once a code has been shown; while true, each exit asks before voiding through
     * presenter.confirmPay. showOrderError sets it back to false.
     */
    private boolean hasQrCode     = false;
    private String  paymentId;
    /**
     * Counts poll ticks: 90 ticks at 2 seconds each is 180 seconds, the 3 minutes after which the
     * page closes itself.
     */
    private int     pollCount     = 0;  //每2秒查询一次，到3分钟关闭此页面
    /**
     * Built once in initViews; each subscribe starts a fresh interval whose first value arrives 2
     * seconds later.
     */
    private Observable<Long> countdown;
    /**
     * 计时器
     */
    private Subscription timerSubscription;

    /**
     * Base64.decode throws IllegalArgumentException on malformed text, and BitmapFactory returns
     * null when the bytes are not an image.
     */
    public static Bitmap decodeBase64Bitmap(String base64String) {
        byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * timerSubscription stays null until showQRCode runs, hence the check; calling this twice does
     * no harm because unsubscribing an already stopped subscription does nothing.
     */
    private void cancelTimer() {
        if (null != timerSubscription) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcodepay;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        WindowUtils.setWindowAlpha(this, 1.0f);
        // The right-hand title text becomes the void button, which onClick handles as tv_right.
        tvRight.setText("作废");
        tvRight.setVisibility(View.VISIBLE);
        countdown = Observable.interval(2, TimeUnit.SECONDS);
        // Each extra is optional and a missing one leaves its field null: a missing
        // actualReceivables shows as "¥null", and a missing json is still passed to
        // generateQrCode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("type")) {
            payType = bundle.getString("type");
        }
        if (bundle != null && bundle.containsKey("actualReceivables")) {
            actualReceivables = bundle.getString("actualReceivables");
        }
        if (bundle != null && bundle.containsKey("TYPE_METHOD")) {
            payMethod = bundle.getString("TYPE_METHOD");
        }
        if (bundle != null && bundle.containsKey("json")) {
            requestJson = bundle.getString("json");
        }
        if (bundle != null && bundle.containsKey("paymentId")) {
            paymentId = bundle.getString("paymentId");
        }

        tvPrice.setText("¥" + actualReceivables);
        tvTitle.setText(payType);
        // Any other title, including null, falls to the logo_zhifubao drawable.
        if ("微信支付".equals(payType)) {
            ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_weixin));
        } else {
            ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_zhifubao));
        }

        // When offline only a toast appears; the tv_refresh button repeats the same request.
        if (!NetworkUtils.isNetworkAvailable(QRCodePayActivity.this)) {
            showToast("网络未连接");
        } else {
            presenter.generateQrCode(requestJson);
        }

    }

    @Override
    public void showCashier(CashierModel cashierModel) {

    }

    @Override
    public void showOrderError(String str) {
        Logger.logInfo("---------str--------" + str);
        hasQrCode = false;
        tvRefresh.setVisibility(View.VISIBLE);
        // A message containing this phrase (only orders with an amount above zero can proceed) is
        // not fixed by retrying. The refresh button is hidden, and a non-cancelable dialog offers
        // only exit, which finishes the activity; a null message goes to the toast branch.
        if (str != null&&str.contains("金额大于零的订单才能")){
            tvRefresh.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示")
                    .setMessage(str)
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelable(false);
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }else {
            showToast(str);
        }


    }

    @Override
    public void showPayWarning(String str) {
    }

    @Override
    public void showPayMessage(String str) {
        showToast(str);
    }

    @Override
    public void onTimeout() {
        Intent intent = new Intent();
        intent.putExtra("clean", "1");
        setResult(1, intent);
        cancelTimer();
        clearAppData();
    }

    @OnClick({R.id.title_return, R.id.tv_refresh,R.id.tv_right})
    @Override
    public void onClick(View view) {
        // tv_refresh retries generating the code; title_return and tv_right leave the screen, at
        // once when no code is shown and through a void confirmation otherwise.
        int id = view.getId();
        switch (id) {
            case R.id.tv_refresh:
                if (!NetworkUtils.isNetworkAvailable(QRCodePayActivity.this)) {
                    showToast("网络未连接");
                } else {
                    presenter.generateQrCode(requestJson);
                }

                break;
            case R.id.title_return:
                // Unlike tv_right, this path sets no result before leaving.
                if (!hasQrCode) {
                    cancelTimer();
                    clearAppData();
                } else {
                    // A press that ClickUtils.isFastClick reports as too fast is ignored, so
                    // repeated taps do not stack confirmations.
                    if (ClickUtils.isFastClick()) return;
                    new AlertDialog.Builder(this)
                            .setMessage("是否作废该单据?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Voiding uses the order number kept by showQRCode and the
                                    // paymentId extra; this handler itself does not close the
                                    // screen.
                                    presenter.confirmPay(orderSn, paymentId);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }
                break;
            case R.id.tv_right:
                // With no code there is nothing to void, so the caller gets result 1 with
                // "clean"="1", the poll stops and clearAppData runs.
                if (!hasQrCode) {
                    Intent intent = new Intent();
                    intent.putExtra("clean", "1");
                    setResult(1, intent);
                    cancelTimer();
                    clearAppData();
                } else {
                    if (ClickUtils.isFastClick()) return;
                    new AlertDialog.Builder(this)
                            .setMessage("是否作废该单据?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.confirmPay(orderSn, paymentId);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the poll before teardown, then passes -1.0f to WindowUtils.setWindowAlpha, where
        // initViews passed 1.0f.
        cancelTimer();
        super.onDestroy();
        WindowUtils.setWindowAlpha(this, -1.0f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rules as title_return and is consumed by returning true,
        // so the default back handling never finishes the screen on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!hasQrCode) {
                cancelTimer();
                clearAppData();
            } else {
                if (ClickUtils.isFastClick()) return true;
                new AlertDialog.Builder(this)
                        .setMessage("是否作废该单据?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.confirmPay(orderSn, paymentId);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showQRCode(QRCodeModel qrCodeModel) {
        try {
            hasQrCode = true;
            ivCode.setImageBitmap(decodeBase64Bitmap(qrCodeModel.getDatas().getBase64()));
            orderSn = qrCodeModel.getDatas().getOrderSn();
            tvRefresh.setVisibility(View.GONE);
            // Each tick either closes the page after 90 ticks or, while an order number is known,
            // asks the presenter for the order state, which is answered through showQRCodeRefresh.
            timerSubscription = countdown.subscribe(new Observer<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Long aLong) {
                    pollCount++;
                    Logger.logInfo("count------ " + pollCount);
                    // Example: tick 90 arrives 180 seconds after subscribing. The page then
                    // returns result 1 with "clean"="1", runs clearAppData and stops the timer.
                    if (pollCount >= 90) {
                        Logger.logInfo("关闭-------");
                        ToastUtils.showShort("长时间未支付，本页面关闭");
                        Intent intent = new Intent();
                        intent.putExtra("clean", "1");
                        setResult(1, intent);
                        clearAppData();
                        cancelTimer();
                    } else {
                        if (!StringUtils.isEmpty(orderSn)) {
                            /**
                             * 轮询查询订单
                             */

                            presenter.scanQrCode(orderSn);

                        }
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public void showQRCodeRefresh(QRCodeModel qrCodeModel) {
        // Any ispay other than 1 changes nothing and the poll keeps running; on 1 the poll stops
        // and App is marked ready.
        isPay = qrCodeModel.getDatas().getIspay();
        if (isPay == 1) {
            showToast("订单支付完成");
            cancelTimer();
            App.getInstance().setAppReady(true);

            // With the USER "sign" preference on (true is the last argument), SignActivity opens
            // next. Otherwise the result screen gets the amount and payment method, this activity
            // finishes through App, and EVENT_ACTIVITY_FINISH is sent, which
            // ReservationTicketActivity listens for to finish itself.
            if (PrefsHelper.getBoolean2(this, "USER", "sign", true)) {
                openActivity(SignActivity.class);
            } else {
                Intent intent = new Intent(this, CashierResultActivity.class);
                intent.putExtra("money", actualReceivables);
                intent.putExtra("TYPE_METHOD", payMethod);//加入支付方式
                startActivity(intent);

                App.getInstance().finishCurrentActivity();

                //发送一次事件
                RxBus.getInstance().send("EVENT_ACTIVITY_FINISH", true);
            }


        }
    }

    @Override
    protected CashierPresenter createPresenter() {
        return new CashierPresenter(this);
    }

}
