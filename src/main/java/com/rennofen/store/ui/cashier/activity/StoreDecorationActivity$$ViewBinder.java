/*
 * Binds the screen's ViewPager (id viewpager) to the activity's viewpager field through
 * ButterKnife, failing if that id is missing from the layout, and sets the field back to null on
 * unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class StoreDecorationActivity$$ViewBinder<T extends StoreDecorationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
    }
}
