/*
 * Help screen for the scan feature: it gives BaseWebViewActivity the activity_scan_help layout and
 * the address from getUrl, and sets the toolbar title.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.annotation.NonNull;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseWebViewActivity;

public class ScanHelpActivity extends BaseWebViewActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_scan_help;
  }

  @NonNull @Override protected String getUrl() {
    return "www.baidu.com";
  }

  @Override protected void initViews() {
    super.initViews();
    setupToolbar("扫一扫详细说明");
  }
}
