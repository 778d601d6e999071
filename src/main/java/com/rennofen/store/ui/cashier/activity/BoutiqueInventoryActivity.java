/*
 * Shows a boutique inventory list on top of BaseListActivityV2, which supplies the list handling.
 * This class supplies the layout, the toolbar title, a divider, the adapter, and a presenter built
 * for the store id kept in preferences. Pull-to-refresh is switched off after the base setup, and
 * list errors appear as short toasts.
 */
package com.rennofen.store.ui.cashier.activity;

import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BoutiqueInventoryAdapter;
import com.rennofen.store.base.BaseListActivityV2;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.presenter.BoutiqueShipmentPresenter;
import com.rennofen.store.util.PrefsHelper;

public class BoutiqueInventoryActivity extends BaseListActivityV2<BoutiqueShipmentModel,BoutiqueInventoryAdapter>{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_commom_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout.setEnabled(false);
        setupToolbar("精品库存");
    }

    @Override
    protected boolean shouldShowDivider() {
        return true;
    }

    @Override
    public void showListError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected BoutiqueShipmentPresenter createPresenter() {
        // The store id is read from PrefsHelper at the time the presenter is created, and the
        // presenter keeps it for its loads.
        String storeId = PrefsHelper.getStoreId(this);
        return new BoutiqueShipmentPresenter(this, storeId);
    }

    @Override
    protected BoutiqueInventoryAdapter createAdapter() {
        return new BoutiqueInventoryAdapter(this);
    }
}
