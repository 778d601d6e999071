/*
 * Scans barcodes and QR codes continuously and turns each accepted result into a store request. A
 * result whose string form parses into CaptureResultBean is routed by its code flag to a member,
 * delivery-code, points, coupon, boutique or reservation-ticket call. Any other result is looked
 * up as a goods barcode. Three fields shared by the scan callback and the request callbacks decide
 * what gets through: lastScanTime enforces a 2-second gap, lastCode blocks a repeat of the same
 * value and carries it into later intents, and scanEnabled holds back new structured codes while
 * one is in flight. Most successful requests open the next screen and finish this one, and an
 * "EVENT_FINISH_CAPTURE" bus event carrying true also finishes it.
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
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.retrofit.ResultException;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.PickUpGivingValuesActivity;
import com.rennofen.store.ui.store.activity.BoutiqueVerificationActivity;
import com.rennofen.store.ui.store.activity.PointStrategySettingActivity;
import com.google.gson.Gson;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class CaptureActivity extends BaseActivity {
    @Bind(R.id.searchKeyET)
    EditText searchKeyET;
    private DecoratedBarcodeView barcodeView;

    /**
     * Beeps and vibrates once for each scan that passes the time gap, and handleCaptureResult
     * plays it again when it accepts a structured value.
     */
    private BeepManager captureManager;
    /**
     * Starts at 0, so the first scan always passes the 2000 ms check in scanCallback.
     */
    private long lastScanTime = 0;//上一次扫码完成的时间
    /**
     * Request callbacks also read this as the scanned value to forward or parse, so it must be set
     * before a request starts. onResume and most result paths clear it so the same code can be
     * scanned again.
     */
    private String lastCode;//防止同一个二维码，多次扫描
    /**
     * Created in initViews and released in onDestroy, so the bus subscription lives only as long
     * as this screen.
     */
    private RxBusSubscriber eventSubscriber;
    /**
     * Set to false once a structured code is dispatched. It is set back to true when that code is
     * skipped or its request fails, and by the reservation-ticket callbacks.
     */
    private boolean scanEnabled = true;//启用扫描

    /**
     * decodeContinuous calls this for every decode while the camera runs, so one code held in view
     * produces many calls; the time gap and lastCode checks keep that to a single request.
     */
    private BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            long now = System.currentTimeMillis();

            //两次扫码之间，必须间隔2秒
            if (now - lastScanTime > 2000) {
                // The beep and the timestamp update happen before the empty and disabled checks,
                // so a rejected scan still beeps and still restarts the 2-second gap.
                captureManager.playBeepSoundAndVibrate();
                lastScanTime = now;

                Logger.logInfo("扫码结果是:", result.toString());
                //内容为空或扫描已停用时不处理
                if (TextUtils.isEmpty(result.getText()) || !scanEnabled) {
                    Logger.logInfo("已扫过的二维码", result.toString());
                    return;
                }

                CaptureResultBean model = null;
                try {
                    // If parsing throws, the exception is only logged and model stays null, so the
                    // result is handled as a plain goods barcode.
                    model = new Gson().fromJson(result.toString(), CaptureResultBean.class);
                } catch (Exception e) {
                    Logger.logInfo("---扫码报异常：" + e.getMessage());
                }

                if (model == null) {
                    //不是规定格式的二维码，按商品条码查找商品
                    if (TextUtils.isEmpty(result.getText())) return;

                    // Holding the same barcode in view would otherwise start a new goods lookup
                    // every 2 seconds.
                    if (result.getText().equals(lastCode)) return;

                    // Set before queryGoods so its callbacks can pass this text on as "goodsCode".
                    lastCode = result.getText();
                    queryGoods(result.toString());
                    return;
                }

                // Turned off before dispatch so later structured codes are ignored while this one
                // is handled. handleCaptureResult can still return early on an empty or repeated
                // value, and scanning is then turned back on.
                scanEnabled = false;
                //自定义格式的二维码
                handleCaptureResult(model);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * 权限检查
     */
    private void requestCameraPermission() {
        String[] perms = new String[]{Manifest.permission.CAMERA,};

        // Nothing happens once permission is granted. If a rationale should be shown, only a toast
        // pointing to settings appears and no request is made. Otherwise the system dialog is
        // requested with code 0X44.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                Toast.makeText(this, "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, perms, 0X44);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    /**
     * 精品验证
     *
     * @param boutiqueId 扫码得到的精品编码
     */
    private void verifyBoutique(String boutiqueId) {
        // The request runs on the io scheduler and its callbacks on the main thread. On success
        // the response data goes to BoutiqueVerificationActivity and this screen finishes, so
        // scanEnabled is left false. On error, lastCode and scanEnabled are reset so the same code
        // can be retried.
        showMessageWithFlag("验证中...", true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .verifyBoutiqueStock(PrefsHelper.getStoreId(this), boutiqueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //指定订阅回调所在线程
                .subscribe(new ResultSubscriber<Response<BoutiqueDetailModel>>() {
                    @Override
                    public void onResult(Response<BoutiqueDetailModel> model) {
                        Intent intent = new Intent(CaptureActivity.this, BoutiqueVerificationActivity.class);
                        intent.putExtra("BoutiqueDetailModel", model.getDatas());
                        startActivity(intent);
                        lastCode = "";//成功后，清空值
                        finish();
                    }

                    @Override
                    public void showError(String msg) {
                        hideLoading();
                        lastCode = "";
                        scanEnabled = true;
                        // Checked in order: the strategy-not-set text opens a dialog offering the
                        // settings screen, the host-resolution text becomes a short network
                        // message, and any other message is shown as it is.
                        if (!TextUtils.isEmpty(msg) && msg.contains("点击《门店》设置积分策略")) {
                            showStrategyNotSetDialog();
                        } else if (msg != null && msg.indexOf("Unable to resolve host \"api.shop.example\": No address associated with hostname") > -1) {
                            showMessageDialog("网络异常，请检查网络连接");
                        } else showMessageDialog(msg);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });

    }

    /**
     * 验证配送码
     *
     * @param uuid 配送码
     */
    private void verifyDeliveryCode(String uuid) {
        // Used for "boutiqueInfo" codes. The uuid goes to the inventory check along with the store
        // id from preferences, and error handling matches verifyBoutique.
        showMessageWithFlag("验证中...", true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .verifyBoutiqueInventory(PrefsHelper.getStoreId(this), uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //指定订阅回调所在线程
                .subscribe(new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        Intent intent = new Intent(CaptureActivity.this, PickUpGivingValuesActivity.class);
                        // lastCode still holds the scanned value because handleCaptureResult set
                        // it before dispatch. It must be read here, before it is cleared two lines
                        // below.
                        intent.putExtra("deliveryCode", lastCode);
                        startActivity(intent);
                        finish();
                        lastCode = "";//成功后，清空值
                    }

                    @Override
                    public void showError(String msg) {
                        hideLoading();
                        lastCode = "";
                        scanEnabled = true;
                        if (!TextUtils.isEmpty(msg) && msg.contains("点击《门店》设置积分策略")) {
                            showStrategyNotSetDialog();
                        } else if (msg != null && msg.indexOf("Unable to resolve host \"api.shop.example\": No address associated with hostname") > -1) {
                            showMessageDialog("网络异常，请检查网络连接");
                        } else showMessageDialog(msg);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * 查找商品信息
     *
     * @param goodsId 商品条形码
     */
    private void queryGoods(String goodsId) {
        showMessageWithFlag("正在查找商品...", true);
        // Uses a plain Subscriber, so any failure, including goods not found, is treated as
        // unknown goods and opens AddGoodsActivity with the scanned barcode.
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getGoodsByCode(PrefsHelper.getStoreId(this), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())   //指定订阅回调所在线程
                .subscribe(new Subscriber<Response<GoodsBean>>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not follow onError in RxJava, so the loading indicator
                        // has to be hidden here as well.
                        hideLoading();
                        //没找到，即发生异常，去添加商品，并且把条形码传进去
                        Intent intent = new Intent(CaptureActivity.this, AddGoodsActivity.class);
                        intent.putExtra("goodsCode", lastCode);
                        // This branch does not finish the activity, so the scanner is still there
                        // when the user comes back from adding goods.
                        startActivity(intent);
                    }

                    @Override
                    public void onNext(Response<GoodsBean> model) {
                        GoodsBean goodsBean = model.getDatas();
                        if (goodsBean == null) {
                            //没找到，去添加商品，并且把条形码传进去
                            Intent intent = new Intent(CaptureActivity.this, AddGoodsActivity.class);
                            intent.putExtra("goodsCode", lastCode);
                            startActivity(intent);
                        } else {
                            //找到，去编辑商品
                            Intent intent = new Intent(CaptureActivity.this, EditGoodsActivity.class);
                            intent.putExtra("GoodsBean", goodsBean);
                            intent.putExtra("goodsId", goodsBean.getGoodsId());
                            startActivity(intent);
                        }
                        // Runs after either branch, so a goods lookup that returns data always
                        // closes the scanner.
                        finish();//关闭扫码页面
                    }

                });
    }

    /**
     * 验证预约单
     *
     * @param code 预约码
     */
    private void verifyReservationTicket(String code) {
        showMessageWithFlag("验证中...", true);
        // Sends only the ticket code, with no store id. onFinish is empty, so each callback hides
        // the loading indicator and turns scanning back on itself.
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .useSubscribeTicket(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //指定订阅回调所在线程
                .subscribe(new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void showError(String msg) {
                        scanEnabled = true;//重新开启扫描
                        Toast.makeText(CaptureActivity.this, msg, Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onResult(DataNullModel model) {
                        scanEnabled = true;//重新开启扫描
                        hideLoading();
                        startActivity(new Intent(CaptureActivity.this, ReservationTicketVerificationSuccessActivity.class));
                        // Sent on the bus with true before finishing, so other screens subscribed
                        // to this event can refresh their ticket lists.
                        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_RESERVATION_TICKET", true);
                        finish();
                    }
                });
    }

    /**
     * Cannot be dismissed with back or an outside touch, and its single button only closes it.
     */
    private void showMessageDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbar("扫一扫");

        // Asked before the camera view starts decoding; decodeContinuous below does not wait for
        // the permission answer.
        requestCameraPermission();

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        barcodeView.decodeContinuous(scanCallback);
        barcodeView.setStatusText("请将二维码/条形码放入框内，即可自动扫描");

        captureManager = new BeepManager(this);

        // This activity is the click listener for inputBT.
        findViewById(R.id.inputBT).setOnClickListener(this);
        //注册事件
        eventSubscriber = new RxBusSubscriber();
        // Finishes only when the event carries true, and stays registered until onDestroy releases
        // eventSubscriber.
        eventSubscriber.subscribe("EVENT_FINISH_CAPTURE", new Action1<Boolean>() {
            @Override
            public void call(Boolean model) {
                if (model) finish();
            }
        });
    }

    /**
     * 查询优惠券计次券等
     */
    public void queryCoupon(String couponCode) {
        showMessageWithFlag("正在查找优惠券...", true);
        // Looks up member details with the coupon code. Success needs both a member record and a
        // non-empty lastCode, and it opens SelectPrivilegeActivity marked as coming from a
        // platform coupon scan.
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getMemberDetailsWithStore(couponCode, PrefsHelper.getStoreId(CaptureActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //指定订阅回调所在线程
                .subscribe(new ResultSubscriber<Response<MemberinfoModel>>() {

                    @Override
                    public void onResult(Response<MemberinfoModel> data) {
                        StoreMemberDetailModel memberinfo = data.getDatas().getMemberinfo();
                        if ((memberinfo != null) && !TextUtils.isEmpty(lastCode)) {
                            StoreMemberModel model = new StoreMemberModel();
                            // lastCode must be a decimal integer string, or parseInt throws. For
                            // example, lastCode "1024" gives memberId 1024 and the extra
                            // "memberId" "1024".
                            model.setMemberId(Integer.parseInt(lastCode));
                            model.setMemberName(memberinfo.getMemberName());
                            // Gender is parsed only when present, so an empty gender leaves the
                            // model's default.
                            if (!TextUtils.isEmpty(memberinfo.getMemberGender()))
                                model.setMemberGender(Integer.parseInt(memberinfo.getMemberGender()));
                            model.setMemberMobile(memberinfo.getMemberMobile());
                            Intent intent = new Intent(CaptureActivity.this, SelectPrivilegeActivity.class);
                            intent.putExtra("StoreMemberModel", model);
                            intent.putExtra("memberId", model.getMemberId() + "");
                            //标记来自扫码平台优惠券
                            intent.putExtra("fromScanPlantformCoupon", "fromScanPlantformCoupon");
                            startActivity(intent);
                            finish();//关闭扫码页面
                            lastCode = "";//成功后，清空值
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        showMessageDialog(msg);
                        lastCode = "";
                        scanEnabled = true;
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventSubscriber.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and default handling runs only if it does not
        // consume the key.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera while the screen is not visible, and onResume starts it again.
        barcodeView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
        // Cleared so a code scanned before leaving this screen can be scanned again after coming
        // back.
        lastCode = "";

    }

    /**
     * 派送积分
     */
    private void givePoints(String order_id, String times, String uuid) {
        showMessageWithFlag("积分派送中...", true);
        // The stored store id must parse as an int. order_id is the scanned value, and times and
        // uuid come from the same bean. On success the data goes to SignSuccessActivity and this
        // screen finishes.
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .giveIntegralNew(Integer.parseInt(PrefsHelper.getStoreId(CaptureActivity.this)), order_id, times, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //指定订阅回调所在线程
                .subscribe(new Subscriber<Response<GivingValuesModel>>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // A ResultException with code -15 opens SignErrorActivity with the
                        // message, and other codes show its msg as a toast. Other errors show a
                        // network message for the host-resolution text or their raw message. Every
                        // path then resets lastCode and scanEnabled.
                        if (e instanceof ResultException) {
                            ResultException model = (ResultException) e;
                            if (model.getErrCode() == -15) {
                                Intent intent = new Intent(CaptureActivity.this, SignErrorActivity.class);
                                intent.putExtra("errorMsg", e.getMessage());
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(model.getMsg());
                            }
                        } else if (e.getMessage() != null && e.getMessage().indexOf("Unable to resolve host \"api.shop.example\": No address " +
                                "associated with hostname") > -1) {
                            ToastUtils.showToast("网络异常，请检查网络连接");
                        } else {
                            ToastUtils.showToast(e.getMessage());
                        }
                        lastCode = "";
                        scanEnabled = true;
                    }

                    @Override
                    public void onNext(Response<GivingValuesModel> model) {
                        Intent intent = new Intent(CaptureActivity.this, SignSuccessActivity.class);
                        intent.putExtra("GivingValuesModel", model.getDatas());
                        startActivity(intent);
                        finish();
                        lastCode = "";//成功后，清空值
                    }
                });
    }

    /**
     * 查询会员详情
     */
    public void queryMemberInfo(String memberId) {
        showMessageWithFlag("正在查找会员信息...", true);
        // Unlike queryCoupon, this resets lastCode and scanEnabled after every result, and when no
        // member record comes back it shows a not-found dialog.
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getMemberDetailsWithStore(memberId, PrefsHelper.getStoreId(CaptureActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //指定订阅回调所在线程
                .subscribe(new ResultSubscriber<Response<MemberinfoModel>>() {

                    @Override
                    public void onResult(Response<MemberinfoModel> data) {
                        StoreMemberDetailModel memberinfo = data.getDatas().getMemberinfo();
                        if (memberinfo != null) {
                            StoreMemberModel model = new StoreMemberModel();
                            // Reads lastCode before it is cleared below. It must be a decimal
                            // integer string, and only the mobile number is copied besides the id.
                            model.setMemberId(Integer.parseInt(lastCode));
                            model.setMemberMobile(memberinfo.getMemberMobile());
                            Intent intent = new Intent(CaptureActivity.this, VIPInfoActivity.class);
                            intent.putExtra("StoreMemberModel", model);
                            intent.putExtra("memberId", model.getMemberId() + "");
                            startActivity(intent);
                            finish();
                        } else {
                            showMessageDialog("找不到会员信息");
                        }
                        lastCode = "";
                        scanEnabled = true;
                    }

                    @Override
                    public void showError(String msg) {
                        showMessageDialog(msg);
                        lastCode = "";
                        scanEnabled = true;
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * 根据二维码数据，处理业务
     *
     * @param model 自定义二维码格式的业务对象
     */
    private void handleCaptureResult(CaptureResultBean model) {
        // The callback has already set scanEnabled to false. An empty value, or one equal to
        // lastCode, turns it back on and returns without a request, so the same code held in view
        // is ignored.
        String value = model.getValue();
        //空值或与上次相同的值不处理
        if (TextUtils.isEmpty(value) || value.equals(lastCode)) {
            scanEnabled = true;
            return;
        }
        captureManager.playBeepSoundAndVibrate();
        // Stored before dispatch because several request callbacks read lastCode instead of the
        // value passed to them.
        lastCode = value;

        // getCodeFlag must not be null, since a switch on a null String throws
        // NullPointerException. For example, flag "memberInfo" with value "1024" calls
        // queryMemberInfo("1024").
        switch (model.getCodeFlag()) {
            case "memberInfo":
                queryMemberInfo(model.getValue());
                break;
            case "boutiqueInfo":
                verifyDeliveryCode(model.getValue());
                break;
            case "integralInfo":
                givePoints(model.getValue(), model.getTimes(), model.getUuid());
                break;
            case "discountInfo":
                queryCoupon(model.getValue());
                break;
            case "boutiqueVerify":
                verifyBoutique(model.getValue());
                break;
            case "reservation_ticket":
                verifyReservationTicket(model.getValue());
                break;
            default:
                // An unknown flag starts no request, so scanning is turned back on here or it
                // would stay off.
                scanEnabled = true;
                break;
        }
    }

    /**
     * The dialog cannot be cancelled. "去设置" opens the strategy settings and closes the scanner,
     * while cancel only dismisses it, leaving the scanner running with scanning already turned
     * back on by the error handler.
     */
    private void showStrategyNotSetDialog() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("您的门店未设置积分策略，无法进行精品验证！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(CaptureActivity.this, PointStrategySettingActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

}
