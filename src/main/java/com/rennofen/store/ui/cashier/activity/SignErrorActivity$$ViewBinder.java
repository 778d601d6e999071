/*
 * Binds SignErrorActivity's result text into resultTV and routes clicks on the authorize button to
 * its onClick through a debouncing listener; both views are required, and unbind clears only
 * resultTV, leaving the listener on the button.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SignErrorActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.SignErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultTV, "field 'resultTV'");
    target.resultTV = finder.castView(view, R.id.resultTV, "field 'resultTV'");
    view = finder.findRequiredView(source, R.id.btn_authorize, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.resultTV = null;
  }
}
