/*
 * Wires the store screen's layout to StoreFragment's fields and its single click handler. bind
 * looks up each required view in source, casts it to the field's declared type and stores it on
 * the target, then attaches a debouncing listener that forwards taps to target.onClick. Eleven
 * views get listeners. Two of them, pointStrategyLL and BoutiqueInventoryLL, are also stored as
 * fields; the other nine keep no reference. unbind clears the twelve stored fields but leaves the
 * click listeners on the views.
 */
package com.rennofen.store.ui.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * Binder for StoreFragment and its subclasses; it writes package-visible fields directly, so each
 * field named here must stay non-private on the target.
 */
public class StoreFragment$$ViewBinder<T extends StoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup, since each view is needed only long enough to
    // cast it or attach a listener.
    View view;
    // findRequiredView fails at bind time if the id is absent from source, and the quoted
    // description names the field in the error, so a layout edit that drops tv_title surfaces here
    // rather than as a later null dereference.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView checks the view against the field's type, so a widget of the wrong class in the
    // layout is reported against tvTitle.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_return, "field 'rlReturn'");
    target.rlReturn = finder.castView(view, R.id.title_return, "field 'rlReturn'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.urlTV, "field 'urlTV'");
    target.urlTV = finder.castView(view, R.id.urlTV, "field 'urlTV'");
    view = finder.findRequiredView(source, R.id.balanceTV, "field 'balanceTV'");
    target.balanceTV = finder.castView(view, R.id.balanceTV, "field 'balanceTV'");
    view = finder.findRequiredView(source, R.id.integralTV, "field 'integralTV'");
    target.integralTV = finder.castView(view, R.id.integralTV, "field 'integralTV'");
    // One lookup serves both the field and the listener, so the description mentions both for the
    // error message.
    view = finder.findRequiredView(source, R.id.pointStrategyLL, "field 'pointStrategyLL' and method 'onClick'");
    target.pointStrategyLL = finder.castView(view, R.id.pointStrategyLL, "field 'pointStrategyLL'");
    // The debouncing listener suppresses rapid repeat taps, so a double tap opens at most one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.BoutiqueInventoryLL, "field 'BoutiqueInventoryLL' and method 'onClick'");
    target.BoutiqueInventoryLL = finder.castView(view, R.id.BoutiqueInventoryLL, "field 'BoutiqueInventoryLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Click-only views: the fragment never touches them outside onClick, so no field is kept.
    view = finder.findRequiredView(source, R.id.rl_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_soft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privilege, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_storeSwitch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.integralTransferLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.integralLL, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears only the twelve stored fields so the fragment stops holding those views after unbind;
   * the nine click-only views were never stored.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlReturn = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvName2 = null;
    target.tvState = null;
    target.ivHead = null;
    target.urlTV = null;
    target.balanceTV = null;
    target.integralTV = null;
    target.pointStrategyLL = null;
    target.BoutiqueInventoryLL = null;
  }
}
