/*
 * Sets up a web page screen. initViews finds the bridge web view and the progress bar, turns on
 * JavaScript and DOM storage, follows the load progress through a WebChromeClient and then loads
 * the subclass's URL. isPushEnabled returns true here, and subclasses can override it.
 */
package com.rennofen.store.base;

import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;

/**
 * Base of the web page screens. Their layout holds a BridgeWebView (R.id.webView) under a
 * horizontal ProgressBar (R.id.progressBar); initViews sets the page up and loads getUrl(), and the
 * screens register their bridge handlers after calling it.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    protected BridgeWebView webView;

    /**
     * Follows the page's loading and is hidden once the page is loaded.
     */
    protected ProgressBar progressBar;

    /**
     * The page this screen shows.
     */
    @NonNull
    protected abstract String getUrl();

    @Override
    protected void initViews() {
        webView = (BridgeWebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        WebSettings settings = webView.getSettings();
        // The settings are applied before loadUrl, so the first page already runs with JavaScript
        // and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden rather than filled. Nothing in this class makes it
                // visible again, so a later load here shows no progress.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
        webView.loadUrl(getUrl());
    }

    /**
     * Whether push messages may be shown over this screen; the web home says so only after the
     * first login.
     */
    public boolean isPushEnabled() {
        return true;
    }
}
