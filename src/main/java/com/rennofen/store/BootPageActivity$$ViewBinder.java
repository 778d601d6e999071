/*
 * Butter Knife binder for BootPageActivity: bind looks up the two required views by id and casts
 * them into the activity's fields, and unbind sets both back to null.
 */
package com.rennofen.store;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.widget.viewpager.ColorAnimationView;

public class BootPageActivity$$ViewBinder<T extends BootPageActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field text if the layout lacks this id.
		view = finder.findRequiredView(source, R.id.coloranimationview, "field 'colorAnimationView'");
		target.colorAnimationView = finder.castView(view, R.id.coloranimationview, "field 'colorAnimationView'");
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
	}

	@Override
	public void unbind(T target) {
		target.colorAnimationView = null;
		target.viewPager = null;
	}
}
