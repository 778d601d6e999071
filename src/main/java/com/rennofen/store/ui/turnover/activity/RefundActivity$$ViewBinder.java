/*
 * Connects RefundActivity to its layout. bind looks up each required view by id in the source and
 * casts it into the matching activity field. It also attaches debounced click listeners to the
 * refund button and the title return control, and both forward to the activity's onClick. unbind
 * nulls the fields again. The refund button is the one view that both fills a field and gets a
 * listener, while the title return control gets only a listener.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.calculator.CalculatorView;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.calculator, "field 'calculatorView'");
        target.calculatorView = (CalculatorView) finder.castView(view, R.id.calculator, "field 'calculatorView'");
        view = (View) finder.findRequiredView(source, R.id.tv_dealMoney, "field 'tvDealMoney'");
        target.tvDealMoney = (TextView) finder.castView(view, R.id.tv_dealMoney, "field 'tvDealMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_refundMoney, "field 'tvRefundMoney'");
        target.tvRefundMoney = (TextView) finder.castView(view, R.id.tv_refundMoney, "field 'tvRefundMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_unRefundMoney, "field 'tvUnRefundMoney'");
        target.tvUnRefundMoney = (TextView) finder.castView(view, R.id.tv_unRefundMoney, "field 'tvUnRefundMoney'");
        // One lookup serves both the refundBT field and its click listener, so the description
        // names both uses for ButterKnife's error message if the id is absent.
        view = finder.findRequiredView(source, R.id.refundBT, "field 'refundBT' and method 'onClick'");
        target.refundBT = (Button) finder.castView(view, R.id.refundBT, "field 'refundBT'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // title_return has no field on the activity, so only a listener is attached and unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the six fields are cleared here; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.calculatorView = null;
        target.tvDealMoney = null;
        target.tvRefundMoney = null;
        target.tvUnRefundMoney = null;
        target.refundBT = null;
    }
}
