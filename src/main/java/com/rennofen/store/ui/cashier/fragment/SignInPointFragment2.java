/*
 * Inflates fragment_sign_in_point and adds nothing beyond what BaseFragment does.
 */
package com.rennofen.store.ui.cashier.fragment;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseFragment;

public class SignInPointFragment2 extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_in_point;
    }
}
