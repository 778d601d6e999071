/*
 * Hosts the store's web pages in a WebView without a title bar and lets them drive native features
 * through a JS bridge. A page calls "gotoJump" with JSON that is parsed into HTMLModel, and its
 * type picks a native screen, a share, a payment, an app launch or an image save. "getToken"
 * returns the saved token only to pages on the same origin as BASE_URL. Later results go back to
 * the page through bridgeHandler, which is invoked from onActivityResult, RxBus events and the
 * payment handler. File inputs in a page open a camera-or-gallery chooser, and its outcome goes to
 * whichever ValueCallback is stored.
 */
package com.rennofen.store.ui.apps.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.rennofen.store.BrowserActivity;
import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseWebViewActivity;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.mvp.model.PayResult;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.ui.cashier.activity.BillingActivity;
import com.rennofen.store.ui.cashier.activity.CaptureActivity;
import com.rennofen.store.ui.cashier.activity.CouponActivity;
import com.rennofen.store.ui.cashier.activity.DeliveryVerificationActivity;
import com.rennofen.store.ui.cashier.activity.EmployeeManageActivity;
import com.rennofen.store.ui.cashier.activity.ExtractActivityV2;
import com.rennofen.store.ui.cashier.activity.GatheringActivity;
import com.rennofen.store.ui.cashier.activity.GoodsManageActivityV2;
import com.rennofen.store.ui.cashier.activity.IntegralTransferActivity;
import com.rennofen.store.ui.cashier.activity.SignAuthorizeTabActivity;
import com.rennofen.store.ui.cashier.activity.SignPointActivity;
import com.rennofen.store.ui.cashier.activity.SigninActivity;
import com.rennofen.store.ui.cashier.activity.StoreDecorationActivity;
import com.rennofen.store.ui.cashier.activity.VIPCardActivity;
import com.rennofen.store.ui.cashier.activity.VIPManagerActivity;
import com.rennofen.store.ui.cashier.activity.VIPSignActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.ui.store.activity.AboutActivity;
import com.rennofen.store.ui.store.activity.BindIdCardActivity;
import com.rennofen.store.ui.store.activity.BindStoreActivity;
import com.rennofen.store.ui.store.activity.IdCardInfoActivity;
import com.rennofen.store.ui.store.activity.NewPointStatisticsActivity;
import com.rennofen.store.ui.store.activity.PayPasswordSmsActivity;
import com.rennofen.store.ui.store.activity.PrivilegeActivity;
import com.rennofen.store.ui.store.activity.SetCashierDiscountActivity;
import com.rennofen.store.ui.store.activity.SetSoftActivity;
import com.rennofen.store.ui.store.activity.SetStoreActivity;
import com.rennofen.store.ui.store.activity.SetUserActivity;
import com.rennofen.store.ui.store.activity.StoreInfoActivity;
import com.rennofen.store.ui.store.activity.StoreSwitchActivity;
import com.rennofen.store.ui.store.activity.StoresFullReductionActivity;
import com.rennofen.store.ui.turnover.TrunoverActivity;
import com.rennofen.store.ui.turnover.activity.MemberStatsActivity;
import com.rennofen.store.util.AppLauncher;
import com.rennofen.store.util.DialogUtils2;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.functions.Action1;

public class HTMLNoTitleActivity extends BaseWebViewActivity {
    /**
     * Callback from the most recent "gotoJump" call, shared by every result path below. Each new
     * call replaces it, so only the page's latest request receives results. It is set after
     * handleJump returns, so results that arrive later (activity results, RxBus events, payment
     * outcomes) reach this callback.
     */
    CallBackFunction bridgeHandler;
    /**
     * Value of the "url" intent extra, read in onCreate. When it is null or empty, getUrl falls
     * back to the store root with the token appended.
     */
    public String url;
    /**
     * One request code serves both file callback styles; onActivityResult then decides which
     * callback to answer by checking which one is non-null.
     */
    public static final int REQUEST_FILE_CHOOSER = 1;
    /**
     * Set by the older single-Uri openFileChooser overloads, while fileCallbacks is set by
     * onShowFileChooser. When both are present, onActivityResult answers fileCallbacks first.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbacks;
    /**
     * File Uri that each camera app is told to write into. It is also the fallback answer when the
     * chooser returns without a data Uri, as after a camera capture.
     */
    private Uri cameraUri;

    /**
     * Created in initViews and released in onDestroy, so onDestroy relies on initViews having run.
     */
    private RxBusSubscriber eventBus;

    // 静态常量
    public static final String BASE_URL = "https://store.example/store/";
    /**
     * Tab root pages. onKeyDown compares the current page URL to these with exact string equality,
     * so BASE_URL + "center?x=1" or a trailing slash does not count as a root page.
     */
    public static final String CENTER_URL = BASE_URL + "center";
    public static final String WAREHOUSE_URL = BASE_URL + "warehouse";
    public static final String STORE_HOME_URL = BASE_URL + "storeHome";
    public static final String MINE_URL =  BASE_URL + "mine";

    /**
     * Appended to getFilesDir(), not to external storage, when the web cache is cleared.
     */
    private static final String WEB_CACHE_DIR = "/webcache";
    /**
     * Lies at the root of external storage. DISCOUNT_DIR below it is where openImageChooser points
     * camera output.
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory() + "/acme";
    public static final String DISCOUNT_DIR = APP_DIR + "/EcardDiscount";


    /**
     * Holds the outcome of the latest storage-and-camera permission request.
     */
    boolean permissionGranted = false;

    /**
     * Shows a progress dialog and sends an asynchronous GET with OkHttp. On failure or on any
     * response, the dialog is dismissed. OkHttp runs these callbacks on its own background thread,
     * not on the UI thread.
     */
    private void requestVerifyToken() {
        DialogUtils2.showProgress(this);
        //构建client对象
        OkHttpClient client = new OkHttpClient();
        //构建Request对象
        Request request = new Request.Builder()
                .url("https://cloudauth.aliyuncs.com/GetVerifyToken?Action=GetVerifyToken&RegionId=cn-shenzhen&Biz=settled-in-rp-basic&TicketId=44")
                .build();
        //构建call对象
        Call call = client.newCall(request);
        //发送请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e1) {
                DialogUtils2.dismissProgress();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //处理返回数据
                String resData = response.body().string();
                DialogUtils2.dismissProgress();
            }
        });
    }

    /**
     * Returns true when the directory already exists or mkdirs created it, and false when creation
     * failed.
     */
    public static boolean ensureDiscountDir() {
        File dir = new File(DISCOUNT_DIR);
        if (!dir.exists()) {
            return dir.mkdirs();
        } else {
            return true;
        }
    }

    /**
     * Asks for storage write and camera access together and receives one combined boolean that is
     * true only when both are granted. onGranted runs only in that case, and only after the
     * discount directory has been ensured, so callers can write there. When access is denied, a
     * toast is shown and onGranted is dropped, not queued.
     */
    private void requestStorageAndCameraPermission(Runnable onGranted){
        RxPermissions.getInstance(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(hasPermission -> {
                            if (!hasPermission) {
                                Toast.makeText(HTMLNoTitleActivity.this, "示例商城需要读写相册权限、手机拍照权限，请手动打开。", Toast.LENGTH_SHORT).show();
                                permissionGranted = false;
                            } else {
                                ensureDiscountDir();
                                permissionGranted = true;
                                onGranted.run();
                            }
                        }
                );
    }

    /**
     * web调用native方法
     */
    private void registerJsHandlers() {
        //前往相应界面跳转
        webView.registerHandler(
                "gotoJump",
                new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        // Gson returns null for null or empty data and throws on malformed JSON.
                        // Only a non-null model is dispatched.
                        HTMLModel model = new Gson().fromJson(data, HTMLModel.class);
                        if (model != null) {
                            handleJump(model);
                        }
                        // Stored even when the model was null, so the page can still get later
                        // results through this callback.
                        bridgeHandler = function;
                    }
                }
        );
        //获取用户token
        webView.registerHandler("getToken",
                new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        // Pages from any other origin receive an empty token. For example, a page
                        // on another host gets {"token":""}.
                        String token = isStorePage() ? PrefsHelper.getToken(HTMLNoTitleActivity.this) : "";
                        function.onCallBack(buildTokenJson(token));
                    }
                });
    }

    private boolean isStorePage() {
        String current = webView.getUrl();
        if (current == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse(BASE_URL);
        return base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }


    /**
     * 拍照和相册都
     */
    private void openImageChooser() {
        // Makes sure a "MyApp" folder exists under the public Pictures directory before the
        // chooser opens.
        File imageStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // The photo target is named by the current time in milliseconds. For example,
        // 1700000000000.png goes under APP_DIR/EcardDiscount, the same folder as DISCOUNT_DIR.
        String file = APP_DIR + "/EcardDiscount/" + System.currentTimeMillis() + ".png";
        cameraUri = Uri.fromFile(new File(file));

        // Builds one explicit capture intent per installed camera app, each told to write to
        // cameraUri. The chooser can then list the cameras next to the gallery.
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            cameraIntents.add(intent);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");

        // The gallery GET_CONTENT intent is the chooser's main target, and the camera intents are
        // added as extra initial entries, so one dialog offers both picking and shooting.
        Intent chooserIntent = Intent.createChooser(galleryIntent, "选择图片或者拍照");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        // The answer comes back in onActivityResult under REQUEST_FILE_CHOOSER.
        startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER);
    }

    /**
     * 判断App是否安装，如果没有安装则进行下载，如果安装了则进行跳转
     *
     * @param model
     */
    private void launchOrInstallApp(HTMLModel model) {
        // If the package is installed it is launched directly. If not, an XUpdate check runs in
        // auto mode whose parser ignores the response body and always reports an update. The
        // download URL comes from the model, so the update request is only the trigger for the
        // download.
        boolean isInstalled = AppLauncher.isPackageInstalled(this, model.getPackageName());
        if (isInstalled) {
            AppLauncher.launchApp(this, model.getPackageName());
        } else {
            Toast.makeText(this, "应用尚未安装，请稍后。", Toast.LENGTH_LONG).show();
            XUpdate.newBuild(this)
                    .updateUrl(RetrofitClient.baseUrl() + "api/storeCategory/list")
                    .updateParser(new IUpdateParser() {
                        @Override
                        public UpdateEntity parseJson(String json) throws Exception {
                            return new UpdateEntity().setHasUpdate(true).setDownloadUrl(model.getDownloadUrl());
                        }
                    })
                    .isAutoMode(true)
                    .update();
        }
    }

    //-------------------------
    //--------common ---------
    //-------------------------

    @Override
    protected int getLayoutId() {
        // Layout that supplies the webView and progressBar used throughout this screen.
        return R.layout.activity_html_notitle;
    }

    @Override
    protected void initViews() {
        // Base setup runs first. The JS handlers are registered before the chrome client and the
        // event subscriptions are attached.
        super.initViews();
        App.getInstance().pushActivity(this);
        registerJsHandlers();
        webView.setWebChromeClient(new WebChromeClient() {
            // 旧版WebView选择文件时调用，没有对应的公开方法可以覆写
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // Stores the single-Uri callback and opens the chooser; the answer is delivered in
                // onActivityResult.
                fileCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden; any other value updates its progress.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }

            // Same handling as the one-argument overload; the accept type is not used to filter
            // the chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            // Same handling again; the capture hint is ignored, and both camera and gallery are
            // always offered.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileCallback = uploadMsg;
                openImageChooser();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells WebView this screen will answer the callback itself.
                // handleFileChooserResult always answers it exactly once and then clears it.
                fileCallbacks = filePathCallback;
                openImageChooser();
                return true;
            }
        });
        // The finish event is also sent by the logout branch of handleJump, so logging out closes
        // this screen as well.
        eventBus = new RxBusSubscriber();
        eventBus.subscribe("EVENT_MAINMAIN_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean flag) {
                finish();
            }
        });
        // Only a true flag triggers the reply, and the page receives an empty string as the signal
        // to refresh.
        eventBus.subscribe("EVENT_REQUEST_REFRESH_RESERVATION_TICKET", new Action1<Boolean>() {
            @Override
            public void call(Boolean flag) {
                if (flag) {
                    if (bridgeHandler != null) {
                        bridgeHandler.onCallBack("");
                    }
                }
            }
        });
        // The integer result is passed to the page as text; for example, 0 becomes "0".
        eventBus.subscribe("EVENT_REQUEST_WECHATPAY_RESULT", new Action1<Integer>() {
            @Override
            public void call(Integer result) {
                if (bridgeHandler != null) {
                    bridgeHandler.onCallBack(result + "");
                }
            }
        });
    }

    @Override
    public boolean isPushEnabled() {
        // Push is enabled once the "isFristLogin" preference is false. If the key is missing, the
        // default of true keeps push disabled.
        boolean isFirstLogin = App.preferences.getBoolean("isFristLogin", true);
        return !isFirstLogin;
    }


    /**
     * 获取用户的token信息返回给网页端
     *
     * @param token
     * @return
     */
    public String buildTokenJson(String token) {
        // Wraps the token in a one-key JSON object; for example, "abc" becomes {"token":"abc"}.
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("token", token);
        return new Gson().toJson(resultMap);
    }

    /**
     * 下载并且保存图片
     *
     * @param url
     */
    public void saveImage(String url) {
        // Saves into an "acme" folder at the external storage root, created with mkdir, so only
        // that one level is made. Glide loads the image asynchronously. When it is ready, the
        // bitmap is written as JPEG at quality 100 into a file named by the current millisecond
        // time. A media-scanner broadcast then makes the file visible to gallery apps.
        String path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "acme";
        File appDir = new File(path);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            os.flush();
                            os.close();
                            Uri uri = Uri.fromFile(file);
                            // Without this scan request, gallery apps may not list the new file
                            // until the media store rescans.
                            sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            showToast("保存成功");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            showToast("保存失败");
                        }
                    }
                });
    }

    @NonNull
    @Override
    protected String getUrl() {
        // A non-empty url extra is returned as given. Otherwise, a saved token "abc" gives
        // BASE_URL + "?token=abc".
        if (url != null && !url.equals("")) {
            return url;
        }
        return HTMLNoTitleActivity.BASE_URL+"?token=" + PrefsHelper.getToken(this);
    }


    /**
     * 清除所有缓存的文件
     */
    public void clearWebCache() {
        //清除数据库缓存
        try {
            // Removes the two WebView database files, then the two cache folder trees. Each folder
            // is deleted only if it exists.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //清除webView缓存
        //webCache 文件夹
        File file = new File(getFilesDir().getAbsolutePath() + WEB_CACHE_DIR);
        //webviewCache 文件夹
        File fileWebviewCache = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        if (fileWebviewCache.exists()) {
            deleteRecursively(fileWebviewCache);
        }
        if (file.exists()) {
            deleteRecursively(file);
        }
    }


    /**
     * Steps back through the WebView history when it can and closes the screen otherwise. If
     * webView is null, nothing happens.
     */
    public void goBackOrFinish() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    public void shareWebToWeChat(HTMLModel model) {
        // Permission is requested first, and only once it is granted is the share logo loaded. The
        // loaded bitmap becomes the thumbnail of a web share to a WeChat chat. An empty
        // description is replaced by a single space. The null callback means the share outcome is
        // not reported back to the page.
        requestStorageAndCameraPermission(() ->
            Glide.with(this)
                    .asBitmap()
                    .load(model.getShareLogo())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            UMWeb web = new UMWeb(model.getLinkUrl());
                            web.setTitle(model.getTitle());//标题
                            web.setThumb(new UMImage(HTMLNoTitleActivity.this, resource));  //缩略图
                            web.setDescription(TextUtils.isEmpty(model.getDesc()) ? " " : model.getDesc());//描述
                            new ShareAction(HTMLNoTitleActivity.this)
                                    .withMedia(web)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(null)
                                    .share();
                        }
                    }));
    }

    public void shareWebToWeChatCircle(HTMLModel model) {
        // Same flow as shareWebToWeChat, but the share goes to the WeChat moments timeline instead
        // of a chat.
        requestStorageAndCameraPermission(() ->
            Glide.with(this)
                    .asBitmap()
                    .load(model.getShareLogo())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            UMWeb web = new UMWeb(model.getLinkUrl());
                            web.setTitle(model.getTitle());//标题
                            web.setThumb(new UMImage(HTMLNoTitleActivity.this, resource));  //缩略图
                            web.setDescription(TextUtils.isEmpty(model.getDesc()) ? " " : model.getDesc());//描述
                            new ShareAction(HTMLNoTitleActivity.this)
                                    .withMedia(web)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(null)
                                    .share();
                        }
                    }));
    }


    public void payWithWeChat(HTMLModel model) {
        // Creates and registers a new API object and stores it in App.wxApi on every call.
        // launchMiniProgram and the shareWebToWx methods send through whatever instance App.wxApi
        // holds at that time. The payment outcome is not returned here; it reaches the page when
        // an EVENT_REQUEST_WECHATPAY_RESULT event arrives.
        App.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        App.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = model.getPartnerId();
        request.prepayId = model.getPrepayId();
        request.nonceStr = model.getNonceStr();
        request.timeStamp = model.getTimeStamp();
        // Fixed package value sent with the request; the other signed fields all come from the
        // model the page supplied.
        request.packageValue = "Sign=WXPay";
        request.sign = model.getSign();
        request.extData = "ACME extData";
        App.wxApi.sendReq(request);
    }

    /**
     * 处理跳转动作
     *
     * @param model
     */
    public void handleJump(HTMLModel model) {
        Logger.logWarning("HtmlNoTitle当前type -- " + model.toString());
        Intent intent;
        // Types with no matching case fall through and do nothing. The three screens opened for a
        // result use request codes 0 (store switch), 2 (delivery verification) and 3 (QR scan),
        // and onActivityResult handles each of these codes.
        switch (model.getType()) {
            case 0:// 返回上一界面
                finish();
                break;
            case 1:   //提现
                intent = new Intent(this, ExtractActivityV2.class);
                startActivity(intent);
                break;
            case 2:  //积分
                intent = new Intent(this, NewPointStatisticsActivity.class);
                startActivity(intent);
                break;
            case 3:  //积分兑换
                intent = new Intent(this, IntegralTransferActivity.class);
                startActivity(intent);
                break;
            case 4:  //签约
                intent = new Intent(this, SignPointActivity.class);
                startActivity(intent);
                break;
            case 5:  //收款
                intent = new Intent(this, GatheringActivity.class);
                startActivity(intent);
                break;
            case 6:  //账单
                intent = new Intent(this, BillingActivity.class);
                startActivity(intent);
                break;
            case 7:  //营业额
                intent = new Intent(this, TrunoverActivity.class);
                startActivity(intent);
                break;
            case 8:  //商品
                intent = new Intent(this, GoodsManageActivityV2.class);
                startActivity(intent);
                break;
            case 9:  //会员
                intent = new Intent(this, VIPManagerActivity.class);
                startActivity(intent);
                break;
            case 10:  //会员卡
                intent = new Intent(this, VIPCardActivity.class);
                startActivity(intent);
                break;
            case 11:  //优惠券
                intent = new Intent(this, CouponActivity.class);
                startActivity(intent);
                break;
            case 12: //优惠
                intent = new Intent(this, SetCashierDiscountActivity.class);
                startActivity(intent);
                break;
            case 13: //绑定店铺
                intent = new Intent(this, BindStoreActivity.class);
                startActivity(intent);
                break;
            case 14: //店铺装修
                intent = new Intent(this, StoreDecorationActivity.class);
                startActivity(intent);
                break;
            case 15: //切换店铺
                intent = new Intent(this, StoreSwitchActivity.class);
                // Request code 0: onActivityResult tells the page with an empty string whenever
                // this screen returns, whatever the result code.
                startActivityForResult(intent, 0);
                break;
            case 16: //权益
                intent = new Intent(this, PrivilegeActivity.class);
                startActivity(intent);
                break;
            case 17: //用户设置
                intent = new Intent(this, SetUserActivity.class);
                startActivity(intent);
                break;
            case 18: //软件设置
                intent = new Intent(this, SetSoftActivity.class);
                startActivity(intent);
                break;
            case 19: //关于
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case 20: //VIP签单
                intent = new Intent(this, VIPSignActivity.class);
                startActivity(intent);
                break;
            case 21: //店铺设置
                intent = new Intent(this, SetStoreActivity.class);
                startActivity(intent);
                break;
            case 22: //员工管理
                intent = new Intent(this, EmployeeManageActivity.class);
                startActivity(intent);
                break;
            case 23: //签到
                intent = new Intent(this, SigninActivity.class);
                startActivity(intent);
                break;
            case 24: //扫码
                intent = new Intent(this, CaptureActivity.class);
                startActivity(intent);
                break;
            case 25://到货核验
                intent = new Intent(this, DeliveryVerificationActivity.class);
                // Request code 2: the "result" extra of the returned intent is forwarded to the
                // page.
                startActivityForResult(intent, 2);
                break;
            case 26://退出登录
                // Logout resets the saved ids to 0 and the token and mobile to empty, opens the
                // login screen, then broadcasts the finish event. This screen subscribes to that
                // event too, so it closes as well.
                PrefsHelper.putInt(this, "USER", "bossId", 0);
                PrefsHelper.putInt(this, "store", "storeId", 0);
                PrefsHelper.putString(this, "USER", "token", "");
                PrefsHelper.putString(this, "USER", "mobile", "");
                startActivity(new Intent(this, NewLoginActivity.class));
                RxBus.getInstance().send("EVENT_MAINMAIN_ACTIVITY_FINISH", true);
                break;
            case 27: //拨打电话
                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is involved.
                Uri data = Uri.parse("tel:" + model.getMobile());
                intentCall.setData(data);
                startActivity(intentCall);
                break;
            case 28: //签约授权
                intent = new Intent(this, SignAuthorizeTabActivity.class);
                startActivity(intent);
                break;
            case 29: //会员统计
                intent = new Intent(this, MemberStatsActivity.class);
                startActivity(intent);
                break;
            case 30://微信分享
                shareWebToWeChat(model);
                break;
            case 31://微信朋友圈分享
                shareWebToWeChatCircle(model);
                break;
            case 32://保存图片
                saveImage(model.getSaveImg());
                break;
            case 33://用系统浏览器打开
                // Hands the link to whatever external app handles VIEW for it, usually the system
                // browser.
                Uri uriOpen = Uri.parse(model.getLinkUrl());
                intent = new Intent(Intent.ACTION_VIEW, uriOpen);
                startActivity(intent);
                break;
            case 34: //店铺信息设置-manage store info
                intent = new Intent(this, StoreInfoActivity.class);
                startActivity(intent);
                break;
            case 35://绑定身份证
                intent = new Intent(this, BindIdCardActivity.class);
                startActivity(intent);
                break;
            case 36://身份证信息
                intent = new Intent(this, IdCardInfoActivity.class);
                startActivity(intent);
                break;
            case 37://打开其他app
                launchOrInstallApp(model);
                break;
            case 38://微信支付
                payWithWeChat(model);
                break;
            case 39://支付宝支付
                payWithAliPay(model);
                break;
            case 40://打开应用内的webview
                BrowserActivity.openBrowserWithTitle(this, model.getLinkUrl(), model.getTitle());
                break;
            case 41://h5里按钮触发的扫描
                intent = new Intent(this, ScanningQRCodeActivity.class);
                // Request code 3: the scanned text comes back in the "result" extra and is
                // forwarded to the page.
                startActivityForResult(intent, 3);
                break;
            case 42: //店铺满减
                intent = new Intent(this, StoresFullReductionActivity.class);
                startActivity(intent);
                break;

            case 43: //支付密码短信验证
                // Passes type 1 to the SMS verification screen.
                startActivity(new Intent(this, PayPasswordSmsActivity.class).
                        putExtra("type", 1));
                break;
            case 44://打开微信小程序
                launchMiniProgram(model);
                break;
        }
    }

    /**
     * 接受部分页面返回的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code: 0 sends an empty reply, REQUEST_FILE_CHOOSER answers the
        // stored file callback, and 2 and 3 forward the "result" extra. Replies go to the page
        // only while bridgeHandler is set.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (bridgeHandler != null) {
                    bridgeHandler.onCallBack("");
                }
                break;
            case REQUEST_FILE_CHOOSER:
                if (fileCallback == null && fileCallbacks == null) {
                    // A chooser result with no pending callback is ignored.
                    return;
                }
                // -1 is RESULT_OK. A cancel or a missing intent gives a null Uri.
                Uri result = data == null || resultCode != -1 ? null : data.getData();
                if (fileCallbacks != null) {
                    // The array-style callback takes priority and is answered and cleared inside
                    // handleFileChooserResult.
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (fileCallback != null) {
                    if (result != null) {
                        // The picked content Uri is resolved to a file path and passed back as a
                        // file Uri.
                        Uri uri = Uri.fromFile(new File(getRealPathFromUri(getApplicationContext(), result)));
                        fileCallback.onReceiveValue(uri);
                    } else {
                        // With no picked Uri, which includes a camera capture and a cancel, the
                        // camera target is passed. The callback is then cleared so the next file
                        // input starts clean.
                        fileCallback.onReceiveValue(cameraUri);
                    }
                    fileCallback = null;
                }
                break;
            case 2:
                if (data != null) {
                    String extra1 = data.getStringExtra("result");
                    if (bridgeHandler != null) {
                        bridgeHandler.onCallBack(extra1);
                    }
                }
                break;
            case 3:
                if (data != null) {
                    String extra2 = data.getStringExtra("result");
                    if (bridgeHandler != null) {
                        bridgeHandler.onCallBack(extra2);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //获取链接url
        Intent intent = getIntent();
        if (intent != null) {
            // Read before super.onCreate, so url is already set if getUrl() is asked for during
            // base-class creation.
            url = intent.getStringExtra("url");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscriptions made in initViews, so events arriving after destruction
        // do not call into this closed screen.
        eventBus.release();
    }

    //双击推出程序
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a root page with history, the first press shows a toast and records the time. A
        // second press within 2000 ms closes every activity. For example, presses at 10000 and
        // 11500 are 1500 ms apart, so the app exits; a second press at 13000 only shows the toast
        // again. A non-root page with history goes back one step. With no history, this screen
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView != null && webView.canGoBack()) {
                String url = webView.getUrl();
                if (url.equals(HTMLNoTitleActivity.BASE_URL) || url.equals(HTMLNoTitleActivity.CENTER_URL) ||
                        url.equals(HTMLNoTitleActivity.WAREHOUSE_URL) || url.equals(HTMLNoTitleActivity.STORE_HOME_URL) ||
                        url.equals(HTMLNoTitleActivity.MINE_URL)) {
                    long deltaTime = System.currentTimeMillis() - lastBackPressTime;
                    if (deltaTime > 2000L) {
                        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        App.getInstance().finishAllActivities();
                        finish();
                    }
                } else {
                    webView.goBack();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 调起支付宝支付
     *
     * @param model
     */
    public void payWithAliPay(HTMLModel model) {
        //异步处理
        final String payData = model.getAliPayData();
        // payV2 blocks while the payment UI is shown, so it runs on a new thread. Its result map
        // is posted to handler with what = 1, so the page is answered on the main thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(HTMLNoTitleActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payData, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created on the main thread as a field initializer, so handleMessage runs there. It maps the
     * payment status for the page: "9000" becomes 0, "6001" becomes -2 and anything else becomes
     * -1. For example, "4000" is sent as "-1".
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    int code;
                    if (TextUtils.equals(resultStatus, "9000")) {
                        code = 0;
                    } else {
                        // 6001表示用户取消
                        if ("6001".equals(resultStatus)) {
                            code = -2;
                        } else {
                            code = -1;
                        }
                    }
                    if (bridgeHandler != null) {
                        bridgeHandler.onCallBack(code + "");
                    }
                    break;
            }
        }
    };


    /**
     * 生成跳转小程序的请求
     */
    public void launchMiniProgram(HTMLModel model) {
        // Fills the mini-program request from the model and sends it through the shared App.wxApi
        // instance, which must already be set.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = model.getUserName(); // 小程序原始id
        req.path = model.getPath();                  // 小程序页面路径
        req.miniprogramType = model.getMiniprogramType();// 小程序版本类型
        App.wxApi.sendReq(req);
    }

    /**
     * @param context 上下文
     * @param url     需要打开的地址
     */
    public static void openUrl(Context context, String url) {
        // Starts this screen with the given url extra, which onCreate reads before the page loads.
        Intent intent = new Intent(context, HTMLNoTitleActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public void shareWebToWxTimeline(HTMLModel model) {
        // Builds a web page message with the WeChat SDK directly and sends it to the timeline once
        // the logo bitmap is ready. The try block covers only starting the load. onResourceReady
        // runs later, outside it.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = model.getLinkUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = model.getTitle();
        msg.description = model.getDesc();
        //异步加载图片，加载完成后发送分享请求
        try {
            Glide.with(this)
                    .asBitmap()
                    .load(model.getShareLogo())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            msg.setThumbImage(resource);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction tag is the fixed text "webpage".
                            req.transaction = String.valueOf("webpage");
                            req.message = msg;
                            //分享场景,朋友圈
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            App.wxApi.sendReq(req);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("分享发生错误");
        }
    }

    public void shareWebToWxSession(HTMLModel model) {
        // Same as shareWebToWxTimeline except the scene is a chat session.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = model.getLinkUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = model.getTitle();
        msg.description = model.getDesc();
        //异步加载图片，加载完成后发送分享请求
        try {
            Glide.with(this)
                    .asBitmap()
                    .load(model.getShareLogo())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            msg.setThumbImage(resource);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf("webpage");
                            req.message = msg;
                            //分享场景,微信好友
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            App.wxApi.sendReq(req);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("分享发生错误");
        }
    }


    /**
     * Any result other than OK answers the callback with null and clears it, so the page can pick
     * again. On OK with no intent, the camera target is returned. With an intent, multi-select
     * clip items are collected first, but a data string, when present, replaces them. For example,
     * three clip items plus a data string yield a one-element array. If nothing is found,
     * cameraUri is the fallback.
     */
    @TargetApi(Build.VERSION_CODES.BASE)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER) return;
        if (null == fileCallbacks) return;
        if (resultCode != RESULT_OK) {
            if (null != fileCallbacks) {
                fileCallbacks.onReceiveValue(null);
                fileCallbacks = null;
            }
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{cameraUri};
            } else {
                String stringData = intent.getDataString();
                ClipData clipData = intent.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (stringData != null) {
                    results = new Uri[]{Uri.parse(stringData)};
                }
            }
        }
        if (results != null) {
            fileCallbacks.onReceiveValue(results);
            fileCallbacks = null;
        } else {
            results = new Uri[]{cameraUri};
            fileCallbacks.onReceiveValue(results);
            fileCallbacks = null;
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Resolves document, content and file Uris to a filesystem path. An external document id
        // "primary:DCIM/a.jpg" becomes the storage root + "/DCIM/a.jpg", and other volumes return
        // null. A downloads id must be numeric, or Long.valueOf throws. A media id like "image:42"
        // queries the image table with _id=42. A plain content Uri queries its data column, a file
        // Uri returns its path, and anything else returns null.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, contentUri)) {
            if (UriUtils.isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (UriUtils.isDownloadsDocument(contentUri)) {
                final String id = DocumentsContract.getDocumentId(contentUri);
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return UriUtils.getDataColumn(context, contentUri, null, null);
            } else if (UriUtils.isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri _contentUri = null;
                if ("image".equals(type)) {
                    _contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    _contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    _contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};

                return UriUtils.getDataColumn(context, _contentUri, selection, selectionArgs);
            }
            // MediaStore (and general)
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            return UriUtils.getDataColumn(context, contentUri, null, null);
            // File
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     */
    public void deleteRecursively(File file) {
        // 文件存在才处理
        if (file.exists()) {
            // Directories are emptied depth-first before the final delete below, because
            // File.delete cannot remove a directory that still has entries.
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            file.delete();
        }
    }
}
