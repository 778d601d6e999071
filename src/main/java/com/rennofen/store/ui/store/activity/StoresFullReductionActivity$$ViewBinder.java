/*
 * Binds the full-reduction screen's layout views to the activity's annotated fields and routes
 * taps on the title back button to its onClick. bind must run after the layout is inflated,
 * because each findRequiredView call fails when its id is missing from the source and uses the
 * quoted description in that failure message. unbind clears only the five field references and
 * leaves the click listener attached.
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

public class StoresFullReductionActivity$$ViewBinder<T extends StoresFullReductionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.gv_zhekou, "field 'gvZheKou'");
        target.gvZheKou = finder.castView(view, R.id.gv_zhekou, "field 'gvZheKou'");
        view = finder.findRequiredView(source, R.id.gv_manjian, "field 'gvManJian'");
        target.gvManJian = finder.castView(view, R.id.gv_manjian, "field 'gvManJian'");
        view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
        target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
        view = finder.findRequiredView(source, R.id.switchView, "field 'switchView'");
        target.switchView = finder.castView(view, R.id.switchView, "field 'switchView'");
        // The back button has no field; it is looked up only to attach a debouncing listener that
        // forwards each accepted tap to target.onClick with the clicked view.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nulling the fields drops the activity's references to its views so they are not held after
     * the view tree is torn down.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.gvZheKou = null;
        target.gvManJian = null;
        target.llList = null;
        target.switchView = null;
    }
}
