/*
 * Binds LoginActivity's layout. bind resolves each required view in source and assigns tvTitle,
 * tv_login_by_mobile, etMobile and etPwd. It attaches a debouncing listener that forwards to
 * target.onClick on the mobile-login, return, login, forgot-password and WeChat views. unbind
 * resets the four fields and leaves the listeners in place.
 */
package com.rennofen.store.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_login_by_mobile is both a field, for the visibility set in initViews, and a click source,
    // so one lookup covers both.
    view = finder.findRequiredView(source, R.id.tv_login_by_mobile, "field 'tv_login_by_mobile' and method 'onClick'");
    target.tv_login_by_mobile = finder.castView(view, R.id.tv_login_by_mobile, "field 'tv_login_by_mobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ids etMobile and etPwd use a different spelling from the tv_ and et_ ids used elsewhere,
    // so a layout rename must match each spelling exactly.
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each listener passes the clicked view through, and onClick tells the buttons apart by getId.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetPwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wxlogin, "method 'onClick'");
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
    target.tv_login_by_mobile = null;
    target.etMobile = null;
    target.etPwd = null;
  }
}
