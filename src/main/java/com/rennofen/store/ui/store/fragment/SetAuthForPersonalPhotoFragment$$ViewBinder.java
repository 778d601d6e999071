/*
 * Connects the fragment's annotated view fields to the inflated layout. bind looks up each id in
 * source through the Finder, casts it to the field's type and stores it on target. For the five
 * clickable ids it also installs a listener that forwards to target.onClick. The two lists are
 * built from the same ids as iv1..iv3 and ll_unpost1..3, so list index 0..2 maps to slot 1..3.
 * unbind clears every field that bind set.
 */
package com.rennofen.store.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SetAuthForPersonalPhotoFragment$$ViewBinder<T extends SetAuthForPersonalPhotoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails, naming the given description, if the id is absent from
        // source, so every one of these views must exist in the layout. castView then checks the
        // type that the field expects.
        view = (View) finder.findRequiredView(source, R.id.ll_unpost1, "field 'llUnpost1'");
        target.llUnpost1 = (LinearLayout) finder.castView(view, R.id.ll_unpost1, "field 'llUnpost1'");
        view = (View) finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
        target.iv1 = (ImageView) finder.castView(view, R.id.iv1, "field 'iv1'");
        view = (View) finder.findRequiredView(source, R.id.ll_unpost2, "field 'llUnpost2'");
        target.llUnpost2 = (LinearLayout) finder.castView(view, R.id.ll_unpost2, "field 'llUnpost2'");
        view = (View) finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
        target.iv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'iv2'");
        view = (View) finder.findRequiredView(source, R.id.ll_unpost3, "field 'llUnpost3'");
        target.llUnpost3 = (LinearLayout) finder.castView(view, R.id.ll_unpost3, "field 'llUnpost3'");
        view = (View) finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
        target.iv3 = (ImageView) finder.castView(view, R.id.iv3, "field 'iv3'");
        view = (View) finder.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
        target.rl1 = (RelativeLayout) finder.castView(view, R.id.rl1, "field 'rl1'");
        // Clicks on rl1, rl2, rl3, tv_getCode and tv_submit all reach the single target.onClick,
        // which tells them apart by view id. ButterKnife's debouncing wrapper drops a repeat click
        // that arrives before the previous one has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
        target.rl2 = (RelativeLayout) finder.castView(view, R.id.rl2, "field 'rl2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
        target.rl3 = (RelativeLayout) finder.castView(view, R.id.rl3, "field 'rl3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = (TextView) finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sendMobile, "field 'tvSendMobile'");
        target.tvSendMobile = (TextView) finder.castView(view, R.id.tv_sendMobile, "field 'tvSendMobile'");
        view = (View) finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = (EditText) finder.castView(view, R.id.etCode, "field 'etCode'");
        view = (View) finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
        target.llCode = (LinearLayout) finder.castView(view, R.id.ll_code, "field 'llCode'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looks up the same three ids again, so ivList.get(0) is the same ImageView as iv1. The
        // order iv1, iv2, iv3 is what lets the fragment index the list with photoIndex - 1.
        target.ivList = ButterKnife.Finder.listOf((ImageView) finder.findRequiredView(source, R.id.iv1, "field 'ivList'"), (ImageView) finder.findRequiredView(source, R.id.iv2, "field 'ivList'"), (ImageView) finder.findRequiredView(source, R.id.iv3, "field 'ivList'"));
        // Built in the same slot order as ivList, so index i here is the placeholder paired with
        // ivList.get(i).
        target.llList = ButterKnife.Finder.listOf((LinearLayout) finder.findRequiredView(source, R.id.ll_unpost1, "field 'llList'"), (LinearLayout) finder.findRequiredView(source, R.id.ll_unpost2, "field 'llList'"), (LinearLayout) finder.findRequiredView(source, R.id.ll_unpost3, "field 'llList'"));
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners installed in bind stay
        // attached to the views themselves.
        target.llUnpost1 = null;
        target.iv1 = null;
        target.llUnpost2 = null;
        target.iv2 = null;
        target.llUnpost3 = null;
        target.iv3 = null;
        target.rl1 = null;
        target.rl2 = null;
        target.rl3 = null;
        target.tvGetCode = null;
        target.tvSendMobile = null;
        target.etCode = null;
        target.llCode = null;
        target.llBottom = null;
        target.tv_submit = null;
        target.ivList = null;
        target.llList = null;
    }
}
