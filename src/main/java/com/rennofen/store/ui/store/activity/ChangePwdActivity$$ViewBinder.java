/*
 * Binds ChangePwdActivity's views. bind looks up the title and the three password fields by id and
 * casts them into the activity's fields. It then wires title_return and tv_confirm to the
 * activity's onClick through debouncing listeners, and unbind nulls the four fields.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_newpwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_newpwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_newpwd_again, "field 'etNewPwdAgain'");
    target.etNewPwdAgain = finder.castView(view, R.id.et_newpwd_again, "field 'etNewPwdAgain'");
    // title_return and tv_confirm have no fields; they only forward clicks, and the activity's
    // onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The listeners set in bind are left on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etPwd = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
  }
}
