/*
 * Wires a CouponTabViewHolder to its row layout by looking up the discount text view and the clear
 * button by id and storing them in the holder's fields; unbind clears both fields again.
 */
package com.rennofen.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class CouponTabAdapter$CouponTabViewHolder$$ViewBinder<T extends CouponTabAdapter.CouponTabViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if the id is absent from the row, so
   * the layout must contain both views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.discountTV = finder.castView((View) finder.findRequiredView(source, R.id.discountTV, "field 'discountTV'"), R.id.discountTV, "field 'discountTV'");
    target.clearBT = finder.castView((View) finder.findRequiredView(source, R.id.clearBT, "field 'clearBT'"), R.id.clearBT, "field 'clearBT'");
  }

  @Override public void unbind(T target) {
    target.discountTV = null;
    target.clearBT = null;
  }
}
