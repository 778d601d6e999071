/*
 * Binds four tappable text views of CargoStableActivity to its single onClick handler. bind()
 * looks up each view by id in the given source and attaches a DebouncingOnClickListener that
 * forwards the tapped view to target.onClick, where the activity tells the four apart by id.
 * unbind() is empty because no view fields are stored on the target, so there is nothing to clear.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class CargoStableActivity$$ViewBinder<T extends CargoStableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // missing from the layout, so each of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.recordTV, "method 'onClick'");
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signTV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.boutiqueTV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.boutiqueShipmentTV, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
