/*
 * Binds BindActivity's views for ButterKnife. bind looks up each required view in source by its id
 * and casts it into the matching activity field. It also attaches debouncing click listeners that
 * forward to target.onClick, so a single onClick handles all three buttons through a switch on the
 * view id. The description string passed to findRequiredView names the field or method that needed
 * the view, for the failure message when the id is absent from the layout. unbind clears the bound
 * fields.
 */
package com.rennofen.store.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class BindActivity$$ViewBinder<T extends BindActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // tv_getCode is both stored in a field and given a click listener, so its description
        // names both uses.
        view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        // title_return and tv_register get only a listener and no field, so there is nothing of
        // theirs for unbind to clear.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the four fields are set to null here, and the listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvGetCode = null;
        target.etMobile = null;
        target.etCode = null;
    }
}
