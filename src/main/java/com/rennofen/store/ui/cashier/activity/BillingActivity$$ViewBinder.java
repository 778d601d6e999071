/*
 * Connects the five view fields of BillingActivity to views looked up by id in the given source,
 * and clears them again. bind gets each view with findRequiredView, which fails with the quoted
 * field name if the id is absent. It then casts the view to the field's type with castView. unbind
 * sets the same five fields to null so the activity stops holding those views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class BillingActivity$$ViewBinder<T extends BillingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The lookup order does not matter, but every id must be present in the inflated layout or
        // binding fails at the first missing one.
        target.shopping_cart_total_num = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_total_num, "field 'shopping_cart_total_num'"), R.id.shopping_cart_total_num, "field 'shopping_cart_total_num'");
        target.shopping_cart_total_tv = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_total_tv, "field 'shopping_cart_total_tv'"), R.id.shopping_cart_total_tv, "field 'shopping_cart_total_tv'");
        target.cartIV = finder.castView((View) finder.findRequiredView(source, R.id.cartIV, "field 'cartIV'"), R.id.cartIV, "field 'cartIV'");
        target.mainLL = finder.castView((View) finder.findRequiredView(source, R.id.mainLL, "field 'mainLL'"), R.id.mainLL, "field 'mainLL'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.shopping_cart_total_num = null;
        target.shopping_cart_total_tv = null;
        target.cartIV = null;
        target.mainLL = null;
        target.viewpager = null;
    }
}
