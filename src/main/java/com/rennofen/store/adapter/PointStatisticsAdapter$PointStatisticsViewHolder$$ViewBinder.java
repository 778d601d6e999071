/*
 * Connects the time, member name, point value and operation fields of a point-record row holder to
 * their views. It clears all four in unbind, so the holder keeps no view references.
 */
package com.rennofen.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class PointStatisticsAdapter$PointStatisticsViewHolder$$ViewBinder<T extends PointStatisticsAdapter.PointStatisticsViewHolder> implements ButterKnife.ViewBinder<T> {


  
  /**
   * Each view is found by id in source, failing with the quoted field text if the layout lacks it.
   * It is then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.createTimeTV, "field 'createTimeTV'");
    target.createTimeTV = finder.castView(view, R.id.createTimeTV, "field 'createTimeTV'");
    view = finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
    target.memberNameTV = finder.castView(view, R.id.memberNameTV, "field 'memberNameTV'");
    view = finder.findRequiredView(source, R.id.integralValueTV, "field 'integralValueTV'");
    target.integralValueTV = finder.castView(view, R.id.integralValueTV, "field 'integralValueTV'");
    view = finder.findRequiredView(source, R.id.operationTV, "field 'operationTV'");
    target.operationTV = finder.castView(view, R.id.operationTV, "field 'operationTV'");
  }

  @Override public void unbind(T target) {
    target.createTimeTV = null;
    target.memberNameTV = null;
    target.integralValueTV = null;
    target.operationTV = null;
  }
}
