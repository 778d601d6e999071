/*
 * Butter Knife binder for MainActivity that finds the android.R.id.tabhost view, stores it in
 * fragmentTabHost on bind, and clears the field on unbind.
 */
package com.rennofen.store;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.widget.FragmentTabHost;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, android.R.id.tabhost, "field 'fragmentTabHost'");
		target.fragmentTabHost = finder.castView(view, android.R.id.tabhost, "field 'fragmentTabHost'");
	}

	@Override
	public void unbind(T target) {
		target.fragmentTabHost = null;
	}
}
