/*
 * Hosts an H5 page like the plain web root screen, but with a toolbar whose title comes from the
 * "title" intent extra. initViews stores the "URL" extra for getUrl, sets up the toolbar, runs the
 * base setup and then registers the JS bridge handlers. openNewPage opens another instance of this
 * toolbar screen, so the pages it opens keep the toolbar but carry no title extra.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseWebViewActivity;
import com.rennofen.store.mvp.model.Android2H5Model;
import com.rennofen.store.util.Logger;
import com.rennofen.store.ui.cashier.activity.VIPManagerActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class WebRootWithToolBarActivity extends BaseWebViewActivity {

    /**
     * Package-private so the generated WebRootWithToolBarActivity$$ViewBinder can assign these two
     * views.
     */
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.titleTV)
    TextView titleTV;
    private String url;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_root_with_toolbar;
    }

    @NonNull
    @Override
    protected String getUrl() {
        return url;
    }

    private void registerJsHandlers(){
        // These handlers mirror those of WebRootActivity, and none of them sends a reply through
        // function.
        webView.registerHandler("goToVIPPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent i = new Intent(WebRootWithToolBarActivity.this, VIPManagerActivity.class);
                startActivity(i);
            }
        });
        webView.registerHandler("goToBalancePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Toast.makeText(WebRootWithToolBarActivity.this,"跳转到余额页面",Toast.LENGTH_SHORT).show();
            }
        });

        // appGoBack and goToMainPage both just finish this screen; data is only logged.
        webView.registerHandler("appGoBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logInfo("---appGoBack"+data);
                WebRootWithToolBarActivity.this.finish();
            }
        });
        webView.registerHandler("goToMainPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logInfo("---goToMainPage"+data);
                WebRootWithToolBarActivity.this.finish();

            }
        });

        webView.registerHandler("openNewPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.logInfo("---openNewPage---"+data);
                Gson gson = new Gson();
                // Gson maps the JSON in data onto Android2H5Model. For example, param "order/list"
                // becomes the base page address followed by "order/list", opened in a new
                // WebRootWithToolBarActivity.
                Android2H5Model ctx = gson.fromJson(data, Android2H5Model.class);
                String param = ctx.getParam();
                Intent intent = new Intent(WebRootWithToolBarActivity.this, WebRootWithToolBarActivity.class);
                intent.putExtra("URL", "https://h5.example/storeH5/pages/"+param);
                WebRootWithToolBarActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("URL");
        // The title is set before super.initViews(). A screen started by openNewPage passes no
        // title extra, so it receives null here.
        setupToolbar(getIntent().getStringExtra("title"));
        super.initViews();
        // Registered after the base setup, in the same order as in WebRootActivity.
        registerJsHandlers();
    }
}
