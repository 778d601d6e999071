/*
 * Shows the details of one coupon and the actions on it. initViews reads the coupon id, disable
 * flag and url from the intent extras and asks the presenter for the summary. The presenter's
 * showCouponDetail callback fills the text views and caches the coupon bean, name and share flag
 * that the QR code, share and edit buttons read later. Disabling goes through a confirmation
 * dialog to the presenter. The changed flag goes back to the caller under the "change" extra with
 * result code 1, whether the screen is left by the return button, the back key or
 * showCouponDetailUpdate.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.CouponDetailPresenter;
import com.rennofen.store.view.CouponDetailView;
import com.rennofen.store.mvp.model.CouponDetailModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.BitmapHelper;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.QrCodeGenerator;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.util.WindowUtils;
import com.rennofen.store.widget.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券详情
 */
public class CouponDetailsActivity extends BaseMvpActivity<CouponDetailPresenter> implements CouponDetailView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_couponPeople)
    TextView tvCouponPeople;
    @Bind(R.id.tv_couponNumber)
    TextView tvCouponNumber;
    @Bind(R.id.tv_employNumber)
    TextView tvEmployNumber;
    @Bind(R.id.tv_disable)
    TextView tvDisable;
    /**
     * Read from the "id" extra in initViews and sent with every presenter call here; stays null
     * when the extra is absent.
     */
    private String couponId;
    /**
     * Only the value "0" hides the disable button; null or any other value leaves it shown.
     */
    private String disable;
    /**
     * Null until showCouponDetail runs; the QR code button checks for null and does nothing before
     * then.
     */
    private CouponDetailModel.DatasBean couponBean;
    /**
     * Taken from the "url" extra, not from the server reply, and used both as the QR code content
     * and as the shared web page link.
     */
    private String couponUrl;
    private IWXAPI wxApi;
    private String couponName;
    /**
     * Set from the server reply in showCouponDetail, so sharing stays blocked while the details
     * are still loading.
     */
    private int isShare;// 0 不可分享
    /**
     * Stays "0" until the edit screen reports a change or showCouponDetailUpdate runs, then
     * becomes "1"; it is returned to the caller as the "change" extra.
     */
    private String changed = "0";

    @Override
    protected void initViews() {
        // The same app id string creates the WeChat API object and registers the app;
        // shareToWeChat sends through this object.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Adds the activity to App's list via pushActivity; showCouponDetailUpdate later leaves
        // through App.getInstance().finishCurrentActivity.
        App.getInstance().pushActivity(this);
        tvTitle.setText("优惠券详情");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        // Extras are read before the load below because the request needs couponId. Each key is
        // optional, and a missing one leaves its field null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            couponId = bundle.getString("id");
        }
        if (bundle != null && bundle.containsKey("disable")) {
            disable = bundle.getString("disable");
        }
        if (bundle != null && bundle.containsKey("url")) {
            couponUrl = bundle.getString("url");
        }
        if ("0".equals(disable)) {
            tvDisable.setVisibility(View.GONE);
        }
        // The store id comes from the "store" preferences, with 0 when unset. Without a network
        // only a toast is shown and no request is made.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.loadCouponSummary(PrefsHelper.getInt2(this, "store", "storeId", 0), couponId);
        } else {
            ToastUtils.showToast("网络未连接");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    @Override
    protected CouponDetailPresenter createPresenter() {
        return new CouponDetailPresenter(this);
    }

    @Override
    public void showDetailMessage(String msg) {

    }

    @Override
    public void showDetailError(String error) {
        showToast(error);
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_right, R.id.rl_createQRCode, R.id.tv_disable,R.id.tv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_createQRCode:
                // The QR code is offered only once the details have loaded and both getIsEnable()
                // and getCouponState() are 1; otherwise the click does nothing.
                if (couponBean != null && couponBean.getIsEnable() == 1 && couponBean.getCouponState() == 1) {
                    // ClickUtils.isFastClick filters a repeated tap before a second dialog is
                    // built.
                    if (ClickUtils.isFastClick()) return;
                    final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rqcode, null);
                    final ProgressBar loadingPB = (ProgressBar) dialogView.findViewById(R.id.loadingPB);
                    TextView memberCardNameTV = (TextView) dialogView.findViewById(R.id.memberCardNameTV);
                    memberCardNameTV.setText(couponName);
                    TextView tv_saoyisao = (TextView) dialogView.findViewById(R.id.tv_saoyisao);
                    tv_saoyisao.setText("让顾客扫一扫，领取优惠券");
                    final ImageView RQCodeIV = (ImageView) dialogView.findViewById(R.id.RQCodeIV);

                    // The dialog opens with its progress bar showing; the code image fills in when
                    // the background work finishes.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setView(dialogView)
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                    // Cancelling, by back or a touch outside, calls WindowUtils.setWindowAlpha
                    // with -1.0f, while QrCodeSubscriber sets 1.0f once the code is shown.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            WindowUtils.setWindowAlpha(CouponDetailsActivity.this, -1.0f);
                        }
                    });

                    // The 200 by 200 QR bitmap for couponUrl is built on an io thread and
                    // delivered on the main thread, where QrCodeSubscriber can touch the dialog
                    // views.
                    Observable.create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(Subscriber<? super Bitmap> subscriber) {
                            subscriber.onNext(QrCodeGenerator.createQrBitmap(couponUrl, 200, 200));
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new QrCodeSubscriber(this, loadingPB, RQCodeIV, dialogView, dialog));
                }

                break;
            case R.id.tv_disable:
                if (ClickUtils.isFastClick()) return;
                // Confirming calls presenter.loadCouponDetail with the stored store id and
                // couponId; the negative button only closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("确定让这组优惠券失效?")
                        .setMessage("失效后，顾客无法再领取该优惠券；您也不能继续编辑优惠内容；顾客之前已领取的优惠券，在有效期内还能继续使用。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                presenter.loadCouponDetail(PrefsHelper.getInt2(CouponDetailsActivity.this, "store", "storeId", 0), couponId);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.show();
                break;
            case R.id.tv_right:
                if (ClickUtils.isFastClick()) return;
                // Opens the edit screen with the cached bean under "bean" and request code 1,
                // which onActivityResult matches in order to reload after an edit.
                Intent intent = new Intent(this, CouponUpdateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", couponBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.title_return:
                // The return button and the back key in onKeyDown build the same result, so any
                // change to the reply belongs in both places.
                Intent intent1 = new Intent();
                intent1.putExtra("change", changed);
                setResult(1, intent1);
                clearAppData();
                break;
            case R.id.tv_share:
                // isShare is 0 both when the server marks the coupon unshareable and before the
                // details arrive, and either case gets the toast.
                if (isShare == 0) {
                    showToast("该优惠券不可分享");
                    return;
                }
                // As with the QR code, sharing needs getIsEnable() and getCouponState() to be 1;
                // otherwise the click is ignored without a message.
                if (couponBean.getIsEnable() == 1 && couponBean.getCouponState() == 1) {
                    showBottomDialog(new ShareDialog(this, new ShareDialog.ShareTypeListener() {
                        @Override
                        public void onShareType(int type) {

                            // type 0 is passed on as 0 and every other value as 1; shareToWeChat
                            // sends 0 to a chat and 1 to the timeline.
                            if (type == 0) {
                                shareToWeChat(0);
                            } else {
                                shareToWeChat(1);
                            }
                        }
                    }, R.style.auth_dialog));
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 from the edit screen is handled, and only a "change" extra equal to
        // "1" marks the coupon changed and reloads the summary. A missing, empty or other value
        // leaves the screen as it is.
        if (requestCode == 1) {
            if (data != null && !StringUtils.isEmpty(data.getStringExtra("change"))) {
                if ("1".equals(data.getStringExtra("change"))) {
                    changed = "1";
                    Logger.logInfo("refresh----------- ");
                    presenter.loadCouponSummary(PrefsHelper.getInt2(this, "store", "storeId", 0), couponId);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is taken over. Returning true keeps the default back
        // handling from running, so leaving depends on clearAppData.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("change", changed);
            setResult(1, intent);
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 微信分享
     */
    private void shareToWeChat(final int type) {

        // Without a stored store head image, the message is sent at once with no thumbnail; with
        // one, sending waits until Glide has loaded the image.
        if (StringUtils.isEmpty(PrefsHelper.getString2(this, "store", "headUrl"))) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = couponUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "快来领取优惠券！";
            msg.description = couponName;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // type 0 posts to a single chat (WXSceneSession), and any other value posts to the
            // timeline (WXSceneTimeline).
            req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(PrefsHelper.getString2(this, "store", "headUrl"))
                    .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = couponUrl;
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = "快来领取优惠券！";
                            msg.description = couponName;
                            Logger.logInfo("url--------- "+PrefsHelper.getString2(CouponDetailsActivity.this, "store", "headUrl"));
                            // The preference is read again at delivery time, so the thumbnail is
                            // set only if the head url is still non-empty then; the message is
                            // sent either way.
                            if (!StringUtils.isEmpty(PrefsHelper.getString2(CouponDetailsActivity.this, "store", "headUrl"))) {
                                msg.setThumbImage(BitmapHelper.compressBitmap(resource));
                            }

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);
                        }
                    });
        }
    }

    @Override
    public void showCouponDetailUpdate(CouponDetailModel bean) {
        // Shows the server message and hides the disable button. It then sets changed to "1" and
        // puts it in the result before the App call finishes the screen, so the caller sees the
        // change.
        showToast(bean.getMsg());
        tvDisable.setVisibility(View.GONE);
        changed = "1";
        Intent intent = new Intent();
        intent.putExtra("change", changed);
        setResult(1, intent);
        App.getInstance().finishCurrentActivity();
    }

    @Override
    public void showCouponDetail(CouponDetailModel bean) {
        // The bean, name and share flag cached here are what the QR code, share and edit actions
        // read. Numbers become text by appending "", so if getCouponValue() returns the int 5 the
        // view shows "5". The two dates are joined by 至.
        couponBean = bean.getDatas();
        tvPrice.setText(bean.getDatas().getCouponValue() + "");
        couponName = bean.getDatas().getCouponName();
        tvName.setText(bean.getDatas().getCouponName());
        tvTime.setText(bean.getDatas().getStartDate() + "至" + bean.getDatas().getOverdueDate());
        tvCouponPeople.setText(bean.getDatas().getGetCouponPeople() + "");
        tvCouponNumber.setText(bean.getDatas().getGetCouponNumber() + "");
        tvEmployNumber.setText(bean.getDatas().getEmployNumber() + "");
        isShare = bean.getDatas().getIsShare();
    }

    public void saveBitmap(Bitmap bitmap) {
        // Files go in an amez folder at the root of external storage. mkdir creates only that last
        // folder, and each file is named by the current milliseconds plus .jpg, so saves made at
        // different moments get different names.
        String dirStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "amez";
        File file = new File(dirStr);
        if (!file.exists()) {
            file.mkdir();
        }
        String name = System.currentTimeMillis() + ".jpg";
        File iconFile = new File(file, name);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(iconFile));
            // JPEG at quality 100 keeps the QR code as sharp as that format allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Uri uri = Uri.fromFile(iconFile);
            // The media scanner broadcast makes the new file visible to gallery apps. An
            // IOException only prints its stack trace, and the user is not told.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间戳转时间
     */
    public String formatDate(long stamp) {
        //1、指明日期格式
        SimpleDateFormat formatters = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //2、构造Date
        java.util.Date date = new java.util.Date(stamp);
        // stamp is in milliseconds and is formatted in the device's default time zone; for
        // example, 0 gives "1970-01-01 00:00:00" when that zone is UTC.
        return formatters.format(date);
    }
}
