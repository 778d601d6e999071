/*
 * Binds resultTV of a PickUpSuccessActivity and routes clicks on the detail button to the
 * activity's onClick. unbind clears only resultTV; the click listener stays on the view.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

// Generated code from Butter Knife. Do not modify!
public class PickUpSuccessActivity$$ViewBinder<T extends PickUpSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultTV, "field 'resultTV'");
    target.resultTV = finder.castView(view, R.id.resultTV, "field 'resultTV'");
    view = finder.findRequiredView(source, R.id.detailBT, "method 'onClick'");
    // DebouncingOnClickListener drops taps that come in quick succession, so one burst of taps
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.resultTV = null;
  }
}
