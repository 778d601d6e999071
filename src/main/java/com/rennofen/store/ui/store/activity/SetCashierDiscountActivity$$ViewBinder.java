/*
 * Binds the discount screen's views to the fields of an activity passed in as target, and sends
 * taps on the title-bar back button to its onClick. Each findRequiredView call names the field or
 * method it serves, and ButterKnife uses that name in its error when the view id is absent from
 * the layout. unbind clears the five view fields.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SetCashierDiscountActivity$$ViewBinder<T extends SetCashierDiscountActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.gvZheKou = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_zhekou, "field 'gvZheKou'"), R.id.gv_zhekou, "field 'gvZheKou'");
        target.gvManJian = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_manjian, "field 'gvManJian'"), R.id.gv_manjian, "field 'gvManJian'");
        target.llList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_list, "field 'llList'"), R.id.ll_list, "field 'llList'");
        target.switchView = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switchView, "field 'switchView'"), R.id.switchView, "field 'switchView'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here; the click listener set in bind stays attached to
        // the back view.
        target.tvTitle = null;
        target.gvZheKou = null;
        target.gvManJian = null;
        target.llList = null;
        target.switchView = null;
    }
}
