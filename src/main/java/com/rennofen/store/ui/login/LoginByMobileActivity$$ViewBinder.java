/*
 * Connects LoginByMobileActivity to its layout: bind looks up each view by id in the given source,
 * casts it into the matching field of the target, and routes clicks on four views to the single
 * target.onClick. unbind nulls the five view fields again. The return and confirm views were never
 * stored in fields, so unbind has nothing to clear for them. bind must run after the layout
 * exists, because findRequiredView fails on any id it cannot find, and the quoted text names the
 * field or method in that error.
 */
package com.rennofen.store.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class LoginByMobileActivity$$ViewBinder<T extends LoginByMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_login_by_pwd, "field 'tv_login_by_pwd' and method 'onClick'");
    target.tv_login_by_pwd = finder.castView(view, R.id.tv_login_by_pwd, "field 'tv_login_by_pwd'");
    // Each listener is a DebouncingOnClickListener, so rapid repeat clicks are filtered before
    // onClick runs. All click views share the one handler, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // Return and confirm are wired for clicks only, with no field assignment.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tv_login_by_pwd = null;
    target.tvGetCode = null;
    target.etMobile = null;
    target.etCode = null;
  }
}
