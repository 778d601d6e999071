/*
 * Wires the point-filter screen's views to the activity. It looks up the two date TextViews and
 * the two type buttons, sends clicks from five views to the activity's single onClick, and clears
 * the field references on unbind. Every lookup uses findRequiredView, so a layout that lacks any
 * of these ids fails as soon as bind runs. The out and enter views are looked up twice: once to
 * attach a click listener and again to fill typeFlagList.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class PointStatisticsSortActivity$$ViewBinder<T extends PointStatisticsSortActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.startDateTV, "field 'startDateTV'");
    target.startDateTV = finder.castView(view, R.id.startDateTV, "field 'startDateTV'");
    view = finder.findRequiredView(source, R.id.endDateTV, "field 'endDateTV'");
    target.endDateTV = finder.castView(view, R.id.endDateTV, "field 'endDateTV'");
    view = finder.findRequiredView(source, R.id.outTV, "method 'onClick'");
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.enterTV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.startDateLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.endDateLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmBT, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // List order is fixed here, with outTV at index 0 and enterTV at index 1; the activity's
    // selectTypeFlag(0) and selectTypeFlag(1) calls depend on this order.
    target.typeFlagList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.outTV, "field 'typeFlagList'"), 
        finder.<TextView>findRequiredView(source, R.id.enterTV, "field 'typeFlagList'"));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.startDateTV = null;
    target.endDateTV = null;
    target.typeFlagList = null;
  }
}
