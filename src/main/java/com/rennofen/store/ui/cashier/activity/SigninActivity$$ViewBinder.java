/*
 * Butter Knife binder for SigninActivity: it finds each required view in the source, casts it into
 * the matching activity field, and sends clicks on the sign, record and return views to the
 * activity's single onClick. bind has to run once the layout exists, because findRequiredView
 * fails when an id is missing from it. unbind later nulls the fields but leaves the listeners on
 * the views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SigninActivity$$ViewBinder<T extends SigninActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener attaches to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops rapid repeat taps, so a double tap on the sign view does not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.currentDayTV, "field 'currentDayTV'");
    target.currentDayTV = finder.castView(view, R.id.currentDayTV, "field 'currentDayTV'");
    view = finder.findRequiredView(source, R.id.calendarGV, "field 'calendarGV'");
    target.calendarGV = finder.castView(view, R.id.calendarGV, "field 'calendarGV'");
    // The return button is bound only for its click, so no field is assigned for it.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six view fields are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSign = null;
    target.tvValue = null;
    target.currentDayTV = null;
    target.calendarGV = null;
  }
}
