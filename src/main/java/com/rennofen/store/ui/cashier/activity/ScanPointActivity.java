/*
 * Screen for awarding points by scanning; it only sets the activity_sacn_point layout and toolbar
 * title.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

public class ScanPointActivity extends BaseActivity {
  @Override protected int getLayoutId() {
    return R.layout.activity_sacn_point;
  }

  @Override protected void initViews() {
    super.initViews();
    setupToolbar("扫一扫送积分");
  }
}
