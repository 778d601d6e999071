/*
 * Binds the activity's memberNameTV field to the required EditText with the same id and sets it
 * back to null on unbind. If the view is missing or is another type, ButterKnife fails with an
 * error that names the field.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class VIPInfoBasicInfoNameActivity$$ViewBinder<T extends VIPInfoBasicInfoNameActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// memberNameTV
		view = (View) finder.findRequiredView(source, R.id.memberNameTV, "field 'memberNameTV'");
		target.memberNameTV = (EditText) finder.castView(view, R.id.memberNameTV, "field 'memberNameTV'");
	}

	@Override
	public void unbind(T target) {
		target.memberNameTV = null;
	}
}
