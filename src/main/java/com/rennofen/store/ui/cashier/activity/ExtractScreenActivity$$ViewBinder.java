/*
 * Binds an ExtractScreenActivity to its views: the title, the start and end time texts, the search
 * box and its container, and a two-item list of the 7-day and 30-day buttons. Seven tappable
 * views, namely back, the two time rows, filter, reset and the two day buttons, forward debounced
 * taps to the activity's onClick, which tells them apart by id. The day buttons are looked up
 * twice: once to attach listeners and once to build tvTimeList.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class ExtractScreenActivity$$ViewBinder<T extends ExtractScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_overTime, "field 'tvOverTime'");
    target.tvOverTime = finder.castView(view, R.id.tv_overTime, "field 'tvOverTime'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    // Back, the two time rows and the filter and reset texts have no fields; they are bound here
    // only as click sources.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_startTime, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_endTime, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The 7-day and 30-day texts get listeners here and are also collected into tvTimeList below.
    view = finder.findRequiredView(source, R.id.tv_seven, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thirty, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is fixed as seven then thirty, which is what highlightDayItem's positions 0
    // and 1 rely on.
    target.tvTimeList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_seven, "field 'tvTimeList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_thirty, "field 'tvTimeList'")
    );
  }

  /**
   * tvTimeList is cleared along with the single-view fields, and the listeners remain on the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvOverTime = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.tvTimeList = null;
  }
}
