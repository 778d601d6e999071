/*
 * Stand-in for jsbridge's BridgeWebView (com.github.lzyzsd:JsBridge is served by no registry here).
 * A WebView whose page and app call each other by handler name. Robolectric's WebView runs no page
 * script, so this keeps each handler that a screen registers and delivers the page's calls to it
 * (callFromPage, as the page's script would), and keeps the screen's own calls to the page
 * (callHandler) where the page, or a test in its place, reads and answers them (getCallsToPage).
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** One call from the app to a handler of the page. */
    public static class PageCall {
        public final String handlerName;
        public final String data;
        public final CallBackFunction callBack;

        PageCall(String handlerName, String data, CallBackFunction callBack) {
            this.handlerName = handlerName;
            this.data = data;
            this.callBack = callBack;
        }
    }

    private static BridgeWebView lastLoaded;

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final List<PageCall> callsToPage = new ArrayList<>();

    /** The last one made: a screen may make one in code, without a layout or a field to find it by. */
    private static BridgeWebView latest;

    public static BridgeWebView latest() {
        return latest;
    }

    public BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new BridgeWebViewClient(this));
        latest = this;
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
        latest = this;
    }

    /** The app's handler that the page may call by name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** The app calls the page's handler; the page answers through callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        // Only records the call for getCallsToPage, so callBack runs only when a test answers it;
        // the library's callHandler sends the call to the page's script and passes the page's
        // answer to callBack.
        callsToPage.add(new PageCall(handlerName, data, callBack));
    }

    /** The page calls the app's handler; false when the app registered none under that name. */
    public boolean callFromPage(String handlerName, String data, CallBackFunction answer) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, answer != null ? answer : new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
        return true;
    }

    /** The bridge that loaded a page last; a page no screen shows (a check page, say) is reached by it. */
    public static BridgeWebView lastLoaded() {
        return lastLoaded;
    }

    @Override
    public void loadUrl(String url) {
        lastLoaded = this;
        super.loadUrl(url);
    }

    public List<PageCall> getCallsToPage() {
        return callsToPage;
    }
}
