/*
 * Connects CouponUpdateActivity's view fields and click handling to the inflated layout. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on
 * target. Six views (tv_right, title_return, rl_startTime, rl_overTime, rl_limitNum, rl_explain)
 * get a debouncing listener that forwards to the single target.onClick(View), which tells them
 * apart by id. unbind clears the eleven field references again. bind must run once the layout is
 * set, because every lookup is required.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.SwitchView;

public class CouponUpdateActivity$$ViewBinder<T extends CouponUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each assignment overwrites it, so a listener has to
    // be attached right after its own lookup and before the next one.
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent
    // from source, so a layout lacking any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_right is both the tvSave field and a click target, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_right, "field 'tvSave'");
    // The listener captures target rather than the view, so every click reaches the same onClick,
    // and the clicked View is passed on for its id.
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
    view = finder.findRequiredView(source, R.id.tv_limitNum, "field 'tvLimitNum'");
    target.tvLimitNum = finder.castView(view, R.id.tv_limitNum, "field 'tvLimitNum'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etIssueNum'");
    target.etIssueNum = finder.castView(view, R.id.et_num, "field 'etIssueNum'");
    view = finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.et_value, "field 'etValue'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.switchView1, "field 'switchView1'");
    target.switchView1 = finder.castView(view, R.id.switchView1, "field 'switchView1'");
    view = finder.findRequiredView(source, R.id.switchView2, "field 'switchView2'");
    target.switchView2 = finder.castView(view, R.id.switchView2, "field 'switchView2'");
    // title_return and the four rl_ rows have no field; they are looked up only to attach the
    // click listener.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.rl_limitNum, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_explain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the listeners set in bind stay on their views.
    target.tvTitle = null;
    target.tvSave = null;
    target.tvStartTime = null;
    target.tvOverTime = null;
    target.tvLimitNum = null;
    target.tvExplain = null;
    target.etIssueNum = null;
    target.etValue = null;
    target.etName = null;
    target.switchView1 = null;
    target.switchView2 = null;
  }
}
