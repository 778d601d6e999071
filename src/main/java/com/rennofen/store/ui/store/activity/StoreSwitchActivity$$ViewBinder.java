/*
 * Binds the views of the store switch screen to StoreSwitchActivity's fields and routes their
 * clicks to that activity, using ButterKnife. bind() runs first: it looks up seven views and
 * stores them in fields, then attaches five debounced click listeners that all call
 * target.onClick(View). unbind() clears only those seven fields.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class StoreSwitchActivity$$ViewBinder<T extends StoreSwitchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids fails at
   * bind time, and the quoted description names the field or method involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, before
    // it is passed to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_nodata, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.rl_nonet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_nonet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    view = finder.findRequiredView(source, R.id.title_return, "field 'rlReturn' and method 'onClick'");
    target.rlReturn = finder.castView(view, R.id.title_return, "field 'rlReturn'");
    // The back area and the title's right text share the activity's single onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three retry buttons are bound only for clicks and have no field, so unbind() has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nodata, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.listView = null;
    target.rlNoData = null;
    target.rlNoNet = null;
    target.rlError = null;
    target.rlReturn = null;
  }
}
