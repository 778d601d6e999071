/*
 * Fills the four view fields of a CouponAdapterViewHolder from a row view and clears them again.
 * The holder's ButterKnife.bind call goes through bind, which looks up the date, name, value and
 * selected-icon views by id, then casts each one and assigns it to its field.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPInfoCouponAdapter$CouponAdapterViewHolder$$ViewBinder<T extends VIPInfoCouponAdapter.CouponAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing, and the message names the field being
        // bound.
        view = finder.findRequiredView(source, R.id.dateTV, "field 'dateTV'");
        target.dateTV = finder.castView(view, R.id.dateTV, "field 'dateTV'");
        view = finder.findRequiredView(source, R.id.couponNameTV, "field 'couponNameTV'");
        target.couponNameTV = finder.castView(view, R.id.couponNameTV, "field 'couponNameTV'");
        view = finder.findRequiredView(source, R.id.couponValueTV, "field 'couponValueTV'");
        target.couponValueTV = finder.castView(view, R.id.couponValueTV, "field 'couponValueTV'");
        view = finder.findRequiredView(source, R.id.selectedIV, "field 'selectedIV'");
        target.selectedIV = finder.castView(view, R.id.selectedIV, "field 'selectedIV'");
    }

    /**
     * Sets every bound field back to null so the holder no longer refers to the row views.
     */
    @Override public void unbind(T target) {
        target.dateTV = null;
        target.couponNameTV = null;
        target.couponValueTV = null;
        target.selectedIV = null;
    }
}
