/*
 * Shows one fixed H5 page in the webView from BaseWebViewActivity and links it to native code over
 * a JS bridge. After the base setup, initViews hides the app bar and sends store and user data,
 * read from preferences, as JSON to the page's "functionInJs" handler. It also registers two
 * handlers the page can call: one opens another H5 page in WebRootActivity, and the other steps
 * back. Back navigation, from the hardware key or from the page, walks web history first.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseWebViewActivity;
import com.rennofen.store.mvp.model.Android2H5Model;
import com.rennofen.store.mvp.model.Android2HTML5;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class FansEInnActivity extends BaseWebViewActivity {

    @Bind(R.id.appbar)
    AppBarLayout appbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps;
    }

    /***
     * 需要加载的url
     */

    @NonNull
    @Override
    protected String getUrl() {
        return "https://h5.example/storeH5/pages/fansE.html";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews because initJsBridge uses webView and appbar, which must be
        // ready by then.
        initJsBridge();
    }

    /**
     * Called from the page's "appGoBack" handler. It finishes the activity only when there is no
     * web history left, and does nothing at all if webView is null.
     */
    public void goBack() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                finish();
            }
        }
    }

    private void initJsBridge() {
        appbar.setVisibility(View.GONE);
        Android2HTML5 android2HTML5 = new Android2HTML5();
        // setLastStore and setStoreId below both receive the same stored store id.
        android2HTML5.setBoosId(PrefsHelper.getBossId(this));
        android2HTML5.setStoreSn(PrefsHelper.getStoreSn(this));
        android2HTML5.setLastStore(PrefsHelper.getStoreId(this));
        android2HTML5.setMobile(PrefsHelper.getUserMobile(this));
        android2HTML5.setToken(PrefsHelper.getToken(this));
        android2HTML5.setStoreId(PrefsHelper.getStoreId(this));
        android2HTML5.setStoreFlag(PrefsHelper.getStoreFlag(this));
        Gson gson = new Gson();
        // The whole Android2HTML5 object goes to the page as one JSON string.
        String json = gson.toJson(android2HTML5);

        // The page's reply to the data push is only logged.
        webView.callHandler("functionInJs", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.logInfo("---" + data);
            }
        });

        // 新开窗口跳转
        webView.registerHandler("openNewPage", new BridgeHandler() {

            @Override
            public void handler(String s, CallBackFunction function) {
                Gson gson = new Gson();
                Android2H5Model android2H5Model = gson.fromJson(s, Android2H5Model.class);
                String param = android2H5Model.getParam();
                Intent intent = new Intent(FansEInnActivity.this, WebRootActivity.class);
                intent.putExtra("URL", "https://h5.example/storeH5/pages/" + param);
                FansEInnActivity.this.startActivity(intent);
            }
        });

        // h5 返回方法
        webView.registerHandler("appGoBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's payload is ignored; every call goes through goBack.
                goBack();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Steps back in web history when it can. Otherwise the key event is passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike goBack, this path never finishes directly; with no web history the key falls
            // through to super.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
