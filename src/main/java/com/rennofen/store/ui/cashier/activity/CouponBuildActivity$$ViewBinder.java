/*
 * Connects the coupon-creation screen's views to the activity's fields and its click handler. bind
 * looks up each required view by id in the source and casts it into the matching field. It also
 * attaches debouncing listeners that send each click to target.onClick. unbind nulls the fields
 * afterwards, so bind must run before any field is read.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.SwitchView;

public class CouponBuildActivity$$ViewBinder<T extends CouponBuildActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted description if the id is missing from the layout,
		// and castView names the same field if the view has the wrong type.
		target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		// The save view is looked up once and used both as the tvSave field and as a click source,
		// so its description names both uses.
		View saveView = finder.findRequiredView(source, R.id.tv_right, "field 'tvSave' and method 'onClick'");
		target.tvSave = finder.castView(saveView, R.id.tv_right, "field 'tvSave'");
		// DebouncingOnClickListener drops further clicks until the main thread next runs its
		// queue, so a rapid double tap reaches onClick only once.
		saveView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'"), R.id.tv_startTime, "field 'tvStartTime'");
		target.tvOverTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_overTime, "field 'tvOverTime'"), R.id.tv_overTime, "field 'tvOverTime'");
		target.tvLimitNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_limitNum, "field 'tvLimitNum'"), R.id.tv_limitNum, "field 'tvLimitNum'");
		target.tvExplain = finder.castView((View) finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'"), R.id.tv_explain, "field 'tvExplain'");
		// The edit texts and the two switches get their EditText and SwitchView types from
		// castView's generic return type, so no explicit cast is needed.
		target.etIssueNum = finder.castView((View) finder.findRequiredView(source, R.id.et_num, "field 'etIssueNum'"), R.id.et_num, "field 'etIssueNum'");
		target.etValue = finder.castView((View) finder.findRequiredView(source, R.id.et_value, "field 'etValue'"), R.id.et_value, "field 'etValue'");
		target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
		target.switchView1 = finder.castView((View) finder.findRequiredView(source, R.id.switchView1, "field 'switchView1'"), R.id.switchView1, "field 'switchView1'");
		target.switchView2 = finder.castView((View) finder.findRequiredView(source, R.id.switchView2, "field 'switchView2'"), R.id.switchView2, "field 'switchView2'");
		// The return button and the row containers below are bound only for clicks; no field keeps
		// them, which is why unbind has nothing to clear for them.
		View returnView = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
		returnView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View startTimeView = finder.findRequiredView(source, R.id.rl_startTime, "method 'onClick'");
		startTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View overTimeView = finder.findRequiredView(source, R.id.rl_overTime, "method 'onClick'");
		overTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View limitNumView = finder.findRequiredView(source, R.id.rl_limitNum, "method 'onClick'");
		limitNumView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View explainView = finder.findRequiredView(source, R.id.rl_explain, "method 'onClick'");
		explainView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.tvTitle = null;
		target.tvSave = null;
		target.tvStartTime = null;
		target.tvOverTime = null;
		target.tvLimitNum = null;
		target.tvExplain = null;
		target.etIssueNum = null;
		target.etValue = null;
		target.etName = null;
		target.switchView1 = null;
		target.switchView2 = null;
	}
}
