/*
 * Hub screen whose four entries each open another activity. onClick routes by view id: two entries
 * go straight to their activity, and the sign entry picks its destination from the store flag
 * saved in preferences. BaseActivity drives the lifecycle through initViews() and getLayoutId().
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;

public class CargoStableActivity extends BaseActivity {

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("货栈");
    }

    @Override
    @OnClick({R.id.boutiqueShipmentTV, R.id.boutiqueTV, R.id.recordTV, R.id.signTV})
    public void onClick(View v) {
        // The base handler runs first for every tap, before the switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.boutiqueTV:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            case R.id.recordTV:
                startActivity(new Intent(this, ExtractActivityV2.class));
                break;
            case R.id.boutiqueShipmentTV:
                startActivity(new Intent(this, BoutiqueShipmentListActivity.class));
                break;
            case R.id.signTV:
                // The flag picks the screen: "two" opens the old VIP sign screen, "there" opens
                // the capture screen, and "no" only logs. Any other value, including null, falls
                // through with no action, because each comparison calls equals on the literal.
                String storeFlag = PrefsHelper.getStoreFlag(this);
                if ("two".equals(storeFlag)) {
                    startActivity(new Intent(this, VIPSignOldVersionActivity.class));
                } else if ("there".equals(storeFlag)) {
                    startActivity(new Intent(this, CaptureActivity.class));
                }else if ("no".equals(storeFlag)){
                    //没加盟 点击不加任何判断
                    Logger.logInfo("没加盟任何方案");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cargo_stable;
    }

}
