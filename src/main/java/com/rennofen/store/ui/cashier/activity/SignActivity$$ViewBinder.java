/*
 * Binds tvTitle and tuyaView in SignActivity and routes clicks on title_return and tv_confirm to
 * its onClick. unbind clears only the two fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SignActivity$$ViewBinder<T extends com.rennofen.store.ui.cashier.activity.SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tuyav, "field 'tuyaView'");
    target.tuyaView = finder.castView(view, R.id.tuyav, "field 'tuyaView'");
    // Both click targets must exist in the layout or bind throws, and their listeners stay
    // attached after unbind.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tuyaView = null;
  }
}
