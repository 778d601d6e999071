/*
 * Fragment that shows the coupon layout through BaseFragment's layout hook and adds nothing to the
 * base initView.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseFragment;

public class CouponPlaceholderFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initView(View object) {
        super.initView(object);
    }
}
