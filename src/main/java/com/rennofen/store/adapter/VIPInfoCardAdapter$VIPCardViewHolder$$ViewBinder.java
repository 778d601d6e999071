/*
 * Fills the four view fields of a VIPCardViewHolder from a row view and clears them again. The
 * holder's ButterKnife.bind call goes through bind, which looks up each id, then casts the view
 * and assigns it to the matching field. unbind sets all four fields back to null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPInfoCardAdapter$VIPCardViewHolder$$ViewBinder<T extends VIPInfoCardAdapter.VIPCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the row, and its message names the
        // field being bound.
        view = finder.findRequiredView(source, R.id.cardTypeTV, "field 'cardTypeTV'");
        target.cardTypeTV = finder.castView(view, R.id.cardTypeTV, "field 'cardTypeTV'");
        view = finder.findRequiredView(source, R.id.discountTV, "field 'discountTV'");
        target.discountTV = finder.castView(view, R.id.discountTV, "field 'discountTV'");
        view = finder.findRequiredView(source, R.id.containerLL, "field 'containerLL'");
        target.containerLL = finder.castView(view, R.id.containerLL, "field 'containerLL'");
        view = finder.findRequiredView(source, R.id.selectedIV, "field 'selectedIV'");
        target.selectedIV = finder.castView(view, R.id.selectedIV, "field 'selectedIV'");
    }

    /**
     * Drops the holder's references to the row's views.
     */
    @Override public void unbind(T target) {
        target.cardTypeTV = null;
        target.discountTV = null;
        target.containerLL = null;
        target.selectedIV = null;
    }
}
