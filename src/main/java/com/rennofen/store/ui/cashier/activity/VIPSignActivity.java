/*
 * Runs the member check-in scanner screen. A continuously decoding camera view passes each barcode
 * through a two-second throttle and a repeat-code check, then either parses it as a JSON capture
 * result or treats the raw text as a goods code. A parsed result is sent by its code flag to one
 * of six store API calls: member lookup, delivery pickup, point giving, coupon lookup, boutique
 * check or reservation ticket. Each call shows a loading message, and on success it opens the next
 * screen and usually finishes this one. The field lastCode is state shared by all these paths: it
 * blocks rescanning the same code, and it is cleared after most results, on most errors and on
 * every resume so a code can be retried.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.BoutiqueDetailModel;
import com.rennofen.store.mvp.model.CaptureResultBean;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.GivingValuesModel;
import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.MemberinfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreMemberDetailModel;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.retrofit.ResultException;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.PickUpGivingValuesActivity;
import com.rennofen.store.ui.store.activity.BoutiqueVerificationActivity;
import com.rennofen.store.ui.store.activity.PointStrategySettingActivity;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.ToastUtils;
import com.google.gson.Gson;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;


/**
 * 会员签到
 */
public class VIPSignActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last accepted scan; it starts at 0, so the first scan always
     * passes the two-second throttle.
     */
    private long lastScanTime = 0;
    private DecoratedBarcodeView barcodeScanner;
    @Bind(R.id.searchKeyET)
    EditText searchKeyET;
    /**
     * Plays the beep and vibration feedback for accepted scans.
     */
    private BeepManager captureManager;
    /**
     * Last code acted on: the raw text of a goods scan, or the value of a parsed capture result; a
     * scan that equals it is ignored until it is reset to an empty string.
     */
    private String lastCode;
    /**
     * Holds the RxBus subscription for the finish event; it is released in onDestroy.
     */
    private RxBusSubscriber eventManager;

    /**
     * Does nothing when the camera permission is already granted. Otherwise, if the system says a
     * rationale should be shown, it only shows a toast pointing to settings and makes no request;
     * if not, it requests the permission with request code 68. The answer arrives asynchronously,
     * after initViews has already set up the scanner.
     */
    private void checkCameraPermission() {
        String[] desiredPermissions = new String[]{Manifest.permission.CAMERA};

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, desiredPermissions, 68);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("会员签到");
        checkCameraPermission();
        barcodeScanner = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        // decodeContinuous calls barcodeCallback for every decoded frame, not just once, which is
        // why the callback throttles and deduplicates.
        barcodeScanner.decodeContinuous(barcodeCallback);
        barcodeScanner.setStatusText("请将二维码/条形码放入框内，即可自动扫描");

        captureManager = new BeepManager(this);

        findViewById(R.id.inputBT).setOnClickListener(this);

        eventManager = new RxBusSubscriber();
        // Any component that sends EVENT_FINISH_CAPTURE with true on the RxBus closes this screen;
        // false is ignored.
        eventManager.subscribe("EVENT_FINISH_CAPTURE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });

        // The sign-info link switches to VIPSignInfoActivity and finishes this screen, so the two
        // check-in screens replace each other instead of stacking.
        findViewById(R.id.tv_sign_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VIPSignActivity.this, VIPSignInfoActivity.class);
                startActivity(intent);
                finish();
            }

        });

        // The title's right button opens the sign record list without finishing, so going back
        // returns to the scanner.
        findViewById(R.id.titleRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VIPSignActivity.this, SignRecordActivity.class);
                startActivity(intent);
            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipsign;
    }

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {

        @Override
        public void barcodeResult(BarcodeResult result) {

            // Accepts at most one scan per two seconds. With lastScanTime at 10000, a decode at
            // 11500 (gap 1500) is silently dropped, while one at 12100 (gap 2100) is accepted and
            // moves lastScanTime to 12100. The time is updated before the repeat check, so a
            // repeated code also restarts the window.
            if (System.currentTimeMillis() - lastScanTime > 2000) {
                captureManager.playBeepSoundAndVibrate();
                lastScanTime = System.currentTimeMillis();
                Logger.logInfo("扫码结果是:", result.toString());

                // Drops empty text and text equal to lastCode. This catches only repeats of goods
                // codes, because for parsed results lastCode holds the inner value, not the full
                // text; handleCaptureResult catches those repeats.
                if (TextUtils.isEmpty(result.getText()) ||
                        result.getText().equals(lastCode)) {
                    Logger.logInfo("重复扫码....相同二维码...：", result.toString());
                    return;
                }

                CaptureResultBean captureResultBean = null;
                try {
                    Gson gson = new Gson();
                    // Any JSON parse failure is logged and swallowed, leaving the bean null, so
                    // plain barcodes fall through to the goods lookup.
                    captureResultBean = gson.fromJson(result.toString(), CaptureResultBean.class);
                } catch (Exception e) {
                    Logger.logInfo("---扫码报异常：" + e.getMessage());
                }

                if (captureResultBean == null) {
                    //扫码错误, 或扫 商品
                    if (TextUtils.isEmpty(result.getText()) ||
                            result.getText().equals(lastCode)) {
                        return;
                    }
                    // lastCode is set before the request because the callbacks of queryGoodsByCode
                    // read it as the goods code to pass on.
                    lastCode = result.getText();
                    queryGoodsByCode(result.toString());
                } else {
                    handleCaptureResult(captureResultBean);
                }
            }
        }

        // Candidate result points are not used.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }

    };

    /**
     * Checks a boutique code against this store's stock. On success it opens
     * BoutiqueVerificationActivity with the returned detail and finishes. Errors are sorted by
     * message: one naming the point-strategy setup opens showPointStrategyDialog, a
     * host-resolution failure gets a general network tip, and any other error shows its raw
     * message. lastCode is cleared on both paths, so the same code can be scanned again.
     */
    private void verifyBoutiqueCode(final String code) {
        showMessageWithFlag("验证中...", true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .verifyBoutiqueStock(PrefsHelper.getStoreId(this), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<BoutiqueDetailModel>>() {
                    @Override
                    public void onNext(Response<BoutiqueDetailModel> boutiqueDetailModelResponse) {
                        //进入精品验证
                        Intent intent = new Intent(VIPSignActivity.this, BoutiqueVerificationActivity.class);
                        intent.putExtra("BoutiqueDetailModel", boutiqueDetailModelResponse.getDatas());
                        startActivity(intent);
                        lastCode = "";
                        finish();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        lastCode = "";
                        String errorMsg = e.getMessage();
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("点击《门店》设置积分策略")) {
                            showPointStrategyDialog();
                        } else if(errorMsg != null && errorMsg.indexOf("Unable to resolve host \"api.shop.example\": No address associated with hostname")>-1){
                            showTipDialog("网络异常，请检查网络连接");
                        }else {
                            showTipDialog(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Verifies a self-pickup delivery code; its error handling matches verifyBoutiqueCode. On
     * success it passes lastCode, not the parameter, as the deliveryCode extra. The two are equal
     * because handleCaptureResult stores the value in lastCode before calling here.
     */
    private void verifyDeliveryCode(final String deliveryCode) {
        showMessageWithFlag("验证中...", true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .verifyBoutiqueInventory(PrefsHelper.getStoreId(this), deliveryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataNullModel>() {

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        lastCode = "";
                        String errorMsg = e.getMessage();
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("点击《门店》设置积分策略")) {
                            showPointStrategyDialog();
                        } else if(errorMsg != null && errorMsg.indexOf("Unable to resolve host \"api.shop.example\": No address associated with hostname")>-1){
                            showTipDialog("网络异常，请检查网络连接");
                        }else {
                            showTipDialog(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataNullModel dataInfoResponse) {
                        //进入取货
                        Intent intent = new Intent(VIPSignActivity.this, PickUpGivingValuesActivity.class);
                        intent.putExtra("deliveryCode", lastCode);
                        startActivity(intent);
                        finish();
                        // finish does not stop this callback, so the reset still runs.
                        lastCode = "";
                    }

                });
    }

    /**
     * Looks up a scanned barcode as a goods item of this store. A found item opens
     * EditGoodsActivity with the bean and its id. A null item, or any request error, opens
     * AddGoodsActivity with lastCode as the new goods code. Only the success path finishes this
     * screen. After an error the scanner stays underneath, and lastCode still holds the code until
     * the next resume clears it.
     */
    private void queryGoodsByCode(final String goodsCode) {

        showMessageWithFlag("正在查找商品...", true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getGoodsByCode(PrefsHelper.getStoreId(this), goodsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<GoodsBean>>() {

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Intent intent = new Intent(VIPSignActivity.this, AddGoodsActivity.class);
                        intent.putExtra("goodsCode", lastCode);
                        startActivity(intent);
                    }

                    @Override
                    public void onNext(Response<GoodsBean> reservationTicketDetailModelResponse) {

                        GoodsBean goodsBean = reservationTicketDetailModelResponse.getDatas();
                        if (goodsBean == null) {
                            Intent intent = new Intent(VIPSignActivity.this, AddGoodsActivity.class);
                            intent.putExtra("goodsCode", lastCode);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VIPSignActivity.this, EditGoodsActivity.class);
                            intent.putExtra("GoodsBean", goodsBean);
                            intent.putExtra("goodsId", goodsBean.getGoodsId());
                            startActivity(intent);
                        }
                        finish();
                    }

                });
    }

    /**
     * Marks a reservation ticket as used. On success it opens the success screen, sends
     * EVENT_REQUEST_REFRESH_RESERVATION_TICKET with true on the RxBus for any listener, and
     * finishes. On error it only toasts the message and hides the loading view; lastCode is not
     * reset here, so the same ticket is ignored until the next resume.
     */
    private void verifyReservationTicket(String code) {

        showMessageWithFlag("验证中...", true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .useSubscribeTicket(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<DataNullModel>() {

                    @Override
                    public void onResult(DataNullModel model) {
                        hideLoading();
                        startActivity(new Intent(VIPSignActivity.this, ReservationTicketVerificationSuccessActivity.class));
                        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_RESERVATION_TICKET", true);
                        finish();
                    }

                    @Override
                    public void showError(String msg) {
                        Toast.makeText(VIPSignActivity.this, msg, Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    /**
     * Shows an alert that cannot be canceled and whose only button dismisses it, so the user must
     * acknowledge the message.
     */
    private void showTipDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(VIPSignActivity.this);
        builder.setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Uses the scanned value as a member id to fetch member details for this store, then opens
     * SelectPrivilegeActivity. It goes on only when details came back and lastCode is not empty.
     * lastCode is set from the same value in handleCaptureResult and is parsed as the member id;
     * for example, "1024" gives id 1024 and memberId extra "1024". If the details are null, only
     * the loading view is hidden and lastCode keeps the value.
     */
    public void queryCouponByCode(String code) {

        showMessageWithFlag("正在查找优惠券...", true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getMemberDetailsWithStore(code, PrefsHelper.getStoreId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<MemberinfoModel>>() {

                    @Override
                    public void onResult(Response<MemberinfoModel> memberinfoModelResponse) {
                        StoreMemberDetailModel detailModel = memberinfoModelResponse.getDatas().getMemberinfo();
                        if (detailModel != null && !TextUtils.isEmpty(lastCode)) {

                            StoreMemberModel storeMemberModel = new StoreMemberModel();
                            storeMemberModel.setMemberId(Integer.parseInt(lastCode));
                            storeMemberModel.setMemberName(detailModel.getMemberName());

                            // Gender is copied only when present, because an empty string cannot
                            // be parsed as an int; otherwise the model keeps its default.
                            if (!TextUtils.isEmpty(detailModel.getMemberGender())) {
                                storeMemberModel.setMemberGender(Integer.parseInt(detailModel.getMemberGender()));
                            }
                            storeMemberModel.setMemberMobile(detailModel.getMemberMobile());
                            Intent intent = new Intent(VIPSignActivity.this, SelectPrivilegeActivity.class);
                            intent.putExtra("StoreMemberModel", storeMemberModel);
                            intent.putExtra("memberId", storeMemberModel.getMemberId() + "");
                            // Marker extra whose key equals its value; only this coupon path sets
                            // it, and queryMemberInfo does not.
                            intent.putExtra("fromScanPlantformCoupon", "fromScanPlantformCoupon");
                            startActivity(intent);
                            finish();
                            lastCode = "";
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        showTipDialog(msg);
                        lastCode = "";
                    }

                    // This onFinish hides the loading view, while verifyReservationTicket leaves
                    // its onFinish empty and hides it in its other callbacks.
                    @Override
                    public void onFinish() {
                        hideLoading();
                    }

                });

    }

    /**
     * Releases the RxBus subscription so the finish event no longer reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventManager.release();
    }

    /**
     * The scanner view gets each key first; the default handling runs only when the scanner does
     * not consume the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera while the screen is not in front.
        barcodeScanner.pause();
    }

    /**
     * Resumes the camera and clears lastCode, so a code handled before leaving can be scanned
     * again on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        barcodeScanner.resume();
        lastCode = "";
    }

    /**
     * Gives points for a scanned integral code, using the times and uuid carried in the capture
     * result; the store id from preferences is parsed to an int for this call. Success opens
     * SignSuccessActivity with the returned values and finishes. A ResultException with error code
     * -15 opens SignErrorActivity with its message and keeps this screen. Any other
     * ResultException toasts its msg. Other errors toast a network tip on a host-resolution
     * failure, or the raw message. lastCode is cleared on every error.
     */
    private void givePoints(String code, String times, String uuid) {
        showMessageWithFlag("积分派送中...", true);

        RetrofitClient.getRetrofit().create(StoreApi.class)
                .giveIntegralNew(Integer.parseInt(PrefsHelper.getStoreId(this)), code, times, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<GivingValuesModel>>() {
                    @Override
                    public void onNext(Response<GivingValuesModel> response) {
                        Intent intent = new Intent(VIPSignActivity.this, SignSuccessActivity.class);
                        intent.putExtra("GivingValuesModel", response.getDatas());
                        startActivity(intent);
                        finish();
                        lastCode = "";
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (e instanceof ResultException) {
                            ResultException resultException = (ResultException) e;
                            if (resultException.getErrCode() == -15) {
                                //去提示页
                                Intent intent = new Intent(VIPSignActivity.this, SignErrorActivity.class);
                                intent.putExtra("errorMsg", e.getMessage());
                                startActivity(intent);
                            } else {
                                ToastUtils.show(resultException.getMsg());
                            }
                        } else {
                            String errorMsg = e.getMessage();
                            if(errorMsg != null && errorMsg.indexOf("Unable to resolve host \"api.shop.example\": No address associated with hostname")>-1){
                                ToastUtils.show("网络异常，请检查网络连接");
                            }else {
                                ToastUtils.show(e.getMessage());
                            }
                        }
                        lastCode = "";
                    }
                });
    }

    /**
     * Deduplicates on the bean's value, not the full scan text: scanning the same JSON twice gives
     * the same value, which matches lastCode, so the method returns. A new value beeps, becomes
     * lastCode, and is routed by its code flag through an index from 0 to 5 to the matching
     * request. An unknown flag leaves the index at -1, so nothing is called, but lastCode already
     * holds the value and blocks that code until it is reset.
     */
    private void handleCaptureResult(final CaptureResultBean captureResultBean) {

        String scanId = captureResultBean.getCodeFlag();
        String getData = captureResultBean.getValue();

        if (TextUtils.isEmpty(getData) || getData.equals(lastCode)) {
            return;
        }

        captureManager.playBeepSoundAndVibrate();
        lastCode = getData;

        //根据类型分别调用不同的功能
        int pageType = -1;
        // Maps each code flag to a page index; the second switch then calls the handler for that
        // index.
        switch (scanId) {
            case "memberInfo":
                //会员详情
                pageType = 0;
                break;
            case "boutiqueInfo":
                //门店自提取货页
                pageType = 1;
                break;
            case "integralInfo":
                //积分派送页
                pageType = 2;
                break;
            case "discountInfo":
                //线上优惠券核销页
                pageType = 3;
                break;
            case "boutiqueVerify":
                //精品验证
                pageType = 4;
                break;
            case "reservation_ticket":
                //验证预约门票
                pageType = 5;
                break;
        }

        switch (pageType) {
            case 0:
                queryMemberInfo(getData);
                break;
            case 1:
                verifyDeliveryCode(getData);
                break;
            case 2:
                //积分派送页
                givePoints(getData, captureResultBean.getTimes(), captureResultBean.getUuid());
                break;
            case 3:
                //线上优惠券核销页
                queryCouponByCode(getData);
                break;
            case 4:
                //精品验证
                verifyBoutiqueCode(getData);
                break;
            case 5:
                //验证预约门票
                verifyReservationTicket(getData);
                break;
        }
    }

    /**
     * Looks up member details for the scanned member id in this store. When found, it builds a
     * model from the id parsed from lastCode and the mobile number, opens VIPInfoActivity and
     * finishes; when not found, it shows a tip. lastCode is cleared after either result and after
     * an error, and onFinish hides the loading view.
     */
    public void queryMemberInfo(final String memberId) {

        showMessageWithFlag("正在查找会员信息...", true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getMemberDetailsWithStore(memberId, PrefsHelper.getStoreId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<MemberinfoModel>>() {

                    @Override
                    public void onResult(Response<MemberinfoModel> memberinfoModelResponse) {
                        StoreMemberDetailModel detailModel = memberinfoModelResponse.getDatas().getMemberinfo();
                        if (detailModel != null) {
                            StoreMemberModel storeMemberModel = new StoreMemberModel();
                            // lastCode equals memberId here because handleCaptureResult set it
                            // before the call; it must hold only digits for parseInt.
                            storeMemberModel.setMemberId(Integer.parseInt(lastCode));
                            storeMemberModel.setMemberMobile(detailModel.getMemberMobile());
                            Intent intent = new Intent(VIPSignActivity.this, VIPInfoActivity.class);
                            intent.putExtra("StoreMemberModel", storeMemberModel);
                            intent.putExtra("memberId", storeMemberModel.getMemberId() + "");
                            startActivity(intent);
                            finish();
                        } else {
                            //未找到信息
                            showTipDialog("找不到会员信息");
                        }
                        lastCode = "";
                    }

                    @Override
                    public void showError(String msg) {
                        showTipDialog(msg);
                        lastCode = "";
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();

                    }
                });
    }

    /**
     * Tells the user the store has no point strategy, which blocks boutique verification. The
     * positive button opens PointStrategySettingActivity and closes the scanner; the negative
     * button only dismisses the dialog, which cannot be canceled by back or an outside touch.
     */
    private void showPointStrategyDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示")
                .setMessage("您的门店未设置积分策略，无法进行精品验证！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(VIPSignActivity.this, PointStrategySettingActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
