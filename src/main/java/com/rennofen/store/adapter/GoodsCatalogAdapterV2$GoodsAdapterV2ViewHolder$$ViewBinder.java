/*
 * Fills a GoodsAdapterV2ViewHolder's two view fields from its row by id, and unbind clears them
 * again.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * ButterKnife.bind finds this class by the holder's name plus "$$ViewBinder", so renames of the
 * adapter or holder must stay in step with it.
 */
public class GoodsCatalogAdapterV2$GoodsAdapterV2ViewHolder$$ViewBinder<T extends GoodsCatalogAdapterV2.GoodsAdapterV2ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a wrong view type fails here, and the quoted text names the field in that
     * error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.catalogNameTV, "field 'catalogNameTV'");
        target.catalogNameTV = finder.<TextView>castView(view, R.id.catalogNameTV, "field 'catalogNameTV'");
        view = finder.findRequiredView(source, R.id.itemRL, "field 'itemRL'");
        target.itemRL = finder.<RelativeLayout>castView(view, R.id.itemRL, "field 'itemRL'");
    }

    @Override
    public void unbind(T target) {
        target.catalogNameTV = null;
        target.itemRL = null;
    }
}
