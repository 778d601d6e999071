/*
 * Wires WithdrawalsPersonFragment to its layout: bind looks up each required view by id, casts it
 * into the matching fragment field, and attaches debouncing click listeners that all forward to
 * the fragment's single onClick. unbind nulls the same fields so the fragment holds no views after
 * its layout is released. The ids bound here must match the fragment's @Bind and @OnClick
 * annotations.
 */
package com.rennofen.store.ui.turnover.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rennofen.store.R;

public class WithdrawalsPersonFragment$$ViewBinder<T extends WithdrawalsPersonFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Must run before the fragment touches any bound field; findRequiredView throws if an id is
	 * absent from the inflated layout, and the quoted description names the failing field or
	 * method in that error.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each castView casts the found view to the field's declared type, so a layout whose
		// widget type differs from the field fails here at bind time rather than later.
		target.etMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
		target.tvBankName = finder.castView(finder.findRequiredView(source, R.id.tv_bankName, "field 'tvBankName'"), R.id.tv_bankName, "field 'tvBankName'");
		target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'"), R.id.tv_userName, "field 'tvUserName'");
		target.ivBankIoc = finder.castView(finder.findRequiredView(source, R.id.iv_bankIoc, "field 'ivBankIoc'"), R.id.iv_bankIoc, "field 'ivBankIoc'");
		target.rlAuth = finder.castView(finder.findRequiredView(source, R.id.rl_auth, "field 'rlAuth'"), R.id.rl_auth, "field 'rlAuth'");
		target.rlSuccess = finder.castView(finder.findRequiredView(source, R.id.rl_success, "field 'rlSuccess'"), R.id.rl_success, "field 'rlSuccess'");
		target.serviceChargeTV = finder.castView(finder.findRequiredView(source, R.id.serviceChargeTV, "field 'serviceChargeTV'"), R.id.serviceChargeTV, "field 'serviceChargeTV'");
		target.tv_null = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'"), R.id.tv_null, "field 'tv_null'");
		target.tv_hint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'"), R.id.tv_hint, "field 'tv_hint'");
		target.tv_dd = finder.castView(finder.findRequiredView(source, R.id.tv_dd, "field 'tv_dd'"), R.id.tv_dd, "field 'tv_dd'");
		target.tv_kd = finder.castView(finder.findRequiredView(source, R.id.tv_kd, "field 'tv_kd'"), R.id.tv_kd, "field 'tv_kd'");
		// ll_dd, ll_kd and tv_auth are looked up once into view and used both as a field and as a
		// click source.
		view = finder.findRequiredView(source, R.id.ll_dd, "field 'll_dd' and method 'onClick'");
		target.ll_dd = finder.castView(view, R.id.ll_dd, "field 'll_dd'");
		((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every listener forwards to the same onClick, which tells the sources apart by
				// view id.
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_kd, "field 'll_kd' and method 'onClick'");
		target.ll_kd = finder.castView(view, R.id.ll_kd, "field 'll_kd'");
		((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_dd_text = finder.castView(finder.findRequiredView(source, R.id.tv_dd_text, "field 'tv_dd_text'"), R.id.tv_dd_text, "field 'tv_dd_text'");
		target.tv_kd_text = finder.castView(finder.findRequiredView(source, R.id.tv_kd_text, "field 'tv_kd_text'"), R.id.tv_kd_text, "field 'tv_kd_text'");
		view = finder.findRequiredView(source, R.id.tv_auth, "field 'tv_auth' and method 'onClick'");
		target.tv_auth = finder.castView(view, R.id.tv_auth, "field 'tv_auth'");
		((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// tv_submit only gets a listener; the fragment keeps no field for it, so unbind has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
		((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Clears exactly the fields set in bind; the click listeners stay on the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.etMoney = null;
		target.tvBankName = null;
		target.tvUserName = null;
		target.ivBankIoc = null;
		target.rlAuth = null;
		target.rlSuccess = null;
		target.serviceChargeTV = null;
		target.tv_null = null;
		target.tv_hint = null;
		target.tv_dd = null;
		target.tv_kd = null;
		target.ll_dd = null;
		target.ll_kd = null;
		target.tv_dd_text = null;
		target.tv_kd_text = null;
		target.tv_auth = null;
	}
}
