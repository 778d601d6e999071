/*
 * Binds the search screen's keywordET to its required EditText. The super calls run first, so the
 * base list fields are bound before this one and cleared before it on unbind.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseListActivityV2$$ViewBinder;

public class VIPManagerSearchActivity$$ViewBinder<T extends VIPManagerSearchActivity> extends BaseListActivityV2$$ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		// keywordET
		view = (View) finder.findRequiredView(source, R.id.keywordET, "field 'keywordET'");
		target.keywordET = (EditText) finder.castView(view, R.id.keywordET, "field 'keywordET'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.keywordET = null;
	}
}
