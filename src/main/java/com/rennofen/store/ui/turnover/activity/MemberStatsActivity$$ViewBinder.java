/*
 * Connects the views of MemberStatsActivity's layout to the activity's fields and sends clicks on
 * four controls to its onClick. ButterKnife calls bind after the content view exists. bind looks
 * up each id in source through the finder, casts the view to the field's type and stores it on the
 * target. unbind clears those fields again, so the activity must not touch its bound views after
 * unbind runs.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

@SuppressWarnings("ALL")
public class MemberStatsActivity$$ViewBinder<T extends MemberStatsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field follows the same two steps. findRequiredView fails with the quoted description
     * when the id is absent, and castView checks the view's type against the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_chart, "field 'llChart'");
        target.llChart = finder.castView(view, R.id.ll_chart, "field 'llChart'");
        view = finder.findRequiredView(source, R.id.rl_nonet, "field 'rlNoNet'");
        target.rlNoNet = finder.castView(view, R.id.rl_nonet, "field 'rlNoNet'");
        view = finder.findRequiredView(source, R.id.rl_error, "field 'rlError'");
        target.rlError = finder.castView(view, R.id.rl_error, "field 'rlError'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
        view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
        target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
        view = finder.findRequiredView(source, R.id.tv_seven, "field 'tvSeven'");
        target.tvSeven = finder.castView(view, R.id.tv_seven, "field 'tvSeven'");
        view = finder.findRequiredView(source, R.id.tv_thirty, "field 'tvThirty'");
        target.tvThirty = finder.castView(view, R.id.tv_thirty, "field 'tvThirty'");
        // title_return, rl_next, tv_nonet and tv_error are wired only for clicks and kept in no
        // field. All four call the same target.onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        // The DebouncingOnClickListener from ButterKnife filters rapid repeated taps before
        // doClick forwards the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_next, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nonet, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_error, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the nine field references are nulled here. The click listeners set in bind stay
     * attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.llChart = null;
        target.rlNoNet = null;
        target.rlError = null;
        target.scrollView = null;
        target.tvTotal = null;
        target.tvToday = null;
        target.tvSeven = null;
        target.tvThirty = null;
    }
}
