/*
 * Attaches a WithdrawalsActivity to its layout through ButterKnife. bind assigns each looked-up
 * view to its field and, for tapped ids, installs a listener that forwards to the activity's
 * single onClick switch. It also builds tvList with the person tab first and the store tab second.
 * unbind clears the same fields.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_auth, "field 'rlAuth'");
    target.rlAuth = finder.castView(view, R.id.rl_auth, "field 'rlAuth'");
    // tv_person and tv_store are both fields and click sources; the same views are looked up again
    // later to build tvList.
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onClick'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = finder.castView(view, R.id.ll_success, "field 'llSuccess'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_return and tv_auth have no field; they are looked up only so their taps reach onClick.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_auth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_person is index 0 and tv_store index 1, matching the indexes onClick and showWithdrawals
    // pass to highlightTab.
    target.tvList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_person, "field 'tvList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_store, "field 'tvList'"));
  }

  /**
   * Only fields are cleared; listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlAuth = null;
    target.tvPerson = null;
    target.tvStore = null;
    target.llSuccess = null;
    target.tvRight = null;
    target.tvList = null;
  }
}
