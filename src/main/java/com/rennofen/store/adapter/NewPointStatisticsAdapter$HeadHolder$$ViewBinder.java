/*
 * Fills a HeadHolder's three header text fields from its row by id and cast, and unbind clears
 * them.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * Found by ButterKnife.bind through the holder's name plus "$$ViewBinder".
 */
public class NewPointStatisticsAdapter$HeadHolder$$ViewBinder<T extends NewPointStatisticsAdapter.HeadHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view that is not a TextView, fails here, and the quoted text names the
     * field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.<TextView>castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.tv_insertValue, "field 'tv_insertValue'");
        target.tv_insertValue = finder.<TextView>castView(view, R.id.tv_insertValue, "field 'tv_insertValue'");
        view = finder.findRequiredView(source, R.id.tv_zcValue, "field 'tv_zcValue'");
        target.tv_zcValue = finder.<TextView>castView(view, R.id.tv_zcValue, "field 'tv_zcValue'");
    }

    @Override
    public void unbind(T target) {
        target.tv_date = null;
        target.tv_insertValue = null;
        target.tv_zcValue = null;
    }
}
