/*
 * Connects an AddAccountActivity to its inflated layout. bind looks up each required view by id,
 * casts it into the activity's fields, and sends clicks on the back button and both tabs to the
 * activity's one onClick. unbind only nulls the view fields, and the click listeners stay on the
 * views.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.viewpager.ColorTrackView;

public class AddAccountActivity$$ViewBinder<T extends AddAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_cursor, "field 'ivCursor'");
    target.ivCursor = finder.castView(view, R.id.iv_cursor, "field 'ivCursor'");
    // Each clickable view gets a DebouncingOnClickListener, so rapid repeat taps are filtered
    // before onClick runs. onClick tells the three sources apart by view id.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_personal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_company, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order fixes the tab indices: personal is 0 and company is 1, the same indices that
    // switchTab and the pager positions use.
    target.mTabs = ButterKnife.Finder.listOf(
        finder.<ColorTrackView>findRequiredView(source, R.id.ctv_personal, "field 'mTabs'"),
        finder.<ColorTrackView>findRequiredView(source, R.id.ctv_company, "field 'mTabs'")
    );
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.viewPager = null;
    target.ivCursor = null;
    target.mTabs = null;
  }
}
