/*
 * Fragment that only gives BaseFragment the default goods layout.
 */
package com.rennofen.store.ui.cashier.fragment;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseFragment;

public class DefaultGoodsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_defualt_goods;
    }

}
