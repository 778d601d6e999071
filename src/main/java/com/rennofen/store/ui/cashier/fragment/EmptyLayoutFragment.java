/*
 * Returns layout id 0 to BaseFragment, so it names no layout resource.
 */
package com.rennofen.store.ui.cashier.fragment;

import com.rennofen.store.base.BaseFragment;

public class EmptyLayoutFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
