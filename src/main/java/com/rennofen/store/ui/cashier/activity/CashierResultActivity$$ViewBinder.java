/*
 * Wires CashierResultActivity's @Bind fields and click handling to its layout. bind() finds four
 * fields by id and casts them into the target. It attaches debouncing listeners that forward to
 * target.onClick for tv_auth, title_return and tv_return, and tv_auth serves as both a field and a
 * click source from one lookup. unbind() nulls only the four fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class CashierResultActivity$$ViewBinder<T extends CashierResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The same found view is cast into tvAuth and given the click listener, so a missing tv_auth
    // fails once with a message naming both uses.
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onClick'");
    target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // rl_goauth is found through the general lookup and cast to the field's RelativeLayout type,
    // so another type in the layout fails at this cast.
    view = finder.findRequiredView(source, R.id.rl_goauth, "field 'rlGoAuth'");
    target.rlGoAuth = finder.castView(view, R.id.rl_goauth, "field 'rlGoAuth'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_return has no field, so it appears only here and never in unbind.
    view = finder.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;;
    target.tvAuth = null;;
    target.tvMoney = null;;
    target.rlGoAuth = null;;
  }
}
