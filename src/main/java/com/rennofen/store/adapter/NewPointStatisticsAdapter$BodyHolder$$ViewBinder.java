/*
 * Fills a BodyHolder's four text fields from an inflated row, looking up each id and casting it to
 * TextView; unbind sets the same four fields back to null.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * The ButterKnife.bind call in BodyHolder finds this class by the holder's name plus
 * "$$ViewBinder", so the two names must stay in step.
 */
public class NewPointStatisticsAdapter$BodyHolder$$ViewBinder<T extends NewPointStatisticsAdapter.BodyHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView or castView fails when an id is absent or is not a TextView, and the quoted
     * text names the field in that error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.createTimeTV, "field 'createTimeTV'");
        target.createTimeTV = finder.<TextView>castView(view, R.id.createTimeTV, "field 'createTimeTV'");
        view = finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
        target.memberNameTV = finder.<TextView>castView(view, R.id.memberNameTV, "field 'memberNameTV'");
        view = finder.findRequiredView(source, R.id.integralValueTV, "field 'integralValueTV'");
        target.integralValueTV = finder.<TextView>castView(view, R.id.integralValueTV, "field 'integralValueTV'");
        view = finder.findRequiredView(source, R.id.operationTV, "field 'operationTV'");
        target.operationTV = finder.<TextView>castView(view, R.id.operationTV, "field 'operationTV'");
    }

    @Override
    public void unbind(T target) {
        target.createTimeTV = null;
        target.memberNameTV = null;
        target.integralValueTV = null;
        target.operationTV = null;
    }
}
