/*
 * Connects the sign-in QR screen's layout views to its fields. bind finds the image view and the
 * progress bar by id in the source, fails with the quoted field name if either is missing, and
 * casts each one onto the target. unbind sets both fields back to null.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class OrlistatSignActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.OrlistatSignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.qrcodeIV, "field 'qrcodeIV'");
        target.qrcodeIV = finder.castView(view, R.id.qrcodeIV, "field 'qrcodeIV'");
        view = finder.findRequiredView(source, R.id.loadingPB, "field 'loadingPB'");
        target.loadingPB = finder.castView(view, R.id.loadingPB, "field 'loadingPB'");
    }

    @Override
    public void unbind(T target) {
        target.qrcodeIV = null;
        target.loadingPB = null;
    }
}
