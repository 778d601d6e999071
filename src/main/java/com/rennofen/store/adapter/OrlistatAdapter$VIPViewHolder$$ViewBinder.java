/*
 * Fills a VIPViewHolder's two TextViews and one ImageView from its row by id, and unbind clears
 * all three.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * ButterKnife.bind locates this class through the holder's name plus "$$ViewBinder".
 */
public class OrlistatAdapter$VIPViewHolder$$ViewBinder<T extends OrlistatAdapter.VIPViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
        target.nameTV = finder.<TextView>castView(view, R.id.nameTV, "field 'nameTV'");
        view = finder.findRequiredView(source, R.id.storeNameTV, "field 'storeNameTV'");
        target.storeNameTV = finder.<TextView>castView(view, R.id.storeNameTV, "field 'storeNameTV'");
        // vipIV is cast to ImageView, so a layout whose vipIV is some other view type fails here.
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
