/*
 * Connects the six text views of a reservation ticket row to the fields of
 * ReservationTicketAdapter.ReservationTicketHolder. bind finds each id in the source with the
 * ButterKnife Finder's required lookup and casts it to the field's type. unbind nulls the same
 * fields, so the layout must carry all six ids.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class ReservationTicketAdapter$ReservationTicketHolder$$ViewBinder<T extends ReservationTicketAdapter.ReservationTicketHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
    target.memberNameTV = finder.castView(view, R.id.memberNameTV, "field 'memberNameTV'");
    view = finder.findRequiredView(source, R.id.mobileTV, "field 'mobileTV'");
    target.mobileTV = finder.castView(view, R.id.mobileTV, "field 'mobileTV'");
    view = finder.findRequiredView(source, R.id.typeNameTV, "field 'typeNameTV'");
    target.typeNameTV = finder.castView(view, R.id.typeNameTV, "field 'typeNameTV'");
    view = finder.findRequiredView(source, R.id.activationTimeTV, "field 'activationTimeTV'");
    target.activationTimeTV = finder.castView(view, R.id.activationTimeTV, "field 'activationTimeTV'");
    view = finder.findRequiredView(source, R.id.statusTV, "field 'statusTV'");
    target.statusTV = finder.castView(view, R.id.statusTV, "field 'statusTV'");
    view = finder.findRequiredView(source, R.id.serviceNameTV, "field 'serviceNameTV'");
    target.serviceNameTV = finder.castView(view, R.id.serviceNameTV, "field 'serviceNameTV'");
  }

  @Override
  public void unbind(T target) {
    target.memberNameTV = null;
    target.mobileTV = null;
    target.typeNameTV = null;
    target.activationTimeTV = null;
    target.statusTV = null;
    target.serviceNameTV = null;
  }
}
