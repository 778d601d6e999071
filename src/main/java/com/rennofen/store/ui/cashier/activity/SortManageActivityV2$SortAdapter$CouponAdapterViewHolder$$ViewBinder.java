/*
 * Binds the three views of a category row (name text, delete icon, edit icon) to the matching
 * fields of the row's view holder through ButterKnife's finder, and clears the same three fields
 * on unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class SortManageActivityV2$SortAdapter$CouponAdapterViewHolder$$ViewBinder<T extends SortManageActivityV2.SortAdapter.CouponAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the row layout; the quoted text names
        // the field in that error, and castView converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.sortNameTV, "field 'sortNameTV'");
        target.sortNameTV = finder.castView(view, R.id.sortNameTV, "field 'sortNameTV'");
        view = finder.findRequiredView(source, R.id.deleteIV, "field 'deleteIV'");
        target.deleteIV = finder.castView(view, R.id.deleteIV, "field 'deleteIV'");
        view = finder.findRequiredView(source, R.id.editIV, "field 'editIV'");
        target.editIV = finder.castView(view, R.id.editIV, "field 'editIV'");
    }

    @Override
    public void unbind(T target) {
        target.sortNameTV = null;
        target.deleteIV = null;
        target.editIV = null;
    }
}
