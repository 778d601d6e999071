/*
 * Shows one boutique item's detail web page, built from a boutiqueId intent extra, with the app
 * bar hidden. Its only bridge handler, appGoBack, and the hardware back key both step back through
 * the web history before the activity finishes.
 */
package com.rennofen.store.ui.apps.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class BoutiqueDetailWebActivity extends BaseWebViewActivity {

    @Bind(R.id.appbar)
    AppBarLayout appbar;

    private String boutiqueId;

    private void initJsBridgeHandlers() {
        appbar.setVisibility(View.GONE);

        //与原生交互的处理都放在这里
        webView.registerHandler("appGoBack", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                goBackOrExit();
            }
        });
    }

    @Override
    protected void initViews() {
        // Read before super.initViews() so the id is already set for anything the base setup
        // calls, such as getUrl().
        boutiqueId = getIntent().getStringExtra("boutiqueId");

        super.initViews();
        initJsBridgeHandlers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps;
    }

    @NonNull
    @Override
    protected String getUrl() {
        // finish() only requests closing, so a URL is still returned to keep the non-null
        // contract.
        if (TextUtils.isEmpty(boutiqueId)) {
            Toast.makeText(this, "数据出错，请检查网络设置后重试", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The id becomes the whole query string; for example, id 42 gives "goods_details.html?42".
        return "https://h5.shop.example/storeH5/pages/goods_details.html?" + boutiqueId;
    }

    public void goBackOrExit() {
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
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
