/*
 * Menu screen for the product's features: each of five views opens its own activity, chosen by
 * view id in onClick, and initViews sets the toolbar title.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

public class OrlistatMainActivity extends BaseActivity {

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("碧生源爆品");
    }

    @Override
    @OnClick({R.id.orlistatShipmentTV, R.id.shipmentRecordTV, R.id.orlistatVIPTV, R.id.orlistatSignTV, R.id.signSettingTV})
    public void onClick(View v) {
        // The base class's click handling runs first; ids not listed in the switch fall through
        // with no navigation.
        super.onClick(v);
        switch (v.getId()){
            case R.id.orlistatShipmentTV:
                // Each destination is started on top of this screen without finishing it, so back
                // returns here.
                startActivity(new Intent(this, OrlistatShipmentActivity.class));
                break;
            case R.id.shipmentRecordTV:
                startActivity(new Intent(this, OrlistatShipmentRecordActivity.class));
                break;
            case R.id.orlistatVIPTV:
                startActivity(new Intent(this, OrlistatMemberActivity.class));
                break;
            case R.id.orlistatSignTV:
                startActivity(new Intent(this, OrlistatSignActivity.class));
                break;
            case R.id.signSettingTV:
                startActivity(new Intent(this, OrlistatSignInSettingActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orlistat_main;
    }
}
