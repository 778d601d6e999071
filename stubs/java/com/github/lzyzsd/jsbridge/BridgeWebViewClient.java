/*
 * Stand-in for jsbridge's BridgeWebViewClient (com.github.lzyzsd:JsBridge is served by no registry here).
 * The real client injects the bridge script when a page finishes; the stand-in bridge needs no script,
 * so this is a plain WebViewClient bound to its BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
