/*
 * Hosts an H5 page in the base web view activity and exposes native actions to its JavaScript
 * through a JS bridge. The page address comes from the "URL" intent extra; initViews stores it
 * before the base setup, and getUrl returns it. After that setup, registerJsHandlers adds the
 * handlers goToVIPPage, goToBalancePage, appGoBack, goToMainPage and openNewPage, which the page
 * calls by name.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseWebViewActivity;
import com.rennofen.store.mvp.model.Android2H5Model;
import com.rennofen.store.util.Logger;
import com.rennofen.store.ui.cashier.activity.VIPManagerActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class WebRootActivity extends BaseWebViewActivity {
    /**
     * Set from the "URL" extra in initViews and handed to the base class through getUrl.
     */
    private String url;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_root;
    }

    @NonNull
    @Override
    protected String getUrl() {
        return url;
    }

    private void registerJsHandlers(){
        // None of these handlers invokes function, so the page gets no reply from any of these
        // calls.
        webView.registerHandler("goToVIPPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent i = new Intent(WebRootActivity.this, VIPManagerActivity.class);
                startActivity(i);
            }
        });
        webView.registerHandler("goToBalancePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Toast.makeText(WebRootActivity.this,"跳转到余额页面",Toast.LENGTH_SHORT).show();
            }
        });

        // Both appGoBack and goToMainPage simply finish this activity, returning to the screen
        // below it; data is only logged.
        webView.registerHandler("appGoBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logInfo("---appGoBack"+data);
                WebRootActivity.this.finish();
            }
        });
        webView.registerHandler("goToMainPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logInfo("---goToMainPage"+data);
                WebRootActivity.this.finish();

            }
        });

        webView.registerHandler("openNewPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logInfo("---openNewPage---"+data);
                Gson gson = new Gson();
                // data is JSON that Gson maps onto Android2H5Model, and its param is appended to a
                // fixed page base. For example, param "order/list" opens the base followed by
                // "order/list" in a new WebRootActivity, stacking a fresh screen rather than
                // navigating in place.
                Android2H5Model ctx = gson.fromJson(data, Android2H5Model.class);
                String param = ctx.getParam();
                Intent intent = new Intent(WebRootActivity.this, WebRootActivity.class);
                intent.putExtra("URL", "https://h5.example/storeH5/pages/"+param);
                WebRootActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        // Read before super.initViews(), so getUrl() already returns the intent's address if the
        // base class asks for it during that call.
        url = getIntent().getStringExtra("URL");
        super.initViews();
        // Runs after super.initViews(), so the handlers are added once the base setup of the web
        // view is done.
        registerJsHandlers();
    }
}
