/*
 * Binds the activity's confirm button (gatheringBT) and its tutor list (discountRV) to their
 * fields through ButterKnife, requiring both ids in the layout, and sets both fields back to null
 * on unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class TeacherActivity$$ViewBinder<T extends TeacherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and castView converts the found view to
        // the field's declared type.
        view = finder.findRequiredView(source, R.id.gatheringBT, "field 'gatheringBT'");
        target.gatheringBT = finder.castView(view, R.id.gatheringBT, "field 'gatheringBT'");
        view = finder.findRequiredView(source, R.id.discountRV, "field 'discountRV'");
        target.discountRV = finder.castView(view, R.id.discountRV, "field 'discountRV'");
    }

    @Override
    public void unbind(T target) {
        target.gatheringBT = null;
        target.discountRV = null;
    }
}
