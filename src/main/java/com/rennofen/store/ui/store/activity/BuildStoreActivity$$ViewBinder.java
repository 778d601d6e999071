/*
 * Connects BuildStoreActivity to its layout. bind finds ten required views and stores them in the
 * activity's fields. It then attaches listeners to five more views (back arrow, finish button,
 * region row, city row and address row), all forwarding to target.onClick, where the view id
 * decides the action. unbind nulls the ten fields but leaves the listeners in place. tv_title is
 * bound here and also through the activity's own @Bind annotation; both name the same field
 * tvTitle.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class BuildStoreActivity$$ViewBinder<T extends BuildStoreActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws with the quoted description when the id is not in source,
        // so every listed id must exist in activity_build_store. realNameLL is required even
        // though the activity hides it on start.
        view = (View) finder.findRequiredView(source, R.id.realNameLL, "field 'realNameLL'");
        target.realNameLL = finder.castView(view, R.id.realNameLL, "field 'realNameLL'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.et_storeName, "field 'storeNameET'");
        target.storeNameET = finder.castView(view, R.id.et_storeName, "field 'storeNameET'");
        // The layout id et_realName maps to the field realNameET2. Field names and ids differ here
        // and below, so a rename must keep the id in the R.id argument matching the layout.
        view = (View) finder.findRequiredView(source, R.id.et_realName, "field 'realNameET2'");
        target.realNameET2 = finder.castView(view, R.id.et_realName, "field 'realNameET2'");
        view = (View) finder.findRequiredView(source, R.id.et_mobile, "field 'mobileET'");
        target.mobileET = finder.castView(view, R.id.et_mobile, "field 'mobileET'");
        view = (View) finder.findRequiredView(source, R.id.et_detailed_address, "field 'etDetailAddress'");
        target.etDetailAddress = finder.castView(view, R.id.et_detailed_address, "field 'etDetailAddress'");
        view = (View) finder.findRequiredView(source, R.id.et_storeAddressDetail, "field 'storeAddressDetailET'");
        target.storeAddressDetailET = finder.castView(view, R.id.et_storeAddressDetail, "field 'storeAddressDetailET'");
        view = (View) finder.findRequiredView(source, R.id.tv_storeArea, "field 'tvStoreArea'");
        target.tvStoreArea = finder.castView(view, R.id.tv_storeArea, "field 'tvStoreArea'");
        view = (View) finder.findRequiredView(source, R.id.tv_storeAddress, "field 'tvStoreAddress'");
        target.tvStoreAddress = finder.castView(view, R.id.tv_storeAddress, "field 'tvStoreAddress'");
        // title_return, tv_buildFinish, rl_choose, selectCityLL and selectAddressLL have no
        // fields. They are looked up only to receive the debounced listener, which drops a tap
        // while an earlier one is pending.
        view = (View) finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_buildFinish, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_choose, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.selectCityLL, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.selectAddressLL, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the activity must not touch these views after unbind.
        target.realNameLL = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.storeNameET = null;
        target.realNameET2 = null;
        target.mobileET = null;
        target.etDetailAddress = null;
        target.storeAddressDetailET = null;
        target.tvStoreArea = null;
        target.tvStoreAddress = null;
    }
}
