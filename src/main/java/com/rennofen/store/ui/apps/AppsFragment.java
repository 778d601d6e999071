/*
 * Hosts a bridge web view on a fixed page with the layout's app bar and progress bar hidden, and
 * registers the same JS bridge handlers as AppsActivity, passing webViewGoBack as the page's back
 * action. The view is kept in a static field so other screens can call canWebViewGoBack and
 * webViewGoBack without a reference to the fragment. onDestroyView clears that field, after which
 * canWebViewGoBack returns false and webViewGoBack does nothing.
 */
package com.rennofen.store.ui.apps;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.ui.apps.activity.AppsActivity;

/**
 * The tab home's apps tab: the apps web page, joined as AppsActivity joins it, in the same layout.
 * The tab home's back key, and the page's back call, step back in its history.
 */
public class AppsFragment extends Fragment {

    public static final String URL = "https://h5.shop.example/storeH5/pages/index.html";

    /**
     * Only one view is tracked: a second fragment's onCreateView replaces it, and the first one's
     * onDestroyView then clears the shared field.
     */
    private static BridgeWebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        view.findViewById(R.id.appbar).setVisibility(View.GONE);
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        webView = (BridgeWebView) view.findViewById(R.id.webView);
        // Enabled before loadUrl so the page's scripts run from its first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(URL);
        // The method reference makes the page's back call step back in this fragment's web view
        // history.
        AppsActivity.initJsBridgeHandlers(getActivity(), webView, AppsFragment::webViewGoBack);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the static field does not keep the destroyed view and its context reachable.
        webView = null;
    }

    public static boolean canWebViewGoBack() {
        // False whenever no view is alive, as well as when the history is empty.
        return webView != null && webView.canGoBack();
    }

    public static void webViewGoBack() {
        if (webView != null) {
            webView.goBack();
        }
    }
}
