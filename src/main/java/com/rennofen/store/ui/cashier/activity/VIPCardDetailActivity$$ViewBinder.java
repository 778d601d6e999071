/*
 * Connects VIPCardDetailActivity's seven view fields to views found in the given source, and
 * clears them again. bind looks up each view by id through the Finder, then casts it to the
 * field's type. ButterKnife's required lookup reports an error with the quoted field description
 * if the view is absent. unbind nulls the same seven fields, so the activity stops holding those
 * views.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPCardDetailActivity$$ViewBinder<T extends VIPCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up and assigned in the order the fields are declared. The description string
   * appears only in the error reported for a missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardDateTV, "field 'cardDateTV'");
    target.cardDateTV = finder.castView(view, R.id.cardDateTV, "field 'cardDateTV'");
    view = finder.findRequiredView(source, R.id.cardDiscountTV, "field 'cardDiscountTV'");
    target.cardDiscountTV = finder.castView(view, R.id.cardDiscountTV, "field 'cardDiscountTV'");
    view = finder.findRequiredView(source, R.id.cardNameTV, "field 'cardNameTV'");
    target.cardNameTV = finder.castView(view, R.id.cardNameTV, "field 'cardNameTV'");
    view = finder.findRequiredView(source, R.id.remarkTV, "field 'remarkTV'");
    target.remarkTV = finder.castView(view, R.id.remarkTV, "field 'remarkTV'");
    view = finder.findRequiredView(source, R.id.countTV, "field 'countTV'");
    target.countTV = finder.castView(view, R.id.countTV, "field 'countTV'");
    view = finder.findRequiredView(source, R.id.switchBT, "field 'switchBT'");
    target.switchBT = finder.castView(view, R.id.switchBT, "field 'switchBT'");
    view = finder.findRequiredView(source, R.id.deleteBT, "field 'deleteBT'");
    target.deleteBT = finder.castView(view, R.id.deleteBT, "field 'deleteBT'");
  }

  /**
   * Must mirror bind field for field. Any field bound above but not nulled here would keep its
   * view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.cardDateTV = null;
    target.cardDiscountTV = null;
    target.cardNameTV = null;
    target.remarkTV = null;
    target.countTV = null;
    target.switchBT = null;
    target.deleteBT = null;
  }
}
