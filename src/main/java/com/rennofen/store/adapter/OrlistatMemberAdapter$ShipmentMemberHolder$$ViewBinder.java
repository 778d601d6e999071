/*
 * Fills a ShipmentMemberHolder's two TextViews and one ImageView from its row by id and cast;
 * unbind clears the same three.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * The ButterKnife.bind call inside ShipmentMemberHolder finds this class by the holder's name plus
 * "$$ViewBinder".
 */
public class OrlistatMemberAdapter$ShipmentMemberHolder$$ViewBinder<T extends OrlistatMemberAdapter.ShipmentMemberHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails when its id is missing from the row or has the wrong view type, and the
     * quoted text names the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
        target.nameTV = finder.<TextView>castView(view, R.id.nameTV, "field 'nameTV'");
        view = finder.findRequiredView(source, R.id.storeNameTV, "field 'storeNameTV'");
        target.storeNameTV = finder.<TextView>castView(view, R.id.storeNameTV, "field 'storeNameTV'");
        view = finder.findRequiredView(source, R.id.vipIV, "field 'vipIV'");
        target.vipIV = finder.<ImageView>castView(view, R.id.vipIV, "field 'vipIV'");
    }

    @Override
    public void unbind(T target) {
        target.nameTV = null;
        target.storeNameTV = null;
        target.vipIV = null;
    }
}
