/*
 * Binds CaptureActivity's searchKeyET field to the view with id searchKeyET in bind.
 * findRequiredView makes binding fail if the layout lacks that view, and unbind clears the field
 * again.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.searchKeyET = finder.castView((View) finder.findRequiredView(source, R.id.searchKeyET, "field 'searchKeyET'"), R.id.searchKeyET, "field 'searchKeyET'");
    }

    @Override
    public void unbind(T target) {
        target.searchKeyET = null;
    }
}
