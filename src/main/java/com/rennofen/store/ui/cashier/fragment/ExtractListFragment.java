/*
 * Shows a list of ExtractModelV2 rows through ExtractAdapterV2. The rows are loaded by an
 * ExtractOrderListPresenter that is built from the stored store id and a state string.
 * createWithState puts that state into the fragment's arguments, and onCreate reads it back to
 * build the presenter. createPresenter then hands that same presenter to BaseListFragmentV2, so
 * the presenter must be assigned before the base class asks for it.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.rennofen.store.R;
import com.rennofen.store.adapter.ExtractAdapterV2;
import com.rennofen.store.base.BaseListFragmentV2;
import com.rennofen.store.presenter.ExtractOrderListPresenter;
import com.rennofen.store.mvp.model.ExtractModelV2;
import com.rennofen.store.util.PrefsHelper;

/**
 * 提现到账 v2
 */

public class ExtractListFragment extends BaseListFragmentV2<ExtractModelV2, ExtractAdapterV2> {

    private ExtractOrderListPresenter orderListPresenter;

    /**
     * 实例化一
     */
    public static ExtractListFragment createWithState(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        ExtractListFragment fragment = new ExtractListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showListError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // getArguments() is null when the fragment was made without createWithState, and this line
        // would then throw a NullPointerException.
        String state = getArguments().getString("state");

        // A null or empty state falls back to "0", so createWithState(null) and
        // createWithState("") both load state "0".
        if (TextUtils.isEmpty(state)) {
            state = "0";
        }

        orderListPresenter = new ExtractOrderListPresenter(this, PrefsHelper.getStoreId(getActivity()), state);

        // The presenter field is set before the base onCreate runs, because createPresenter only
        // returns that field and would return null if it were called earlier.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ExtractOrderListPresenter createPresenter() {
        return orderListPresenter;
    }

    @Override
    protected ExtractAdapterV2 createAdapter() {
        return new ExtractAdapterV2(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_commom_list;
    }
}
