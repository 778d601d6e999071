/*
 * Butter Knife binder for BrowserActivity that finds the title bar and the content LinearLayout by
 * id, stores them in the activity's fields, and clears both on unbind.
 */
package com.rennofen.store;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BrowserActivity$$ViewBinder<T extends BrowserActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
		target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
		// llContent is the parent that BrowserActivity later gives to AgentWeb for its web view.
		view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
		target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
	}

	@Override
	public void unbind(T target) {
		target.titlebar = null;
		target.llContent = null;
	}
}
