/*
 * Binds the pay-password screen: the title and two password EditText fields are looked up and cast
 * into the target. The back button and the submit view both forward clicks to the target's
 * onClick, which tells them apart by id. A missing id makes findRequiredView fail during bind, and
 * unbind clears only the three fields.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SettingPayPasswordActivity$$ViewBinder<T extends SettingPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_passwordTwo, "field 'et_passwordTwo'");
    target.et_passwordTwo = finder.castView(view, R.id.et_passwordTwo, "field 'et_passwordTwo'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id tv_verification is the submit control that triggers validation and the
    // server request in SettingPayPasswordActivity.
    view = finder.findRequiredView(source, R.id.tv_verification, "method 'onClick'");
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
    target.et_password = null;
    target.et_passwordTwo = null;
  }
}
