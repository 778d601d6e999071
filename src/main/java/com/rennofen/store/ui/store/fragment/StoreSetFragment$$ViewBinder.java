/*
 * Connects StoreSetFragment's fields and its click handler to the inflated layout. bind finds each
 * view by id in source and casts it into the matching field. It also gives seven rows a click
 * listener that forwards to target.onClick. unbind clears the five fields, so they are null before
 * bind and after unbind, and the fragment may only touch them in between.
 */
package com.rennofen.store.ui.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.widget.SwitchView;

/**
 * T is the fragment or a subclass; the target's fields have package access, so this class in the
 * same package can assign them.
 */
public class StoreSetFragment$$ViewBinder<T extends StoreSetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In Butter Knife, findRequiredView throws if the id is not in source, and castView throws if
    // the view has the wrong type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.switchView, "field 'switchView'");
    target.switchView = finder.castView(view, R.id.switchView, "field 'switchView'");
    // For these seven ids only a listener is attached; no field keeps the view.
    view = finder.findRequiredView(source, R.id.rl_set_head, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
          // one is still being handled, so a quick double tap reaches onClick once; onClick then
          // switches on the clicked view's id.
          target.onClick(clicked);
        }
        });
    view = finder.findRequiredView(source, R.id.rl_set_name, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
        });
    view = finder.findRequiredView(source, R.id.rl_set_auth, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
        });
    view = finder.findRequiredView(source, R.id.rl_set_address, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
        });
    view = finder.findRequiredView(source, R.id.rl_cashier_manage, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
        });
    view = finder.findRequiredView(source, R.id.rl_cashier_set, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
        });
    view = finder.findRequiredView(source, R.id.rl_cashier_type, "method 'onClick'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
        });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay set on their views.
    target.tvName = null;
    target.tvState = null;
    target.tvAddress = null;
    target.ivHead = null;
    target.switchView = null;
  }
}
