/*
 * Connects a NewTrunoverActivity to the views of its inflated layout. bind looks up each view by
 * id in source and assigns the ones the activity keeps as fields. It routes clicks on seven views,
 * including the withdrawals entry, to the activity's single onClick. bind must run before any of
 * those fields are read, and unbind drops the field references afterwards.
 */
package com.rennofen.store.ui.turnover;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * Typed on T so the same binder serves NewTrunoverActivity and any subclass of it.
 */
public class NewTrunoverActivity$$ViewBinder<T extends NewTrunoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Single reused slot; each findRequiredView result is either cast into a field, given a click
    // listener, or both.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_return, "field 'rlReturn'");
    target.rlReturn = finder.castView(view, R.id.title_return, "field 'rlReturn'");
    view = finder.findRequiredView(source, R.id.rl_nonet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_nonet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    view = finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'");
    target.tv_totalCount = finder.castView(view, R.id.tv_totalCount, "field 'tv_totalCount'");
    view = finder.findRequiredView(source, R.id.tv_kd_totalCount, "field 'tv_kd_totalCount'");
    target.tv_kd_totalCount = finder.castView(view, R.id.tv_kd_totalCount, "field 'tv_kd_totalCount'");
    view = finder.findRequiredView(source, R.id.tv_dd_totalCount, "field 'tv_dd_totalCount'");
    target.tv_dd_totalCount = finder.castView(view, R.id.tv_dd_totalCount, "field 'tv_dd_totalCount'");
    view = finder.findRequiredView(source, R.id.tv_availableMoney, "field 'tv_availableMoney'");
    target.tv_availableMoney = finder.castView(view, R.id.tv_availableMoney, "field 'tv_availableMoney'");
    view = finder.findRequiredView(source, R.id.tv_cashMoney, "field 'tv_cashMoney'");
    target.tv_cashMoney = finder.castView(view, R.id.tv_cashMoney, "field 'tv_cashMoney'");
    view = finder.findRequiredView(source, R.id.tv_toDay, "field 'tv_toDay'");
    target.tv_toDay = finder.castView(view, R.id.tv_toDay, "field 'tv_toDay'");
    view = finder.findRequiredView(source, R.id.tv_sevenDay, "field 'tv_sevenDay'");
    target.tv_sevenDay = finder.castView(view, R.id.tv_sevenDay, "field 'tv_sevenDay'");
    view = finder.findRequiredView(source, R.id.tv_monthDay, "field 'tv_monthDay'");
    target.tv_monthDay = finder.castView(view, R.id.tv_monthDay, "field 'tv_monthDay'");
    // The withdrawals view is the only one both stored as a field and given a click listener,
    // which is why its description names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_withdrawals, "field 'tv_withdrawals' and method 'onClick'");
    target.tv_withdrawals = finder.castView(view, R.id.tv_withdrawals, "field 'tv_withdrawals'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // task it posts after an earlier click, so rapid double taps reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // From here on the views are looked up only to attach listeners; the activity keeps no field
    // for them and branches on the clicked view's id inside onClick.
    view = finder.findRequiredView(source, R.id.tv_flowStatistics, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_today, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sevenDays, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_thirtyDays, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // Retry target inside the no-network panel.
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // Retry target inside the error panel.
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlReturn = null;
    target.rlNoNet = null;
    target.rlError = null;
    target.tv_totalCount = null;
    target.tv_kd_totalCount = null;
    target.tv_dd_totalCount = null;
    target.tv_availableMoney = null;
    target.tv_cashMoney = null;
    target.tv_toDay = null;
    target.tv_sevenDay = null;
    target.tv_monthDay = null;
    target.tv_withdrawals = null;
  }
}
