/*
 * Binds the password-reset screen's views to its fields and click handlers: bind finds each
 * required view by id in source and casts it into the target's field. The code, back and confirm
 * buttons each get a debouncing listener that forwards to target.onClick, and unbind nulls the six
 * view fields again.
 */
package com.rennofen.store.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
    target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // This one lookup both fills tvGetCode and receives the listener, so the description names the
    // field and the method, and it appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.etPwd_two, "field 'etPwd_two'");
    target.etPwd_two = finder.castView(view, R.id.etPwd_two, "field 'etPwd_two'");
    // The back and confirm buttons are only given listeners, so no fields are stored for them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind set; the listeners bind attached stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.et_mobile = null;
    target.et_code = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.etPwd_two = null;
  }
}
