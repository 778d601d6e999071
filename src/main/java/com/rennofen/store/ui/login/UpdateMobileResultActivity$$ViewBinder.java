/*
 * Butter Knife binder for the phone-change result screen. bind stores tvTitle in target and sends
 * taps on title_return and tv_update through debounced listeners to target.onClick; unbind clears
 * tvTitle, the only bound field.
 */
package com.rennofen.store.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class UpdateMobileResultActivity$$ViewBinder<T extends UpdateMobileResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The update button gets the same forwarding as the return button, and the activity treats
    // both ids alike.
    view = finder.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
