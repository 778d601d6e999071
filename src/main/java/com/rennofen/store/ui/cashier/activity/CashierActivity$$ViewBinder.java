/*
 * Wires CashierActivity's @Bind fields and click handling to its layout. bind() finds six views by
 * id, casts each into its field, and attaches a debouncing click listener to tv_right and
 * title_return that forwards to target.onClick. tv_right is both a field and a click source, so
 * one lookup serves both. unbind() nulls the six fields and leaves the listeners on the views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class CashierActivity$$ViewBinder<T extends CashierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type. A layout element of another
    // type fails here, with the description string naming the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.calculatorView, "field 'calculatorView'");
    target.calculatorView = finder.castView(view, R.id.calculatorView, "field 'calculatorView'");
    view = finder.findRequiredView(source, R.id.tvShouldNum, "field 'tvShouldNum'");
    target.tvShouldNum = finder.castView(view, R.id.tvShouldNum, "field 'tvShouldNum'");
    view = finder.findRequiredView(source, R.id.tvRealyNum, "field 'tvRealyNum'");
    target.tvRealyNum = finder.castView(view, R.id.tvRealyNum, "field 'tvRealyNum'");
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_return is bound only for clicks, so the target has no field for it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields after unbinding keeps the activity from holding the views; any use of
    // these fields after this point sees null.
    target.tvTitle = null;;
    target.calculatorView = null;;
    target.tvShouldNum = null;;
    target.tvRealyNum = null;;
    target.tvChange = null;;
    target.tvRight = null;;
  }
}
