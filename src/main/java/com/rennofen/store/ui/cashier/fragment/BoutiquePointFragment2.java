/*
 * Supplies the fragment_boutique_point layout id to BaseFragment and adds no other behaviour.
 */
package com.rennofen.store.ui.cashier.fragment;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseFragment;

public class BoutiquePointFragment2 extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_boutique_point;
    }
}
