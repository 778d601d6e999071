/*
 * Binds the withdrawal-record details screen: eleven TextViews including the title, the error and
 * no-network panels, and the scroll view that holds the record. Clicks on the return button and
 * the two retry texts go to the activity's onClick. Each required lookup fails at bind time with
 * the quoted description if the layout lacks that id or gives it another view type. unbind nulls
 * all fourteen fields but does not remove the three click listeners.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class WithdrawalsHistoryDetailsActivity$$ViewBinder<T extends WithdrawalsHistoryDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The ten record TextViews from tv_money to tv_state are filled only by the activity's
    // showWithdrawalDetails. Binding them here just stores the references.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_shouxufei, "field 'tvShouxufei'");
    target.tvShouxufei = finder.castView(view, R.id.tv_shouxufei, "field 'tvShouxufei'");
    view = finder.findRequiredView(source, R.id.tv_feilv, "field 'tvFeilv'");
    target.tvFeilv = finder.castView(view, R.id.tv_feilv, "field 'tvFeilv'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_peopleName, "field 'tvPeopleName'");
    target.tvPeopleName = finder.castView(view, R.id.tv_peopleName, "field 'tvPeopleName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
    target.tvShoukuanzhanghu = finder.castView(view, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
    view = finder.findRequiredView(source, R.id.tv_kaihuyinhang, "field 'tvKaihuyinhang'");
    target.tvKaihuyinhang = finder.castView(view, R.id.tv_kaihuyinhang, "field 'tvKaihuyinhang'");
    view = finder.findRequiredView(source, R.id.tv_kaihudiqu, "field 'tvKaihudiqu'");
    target.tvKaihudiqu = finder.castView(view, R.id.tv_kaihudiqu, "field 'tvKaihudiqu'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    view = finder.findRequiredView(source, R.id.rl_noNet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_noNet, "field 'rlNoNet'");
    // The scroll view is bound as a field because the activity shows or hides it as one unit
    // against the error and no-network panels, rather than hiding each record field.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    // Each click target gets its own DebouncingOnClickListener, but they debounce together. After
    // one click is dispatched, taps on any of them are dropped until the re-enable posted to the
    // main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only tv_error and tv_nonet act as retry targets on this screen. Unlike the history list,
    // there is no no-data retry.
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvShouxufei = null;
    target.tvFeilv = null;
    target.tvStartTime = null;
    target.tvPeopleName = null;
    target.tvMobile = null;
    target.tvShoukuanzhanghu = null;
    target.tvKaihuyinhang = null;
    target.tvKaihudiqu = null;
    target.tvState = null;
    target.rlError = null;
    target.rlNoNet = null;
    target.scrollView = null;
  }
}
