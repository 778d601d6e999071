/*
 * Screen for picking up goods by scanning; it only sets the activity_sacn_pickup layout and the
 * toolbar title.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

public class ScanPickUpGoodsActivity extends BaseActivity {
  @Override protected int getLayoutId() {
    return R.layout.activity_sacn_pickup;
  }

  @Override protected void initViews() {
    super.initViews();
    setupToolbar("扫码提货");
  }
}
