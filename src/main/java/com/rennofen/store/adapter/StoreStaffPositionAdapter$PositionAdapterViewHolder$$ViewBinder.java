package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * Binds the single position TextView of an inflated row into a
 * StoreStaffPositionAdapter.PositionAdapterViewHolder and nulls it again on unbind. A layout
 * without that id makes the required lookup fail.
 */
public class StoreStaffPositionAdapter$PositionAdapterViewHolder$$ViewBinder<T extends StoreStaffPositionAdapter.PositionAdapterViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.positionTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.positionTV, "field 'positionTV'"), R.id.positionTV, "field 'positionTV'");
    }

    @Override
    public void unbind(T target) {
        target.positionTV = null;
    }
}
