/*
 * Fills a LogisticsViewHolder's three fields from its row by id, and unbind clears them again.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * ButterKnife.bind finds this class by the holder's name plus "$$ViewBinder".
 */
public class LogisticsAdapter$LogisticsViewHolder$$ViewBinder<T extends LogisticsAdapter.LogisticsViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws when its id is absent from the row layout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.timeIV, "field 'timeIV'");
        target.timeIV = finder.<TextView>castView(view, R.id.timeIV, "field 'timeIV'");
        view = finder.findRequiredView(source, R.id.statusTV, "field 'statusTV'");
        target.statusTV = finder.<TextView>castView(view, R.id.statusTV, "field 'statusTV'");
        // nodeView is kept as a plain View, so it needs no cast step.
        view = finder.findRequiredView(source, R.id.nodeView, "field 'nodeView'");
        target.nodeView = view;
    }

    @Override
    public void unbind(T target) {
        target.timeIV = null;
        target.statusTV = null;
        target.nodeView = null;
    }
}
