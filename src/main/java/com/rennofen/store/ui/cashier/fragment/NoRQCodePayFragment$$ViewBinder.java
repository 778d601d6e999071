/*
 * Binds the layout's targetTV view to the fragment's field when the view is created, and clears
 * that reference on unbind so the fragment holds no view after teardown.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class NoRQCodePayFragment$$ViewBinder<T extends NoRQCodePayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.targetTV = finder.castView((View) finder.findRequiredView(source, R.id.targetTV, "field 'targetTV'"), R.id.targetTV, "field 'targetTV'");
  }

  @Override public void unbind(T target) {
    target.targetTV = null;
  }
}
