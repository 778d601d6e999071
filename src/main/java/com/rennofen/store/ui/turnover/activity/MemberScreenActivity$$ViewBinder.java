/*
 * Binds MemberScreenActivity's title, the start and end time labels, the search field and its
 * container, and the two preset-period buttons, then routes clicks from seven views to the
 * activity's single onClick. Every lookup uses findRequiredView, so a layout missing any of these
 * ids makes bind fail with a message naming the field or method. unbind nulls only the bound
 * fields; the listeners remain on the views.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class MemberScreenActivity$$ViewBinder<T extends MemberScreenActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_startTime and rl_endTime are the row containers, not the tv_startTime and tv_overTime
    // labels bound above. A tap anywhere on a row opens the picker, while the labels only show the
    // chosen value.
    view = finder.findRequiredView(source, R.id.rl_startTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_endTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_seven and tv_thirty are used twice: they get click listeners here and also go into
    // tvTimeList below.
    view = finder.findRequiredView(source, R.id.tv_seven, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thirty, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order sets the indices updateTimeButtons uses: tv_seven is 0 and tv_thirty is 1, so
    // any other index styles both buttons as unselected.
    target.tvTimeList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_seven, "field 'tvTimeList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_thirty, "field 'tvTimeList'")
    );
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvOverTime = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.tvTimeList = null;
  }
}
