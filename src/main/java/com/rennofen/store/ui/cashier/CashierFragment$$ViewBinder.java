/*
 * Wires sixteen clickable views in a CashierFragment's layout to the fragment's single onClick
 * method. bind looks up each view by resource id in the given source and attaches a debouncing
 * listener that passes the clicked view to target.onClick. The fragment's switch on the view id
 * then decides what to open. Only listeners are set and no view references are stored on the
 * target, so there is nothing to release later. The ids here match the fragment's @OnClick list.
 */
package com.rennofen.store.ui.cashier;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * The generic bound lets this binder serve CashierFragment subclasses too, since it only calls
 * target.onClick.
 */
public class CashierFragment$$ViewBinder<T extends CashierFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws instead of returning null when the id is missing from the
		// source, and the description string names the bound method in that error. A layout
		// lacking any of these ids therefore fails at bind time rather than leaving a dead button.
		view = (View) finder.findRequiredView(source, R.id.billingTV, "method 'onClick'");
		// The debouncing listener drops a click that arrives before clicks are re-enabled on the
		// next main-thread pass, so a fast double tap opens one screen, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// target is captured by the anonymous listener, which is why it is final; the
				// clicked view is passed through so the fragment can switch on its id.
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.scanTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.gatheringTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.couponTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.vipcardTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.vipManageTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.employeeTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.goodsManageTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.signTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.authStoreTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.discountSettingTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.appsTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.advancePaymentTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.orlistatTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.brushTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.reservationTicketTV, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	/**
	 * Empty because bind stores nothing on the target that would need clearing.
	 */
	@Override public void unbind(T target) {
	}
}
