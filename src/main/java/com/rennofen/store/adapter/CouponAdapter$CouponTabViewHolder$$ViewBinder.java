/*
 * Connects the single text view of a coupon chip to the holder's tv field in bind, and sets it
 * back to null in unbind.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class CouponAdapter$CouponTabViewHolder$$ViewBinder<T extends CouponAdapter.CouponTabViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    }

    @Override
    public void unbind(T target) {
        target.tv = null;
    }
}
