/*
 * Binds the SMS-code screen's views to its fields and click handlers: bind finds each required
 * view by id in source, casts it into the target's field, and gives the code and back buttons a
 * debouncing listener that forwards to target.onClick. unbind nulls the four view fields, so they
 * hold views only between the two calls.
 */
package com.rennofen.store.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.PayPsdInputView;

public class UpdateMobileToSMSActivity$$ViewBinder<T extends UpdateMobileToSMSActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.input_psd, "field 'inputPsd'");
    target.inputPsd = finder.castView(view, R.id.input_psd, "field 'inputPsd'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    // One lookup serves both the field and the click listener, so the description names both; it
    // appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
    target.tv_getCode = finder.castView(view, R.id.tv_getCode, "field 'tv_getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets only a listener, so unbind has no field to clear for it.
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
    target.tvTitle = null;
    target.inputPsd = null;
    target.tv_desc = null;
    target.tv_getCode = null;
  }
}
