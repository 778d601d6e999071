/*
 * Connects ECardSortActivity to its layout. Each of the eight option, reset and sort views
 * forwards clicks to onClick, and the state and day option views are also gathered into two lists.
 * The list order fixes the indices used by the activity's highlight methods: activedTV, unActiveTV
 * and outOfDateTV are 0 to 2 in stateList, and allTV, sevenTV and thirtyTV are 0 to 2 in dayList.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

@SuppressWarnings("unchecked") public class ECardSortActivity$$ViewBinder<T extends ECardSortActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched. Each listener only forwards the view, and onClick picks the action by id.
    view = (View) finder.findRequiredView(source, R.id.activedTV, "method 'onClick'");
    view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.unActiveTV, "method 'onClick'");
    view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.outOfDateTV, "method 'onClick'");
    view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.allTV, "method 'onClick'");
    view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.sevenTV, "method 'onClick'");
    view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.thirtyTV, "method 'onClick'");
    view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.resetTV, "method 'onClick'");
    view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.sortTV, "method 'onClick'");
    view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    // The views bound for clicks are looked up again here, so each option view is both a click
    // source and a list entry. findRequiredView fails with the field description if an id is
    // absent.
    target.stateList = ButterKnife.Finder.listOf(new TextView[]{(TextView) finder.findRequiredView(source, R.id.activedTV, "field 'stateList'"), (TextView) finder.findRequiredView(source, R.id.unActiveTV, "field 'stateList'"), (TextView) finder.findRequiredView(source, R.id.outOfDateTV, "field 'stateList'")});
    target.dayList = ButterKnife.Finder.listOf(new TextView[]{(TextView) finder.findRequiredView(source, R.id.allTV, "field 'dayList'"), (TextView) finder.findRequiredView(source, R.id.sevenTV, "field 'dayList'"), (TextView) finder.findRequiredView(source, R.id.thirtyTV, "field 'dayList'")});
  }

  /**
   * Only the two lists are cleared, so the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.stateList = null;
    target.dayList = null;
  }
}
