/*
 * Wires CouponDetailsActivity to its layout: bind looks up each view by id, casts it into the
 * matching activity field and routes clicks on five views to the activity's single onClick, while
 * unbind clears the fields again. bind has to run after the layout is inflated, because every
 * lookup is required, and unbind has to come after the last use of the fields.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class CouponDetailsActivity$$ViewBinder<T extends CouponDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // tv_right is both a field and a click source, so its lookup description names both, and
        // the listener goes on the same view that was stored.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // DebouncingOnClickListener drops a click that follows another too quickly and passes the
        // rest to target.onClick, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_couponPeople, "field 'tvCouponPeople'");
        target.tvCouponPeople = (TextView) finder.castView(view, R.id.tv_couponPeople, "field 'tvCouponPeople'");
        view = (View) finder.findRequiredView(source, R.id.tv_couponNumber, "field 'tvCouponNumber'");
        target.tvCouponNumber = (TextView) finder.castView(view, R.id.tv_couponNumber, "field 'tvCouponNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_employNumber, "field 'tvEmployNumber'");
        target.tvEmployNumber = (TextView) finder.castView(view, R.id.tv_employNumber, "field 'tvEmployNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_disable, "field 'tvDisable' and method 'onClick'");
        target.tvDisable = (TextView) finder.castView(view, R.id.tv_disable, "field 'tvDisable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // title_return, tv_share and rl_createQRCode only get listeners, so the activity keeps no
        // field for them.
        view = (View) finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_createQRCode, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvRight = null;
        target.tvPrice = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvCouponPeople = null;
        target.tvCouponNumber = null;
        target.tvEmployNumber = null;
        target.tvDisable = null;
    }
}
