/*
 * Connects the views of a CouponActivity layout to the activity's fields and sends their clicks to
 * its onClick. bind looks up each view by id in source and casts it into the matching field. For
 * clickable ids it also attaches a debouncing listener that forwards the clicked view. The four
 * tab ids are both click targets and members of the mTabs list. unbind only nulls the fields, so
 * the listeners stay on the views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.viewpager.ColorTrackView;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description in its message when the id is absent,
        // so every id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The right-hand title text is both the tvBuild field and a click target; the same view
        // instance gets the listener below.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvBuild' and method 'onClick'");
        target.tvBuild = finder.castView(view, R.id.tv_right, "field 'tvBuild'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.iv_cursor, "field 'ivCursor'");
        target.ivCursor = finder.castView(view, R.id.iv_cursor, "field 'ivCursor'");
        // The return button has no field, only a click handler, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_all, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_ongoing, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_unStart, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_over, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The list order all, ongoing, unStart, over gives the indices 0 to 3 that the activity's
        // selectTab and page positions rely on.
        target.mTabs = ButterKnife.Finder.listOf(
            finder.<ColorTrackView>findRequiredView(source, R.id.ctv_all, "field 'mTabs'"), 
            finder.<ColorTrackView>findRequiredView(source, R.id.ctv_ongoing, "field 'mTabs'"), 
            finder.<ColorTrackView>findRequiredView(source, R.id.ctv_unStart, "field 'mTabs'"), 
            finder.<ColorTrackView>findRequiredView(source, R.id.ctv_over, "field 'mTabs'"));
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvBuild = null;
        target.viewPager = null;
        target.ivCursor = null;
        target.mTabs = null;
    }
}
