/*
 * Shows the pick-up explanation layout under the title "门店自提说明", with no other behaviour.
 */
package com.rennofen.store.ui.apps.activity;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

public class PickUpIllustrateActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_illustrate;
    }


    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("门店自提说明");
    }

}
