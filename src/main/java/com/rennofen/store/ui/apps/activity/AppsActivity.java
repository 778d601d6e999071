/*
 * Shows a web page of store apps with the app bar hidden and links the page to native screens
 * through a JS bridge. initViews installs the bridge handlers and passes goBackOrExit as the
 * page's back action. The static installer first pushes the stored login and store data to the
 * page. It then registers named handlers that open native or web screens or return user data. Back
 * navigation, from the hardware key or from the page, walks the web history before leaving.
 */
package com.rennofen.store.ui.apps.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseWebViewActivity;
import com.rennofen.store.mvp.model.Android2H5Model;
import com.rennofen.store.mvp.model.Android2HTML5;
import com.rennofen.store.ui.cashier.activity.CaptureActivity;
import com.rennofen.store.ui.cashier.activity.ExtractActivityV2;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class AppsActivity extends BaseWebViewActivity {

    @Bind(R.id.appbar)
    AppBarLayout appbar;

    @Override
    protected void initViews() {
        super.initViews();
        appbar.setVisibility(View.GONE);
        // The method reference lets the shared installer close this activity without knowing its
        // type.
        initJsBridgeHandlers(this, webView, this::goBackOrExit);
    }

    /**
     * Joins the apps page, here and in the tab home's apps tab (AppsFragment): the page's back
     * call runs goBack.
     */
    public static void initJsBridgeHandlers(final Activity activity, BridgeWebView webView, final Runnable goBack) {

        //先把storeSn, storeId...发送给HTML5
        Android2HTML5 model1 = new Android2HTML5();
        // All values are read from PrefsHelper once, at install time, so the page only sees later
        // changes if it calls getUserInfo.
        model1.setBoosId(PrefsHelper.getBossId(activity));
        model1.setStoreSn(PrefsHelper.getStoreSn(activity));
        // lastStore and storeId both carry the same stored store id.
        model1.setLastStore(PrefsHelper.getStoreId(activity));
        model1.setMobile(PrefsHelper.getUserMobile(activity));
        model1.setToken(PrefsHelper.getToken(activity));
        model1.setStoreId(PrefsHelper.getStoreId(activity));
        model1.setStoreFlag(PrefsHelper.getStoreFlag(activity));
        model1.setLoginFlag(PrefsHelper.getLoginFlag(activity));
        // The page's answer is only logged.
        webView.callHandler("functionInJs", new Gson().toJson(model1), new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
                Logger.logInfo("---把storeSn, storeId...发送给HTML5, HTML5收到之后返回给Android的数据是--->" + s);
            }
        });

        //与原生交互的处理都放在这里
        webView.registerHandler("gotoNewActivity", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                // Here the param is used as a full URL, and an empty one opens nothing.
                Android2H5Model model = new Gson().fromJson(s, Android2H5Model.class);
                String url = model.getParam();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(activity, WebRootActivity.class);
                    intent.putExtra("URL", url);
                    activity.startActivity(intent);
                }
            }
        });

        webView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                Logger.logInfo("---getUserInfo---" + s);

                // Returns a smaller set than the initial push, through the page's callback: boss
                // id, store id as lastStore, mobile and token.
                Android2HTML5 js = new Android2HTML5();
                js.setBoosId(PrefsHelper.getBossId(activity));
                js.setLastStore(PrefsHelper.getStoreId(activity));
                js.setMobile(PrefsHelper.getUserMobile(activity));
                js.setToken(PrefsHelper.getToken(activity));
                function.onCallBack(new Gson().toJson(js));
            }
        });

        webView.registerHandler("openPickUpPage", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                Logger.logInfo("---openPickUpPage---" + s);
                // The payload is only logged, and the pick-up screen opens the same way every
                // time.
                Intent intent = new Intent(activity, ExtractActivityV2.class);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("openNewPage", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                Logger.logInfo("---openNewPage---" + s);

                Android2H5Model model = new Gson().fromJson(s, Android2H5Model.class);
                String url = model.getParam();
                Intent intent = new Intent(activity, WebRootActivity.class);
                // Unlike gotoNewActivity, the param here is a page path appended to the pages
                // folder; for example, "order.html" gives ".../storeH5/pages/order.html".
                intent.putExtra("URL", "https://h5.shop.example/storeH5/pages/" + url);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("appGoBack", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                // Delegates to the caller's back action, which for this activity walks the web
                // history and then finishes.
                goBack.run();
            }
        });

        webView.registerHandler("signIn", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                // Opens CaptureActivity; the payload is ignored and nothing is returned to the
                // page.
                Intent intent = new Intent(activity, CaptureActivity.class);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // Reuses the same layout as the apps screen, which contains the appbar that the binder
        // requires.
        return R.layout.fragment_apps;
    }

    @NonNull
    @Override
    protected String getUrl() {
        return "https://h5.shop.example/storeH5/pages/index.html";
    }

    public void goBackOrExit() {
        // Does nothing while webView is null.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按了回退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only while there is web history to return to; otherwise the
            // superclass handles it.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
