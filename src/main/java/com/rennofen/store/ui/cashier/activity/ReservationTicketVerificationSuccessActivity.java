/*
 * Static screen shown after a reservation voucher is verified: it loads its layout and titles the
 * toolbar "验证成功" (verification succeeded).
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

public class ReservationTicketVerificationSuccessActivity extends BaseActivity {
  @Override protected int getLayoutId() {
    return R.layout.activity_reservation_verification_success;
  }

  @Override protected void initViews() {
    super.initViews();
    setupToolbar("验证成功");
  }
}
