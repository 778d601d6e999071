/*
 * Connects the eight TextView fields of an OrderDetailActivity to views with matching ids and
 * clears them again on unbind. bind looks up each id in source and casts the view to the field's
 * type. A view that is missing or of another type fails, and the error message names the field.
 * Each lookup is independent, so their order does not matter. unbind nulls the same eight fields,
 * so any field added to bind needs a matching line there, or the view stays referenced.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view, then casts and stores it on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderSnTV, "field 'orderSnTV'");
    target.orderSnTV = finder.castView(view, R.id.orderSnTV, "field 'orderSnTV'");
    view = finder.findRequiredView(source, R.id.orderStateTV, "field 'orderStateTV'");
    target.orderStateTV = finder.castView(view, R.id.orderStateTV, "field 'orderStateTV'");
    view = finder.findRequiredView(source, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    target.boutiqueNameTV = finder.castView(view, R.id.boutiqueNameTV, "field 'boutiqueNameTV'");
    view = finder.findRequiredView(source, R.id.memberMobileTV, "field 'memberMobileTV'");
    target.memberMobileTV = finder.castView(view, R.id.memberMobileTV, "field 'memberMobileTV'");
    view = finder.findRequiredView(source, R.id.payTimeTV, "field 'payTimeTV'");
    target.payTimeTV = finder.castView(view, R.id.payTimeTV, "field 'payTimeTV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
    target.memberNameTV = finder.castView(view, R.id.memberNameTV, "field 'memberNameTV'");
  }

  /**
   * Drops every view reference bind set, so the activity no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.orderSnTV = null;
    target.orderStateTV = null;
    target.boutiqueNameTV = null;
    target.memberMobileTV = null;
    target.payTimeTV = null;
    target.titleTV = null;
    target.priceTV = null;
    target.memberNameTV = null;
  }
}
