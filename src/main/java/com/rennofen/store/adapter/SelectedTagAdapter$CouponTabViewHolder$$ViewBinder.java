/*
 * Binds the price-tag Button and the clear Button of an inflated coupon-tab row into a
 * SelectedTagAdapter.CouponTabViewHolder, and nulls both fields again on unbind. Each lookup uses
 * ButterKnife's required form, so a layout that lacks either id, or holds a non-Button under it,
 * makes bind fail rather than leave a null field.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SelectedTagAdapter$CouponTabViewHolder$$ViewBinder<T extends SelectedTagAdapter.CouponTabViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.discountTV = (Button) finder.castView((View) finder.findRequiredView(source, R.id.discountTV, "field 'discountTV'"), R.id.discountTV, "field 'discountTV'");
        target.clearBT = (Button) finder.castView((View) finder.findRequiredView(source, R.id.clearBT, "field 'clearBT'"), R.id.clearBT, "field 'clearBT'");
    }

    @Override
    public void unbind(T target) {
        target.discountTV = null;
        target.clearBT = null;
    }
}
