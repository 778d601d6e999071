/*
 * Wires the export screen's layout into TxFlowExportActivity. bind looks up each required view in
 * the source and casts it into the matching field. It also attaches a click listener to six views,
 * and each listener forwards to the single target.onClick(View), which branches on the view id.
 * The tv_seven and tv_thirty views are fetched twice, once for their listeners and once to build
 * tvList. unbind clears the fields bind set on the same target but leaves the listeners attached
 * to the views.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class TxFlowExportActivity$$ViewBinder<T extends TxFlowExportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the source, so every view bound here must
    // exist in the layout; the quoted text only labels the failure message.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvExplain = finder.castView((View) finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'"), R.id.tv_explain, "field 'tvExplain'");
    target.tvStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'"), R.id.tv_startTime, "field 'tvStartTime'");
    target.tvOverTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_overTime, "field 'tvOverTime'"), R.id.tv_overTime, "field 'tvOverTime'");
    target.etEmail = finder.castView((View) finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
    // One lookup serves both the tvExport field and its click listener, which is why the label
    // names both.
    View exportView = (View) finder.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClick'");
    target.tvExport = finder.castView(exportView, R.id.tv_export, "field 'tvExport'");
    // The debouncing listener drops a second click that lands before the first one's reset runs on
    // the main thread, so such taps call onClick once.
    exportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChooseTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_choosetime, "field 'tvChooseTime'"), R.id.tv_choosetime, "field 'tvChooseTime'");
    // The return, tv_seven, tv_thirty, rl_startTime and rl_endTime views get listeners only, with
    // no field of their own.
    View returnView = (View) finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    returnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View sevenView = (View) finder.findRequiredView(source, R.id.tv_seven, "method 'onClick'");
    sevenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View thirtyView = (View) finder.findRequiredView(source, R.id.tv_thirty, "method 'onClick'");
    thirtyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View startTimeView = (View) finder.findRequiredView(source, R.id.rl_startTime, "method 'onClick'");
    startTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View endTimeView = (View) finder.findRequiredView(source, R.id.rl_endTime, "method 'onClick'");
    endTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order fixes the indexes selectTab uses: 0 is tv_seven and 1 is tv_thirty.
    target.tvList = ButterKnife.Finder.listOf((TextView) finder.findRequiredView(source, R.id.tv_seven, "field 'tvList'"), (TextView) finder.findRequiredView(source, R.id.tv_thirty, "field 'tvList'"));
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvExplain = null;
    target.tvStartTime = null;
    target.tvOverTime = null;
    target.etEmail = null;
    target.tvExport = null;
    target.tvChooseTime = null;
    target.tvList = null;
  }
}
