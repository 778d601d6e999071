/*
 * Connects the views of the transaction detail screen to the fields of TxFlowDetailsActivity and
 * sends its clicks to that activity's onClick. bind looks up each view by resource id in the
 * source it is given, casts it to the type of the matching field, and stores it on the target.
 * Five views also get a click listener that calls target.onClick with the tapped view. unbind
 * clears the same fields again. The two methods must be called in that order for one target.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;

import com.rennofen.store.R;

public class TxFlowDetailsActivity$$ViewBinder<T extends com.rennofen.store.ui.turnover.activity.TxFlowDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * For each field the lookup comes first and the cast second, reusing the single view variable,
   * so every lookup must finish before that field is assigned. Any failure stops binding part way
   * through, leaving later fields null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source. The description string is used only
    // to name the field or method in that error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The resource id keeps the spelling ll_detalis while the field is llDetails. Renaming either
    // one means changing both the lookup and the cast together.
    view = finder.findRequiredView(source, R.id.ll_detalis, "field 'llDetails'");
    target.llDetails = finder.castView(view, R.id.ll_detalis, "field 'llDetails'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
    view = finder.findRequiredView(source, R.id.rl_noNet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_noNet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
    view = finder.findRequiredView(source, R.id.iv_details, "field 'ivDetails'");
    target.ivDetails = finder.castView(view, R.id.iv_details, "field 'ivDetails'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'sv'");
    target.sv = finder.castView(view, R.id.scrollview, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_cashier, "field 'tvCashier'");
    target.tvCashier = finder.castView(view, R.id.tv_cashier, "field 'tvCashier'");
    view = finder.findRequiredView(source, R.id.tv_payType, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_payType, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_receivable, "field 'tvReceivable'");
    target.tvReceivable = finder.castView(view, R.id.tv_receivable, "field 'tvReceivable'");
    view = finder.findRequiredView(source, R.id.tv_totalMoney_small, "field 'tvTotalMoneySmall'");
    target.tvTotalMoneySmall = finder.castView(view, R.id.tv_totalMoney_small, "field 'tvTotalMoneySmall'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // This view is both stored in rlDetails and used as a click source, so the lookup message
    // names both uses. The listener below is attached to this same view.
    view = finder.findRequiredView(source, R.id.rl_details, "field 'rlDetails' and method 'onClick'");
    target.rlDetails = finder.castView(view, R.id.rl_details, "field 'rlDetails'");
    // ButterKnife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself. It then forwards the tapped view, so onClick can tell the sources apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalType, "field 'tvTotalType'");
    target.tvTotalType = finder.castView(view, R.id.tv_totalType, "field 'tvTotalType'");
    view = finder.findRequiredView(source, R.id.tv_shouldType, "field 'tvShouldType'");
    target.tvShouldType = finder.castView(view, R.id.tv_shouldType, "field 'tvShouldType'");
    view = finder.findRequiredView(source, R.id.ll_refund, "field 'llRefund'");
    target.llRefund = finder.castView(view, R.id.ll_refund, "field 'llRefund'");
    view = finder.findRequiredView(source, R.id.tv_discountType, "field 'tvDiscountType'");
    target.tvDiscountType = finder.castView(view, R.id.tv_discountType, "field 'tvDiscountType'");
    view = finder.findRequiredView(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discountPrice, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_realyPrice, "field 'tvRealyPrice'");
    target.tvRealyPrice = finder.castView(view, R.id.tv_realyPrice, "field 'tvRealyPrice'");
    view = finder.findRequiredView(source, R.id.tv_giveChange, "field 'tvGiveChange'");
    target.tvGiveChange = finder.castView(view, R.id.tv_giveChange, "field 'tvGiveChange'");
    view = finder.findRequiredView(source, R.id.tv_refundType, "field 'tvRefundType'");
    target.tvRefundType = finder.castView(view, R.id.tv_refundType, "field 'tvRefundType'");
    view = finder.findRequiredView(source, R.id.ll_refund2, "field 'llRefund2'");
    target.llRefund2 = finder.castView(view, R.id.ll_refund2, "field 'llRefund2'");
    view = finder.findRequiredView(source, R.id.rl_zl, "field 'rl_zl'");
    target.rl_zl = finder.castView(view, R.id.rl_zl, "field 'rl_zl'");
    // title_return, tv_refund, tv_error and tv_nonet are looked up only to attach listeners and
    // are stored in no field. They must still exist in the layout, or findRequiredView throws.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all 26 fields assigned in bind back to null, so the target stops holding its views. Click
   * listeners stay on the views themselves. Any later use of these fields in the activity would
   * throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llDetails = null;
    target.rlError = null;
    target.rlNoNet = null;
    target.llData = null;
    target.ivDetails = null;
    target.sv = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvCode = null;
    target.tvCashier = null;
    target.tvPayType = null;
    target.tvReceivable = null;
    target.tvTotalMoneySmall = null;
    target.recyclerView = null;
    target.rlDetails = null;
    target.tvTotalType = null;
    target.tvShouldType = null;
    target.llRefund = null;
    target.tvDiscountType = null;
    target.tvDiscountPrice = null;
    target.tvRealyPrice = null;
    target.tvGiveChange = null;
    target.tvRefundType = null;
    target.llRefund2 = null;
    target.rl_zl = null;
  }
}
