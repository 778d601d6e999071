/*
 * Attaches a TxFlowScreenActivity to its inflated layout through ButterKnife. bind looks up each
 * view by id in source and casts it into the matching field of target. For every clickable id it
 * adds a listener that forwards to target.onClick, so one switch in the activity handles every
 * tap. Three lists group the pay, time-range and state tabs in a fixed order, and the activity's
 * highlight methods index into that order. unbind clears the fields again but leaves the listeners
 * on the views.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * The type parameter lets the same binding serve TxFlowScreenActivity or any subclass of it, since
 * it only touches fields and onClick declared there.
 */
public class TxFlowScreenActivity$$ViewBinder<T extends TxFlowScreenActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with an error that quotes the description string when the id is missing
   * from the layout. A renamed or removed id therefore shows up as soon as the screen binds, not
   * later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The three pay tabs are both fields and click sources, so the same View instance receives the
    // field assignment and the forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_cashier, "field 'tvCashier' and method 'onClick'");
    target.tvCashier = finder.castView(view, R.id.tv_cashier, "field 'tvCashier'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onClick'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao' and method 'onClick'");
    target.tvZhifubao = finder.castView(view, R.id.tv_zhifubao, "field 'tvZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_overTime, "field 'tvOverTime'");
    target.tvOverTime = finder.castView(view, R.id.tv_overTime, "field 'tvOverTime'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // From here on the ids have no field; they are looked up only to attach the forwarding
    // listener, so the activity never keeps a reference to these views.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seven, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thirty, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_startTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_overTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // List order matters: cashier is index 0, weixin 1 and zhifubao 2, which are the numbers
    // onClick passes to highlightPayTab. These ids were already found above, and looking them up
    // again yields the same views.
    target.tvPayList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_cashier, "field 'tvPayList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_weixin, "field 'tvPayList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_zhifubao, "field 'tvPayList'"));
    // tv_seven is index 0 and tv_thirty index 1, matching highlightTimeTab(0) and
    // highlightTimeTab(1) in the shortcut cases.
    target.tvTimeList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_seven, "field 'tvTimeList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_thirty, "field 'tvTimeList'"));
    // tv_receive is index 0 and tv_refund index 1, matching the indexes used with stateType "1"
    // and "2".
    target.tvStateList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_receive, "field 'tvStateList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_refund, "field 'tvStateList'"));
  }

  /**
   * Only the fields that bind assigned are cleared; the click-only ids had no field, and no
   * listener is removed.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvCashier = null;
    target.tvWeixin = null;
    target.tvZhifubao = null;
    target.tvStartTime = null;
    target.tvOverTime = null;
    target.rlSearch = null;
    target.etSearch = null;
    target.tvPayList = null;
    target.tvTimeList = null;
    target.tvStateList = null;
  }
}
