/*
 * Shows one web page in an activity that is launched through openBrowser or openBrowserWithTitle,
 * which put the url and an optional title into the intent. onCreate binds the views, wires the
 * title-bar buttons, reads the extras, then builds a BridgeWebView inside AgentWeb with a bridge
 * WebViewClient and chromeClient and loads the url. The AgentWeb field is the shared state.
 * Refresh, the back key and the pause, resume and destroy callbacks all go through it, and each
 * checks it for null because onCreate can finish the activity before creating it.
 */
package com.rennofen.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BrowserActivity extends Activity {

    @Bind(R.id.titlebar)
    CommonTitleBar  titlebar;
    /**
     * Read from the "url" and "title" extras in onCreate; an empty url closes the screen.
     */
    private String         url;
    private String         title;
    private BridgeWebView  webView;
    private AgentWeb AgentWeb;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    private BridgeWebViewClient   jsBridgeClient;

    /**
     * Updates the title bar as each page reports its title; onProgressChanged is empty, so
     * progress is left to AgentWeb's default indicator.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            super.onReceivedTitle(view, receivedTitle);
            if (titlebar != null) {
                // StringUtils.isEmpty on the intent title decides between the page title and the caller's title.
                if (StringUtils.isEmpty(title)) {
                    titlebar.getCenterTextView().setText(receivedTitle);
                } else {
                    titlebar.getCenterTextView().setText(title);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
        // Tapping the left text of the title bar closes the screen.
        titlebar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Refresh reloads through AgentWeb's url loader, and a tap does nothing while AgentWeb is
        // still null.
        titlebar.getRightCustomView().findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AgentWeb != null) {
                    AgentWeb.getUrlLoader().reload();
                }
            }
        });
        titlebar.getRightCustomView().findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BridgeWebView webView1 = webView;
            }
        });
        // The share button is hidden, so its listener above never receives a click.
        titlebar.getRightCustomView().findViewById(R.id.iv_share).setVisibility(View.GONE);

        Intent intent = getIntent();
        // A missing intent, or an empty url, closes the screen before any web view is
        // created. AgentWeb then stays null, and every later null check skips.
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        } else {
            finish();
            return;
        }
        if (StringUtils.isEmpty(url)) {
            finish();
            return;
        }
        // This same BridgeWebView is given to the bridge client and, through setWebView, to
        // AgentWeb, so both work on one view.
        webView = new BridgeWebView(this);
        // Both overrides only call super, so the client behaves as a plain BridgeWebViewClient
        // bound to webView.
        BridgeWebViewClient jsbridge_1 = new BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
        // Puts the web view into llContent at full width and height (-1 is MATCH_PARENT), shows
        // the default progress indicator, disallows opening other pages, applies strict security
        // checking, and go(url) starts loading.
        AgentWeb = com.just.agentweb.AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setWebViewClient(jsbridge_1)
                .setWebChromeClient(chromeClient)
                .setWebView(webView)
                .setSecurityType(com.just.agentweb.AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AgentWeb != null) {
            // Lets AgentWeb tear down its web view after the activity is destroyed.
            AgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    /**
     * AgentWeb sees the key first. If AgentWeb.handleKeyEvent returns true, the event is consumed and the
     * activity does not handle it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (AgentWeb != null) {
            if (AgentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is not read, so the url and title from the first launch stay in use.
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        if (AgentWeb != null) {
            // AgentWeb is paused before super.onPause, and onResume below resumes it before
            // super.onResume.
            AgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (AgentWeb != null) {
            AgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * No title extra is set, so the title bar shows the page's own title.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * A non-empty title set here replaces the page title in the title bar.
     */
    public static void openBrowserWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

}
