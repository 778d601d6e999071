/*
 * Binds rightTV into ECardListActivity after the parent binder has bound the fields shared with
 * the base list activity. unbind clears the parent fields first and then rightTV.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseListActivityV2$$ViewBinder;

@SuppressWarnings("unchecked") public class ECardListActivity$$ViewBinder<T extends ECardListActivity> extends BaseListActivityV2$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.rightTV, "field 'rightTV'");
    target.rightTV = (TextView) finder.castView(view, R.id.rightTV, "field 'rightTV'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rightTV = null;
  }
}
