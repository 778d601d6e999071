/*
 * Connects the fragment's annotated view fields and its single click handler to the inflated
 * layout. bind looks up each required view by id, stores it in the matching field, and wraps click
 * handling in a debouncing listener that forwards to target.onClick. It also builds three
 * seven-element lists (slot rows, placeholder rows, image views) in one fixed slot order. unbind
 * clears every field that bind assigned.
 */
package com.rennofen.store.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * T is bound to the fragment type, so bind and unbind can write its package-visible fields
 * directly.
 */
public class SetAuthForStorePhotoFragment$$ViewBinder<T extends SetAuthForStorePhotoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup. findRequiredView fails with an exception when an id is absent
        // from the source, so a layout missing any of these ids cannot be bound partially.
        View view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        // This view is both stored as a field and given a click listener, so the lookup result is
        // used twice before view is reassigned.
        view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
        // Every listener in this method forwards to the same target.onClick, which switches on the
        // view id. Repeated taps inside the debounce window are dropped before reaching the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
        target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
        view = finder.findRequiredView(source, R.id.tvSendMobile, "field 'tvSendMobile'");
        target.tvSendMobile = finder.castView(view, R.id.tvSendMobile, "field 'tvSendMobile'");
        // The submit button follows the same pattern: it is stored in a field, and its clicks go
        // to onClick.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id and the six slot ids that follow only get click wiring here. Their views are
        // looked up again below to fill rlList.
        view = finder.findRequiredView(source, R.id.rl_license, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_positive, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_inverse, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_hold, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_door, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_cashier, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list order is license, positive, inverse, hold, door, cashier, shop. The fragment
        // treats index n-1 as slot n, so reordering these ids changes which slot a tap or image
        // belongs to.
        target.rlList = ButterKnife.Finder.listOf(
            finder.<RelativeLayout>findRequiredView(source, R.id.rl_license, "field 'rlList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.rl_positive, "field 'rlList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.rl_inverse, "field 'rlList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.rl_hold, "field 'rlList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.rl_door, "field 'rlList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.rl_cashier, "field 'rlList'"),
            finder.<RelativeLayout>findRequiredView(source, R.id.rl_shop, "field 'rlList'")
        );
        // This uses the same slot order as rlList. Index i here is the placeholder row hidden when
        // image view i of ivList is shown.
        target.llList = ButterKnife.Finder.listOf(
            finder.<LinearLayout>findRequiredView(source, R.id.ll_license, "field 'llList'"),
            finder.<LinearLayout>findRequiredView(source, R.id.ll_positive, "field 'llList'"),
            finder.<LinearLayout>findRequiredView(source, R.id.ll_inverse, "field 'llList'"),
            finder.<LinearLayout>findRequiredView(source, R.id.ll_hold, "field 'llList'"),
            finder.<LinearLayout>findRequiredView(source, R.id.ll_door, "field 'llList'"),
            finder.<LinearLayout>findRequiredView(source, R.id.ll_cashier, "field 'llList'"),
            finder.<LinearLayout>findRequiredView(source, R.id.ll_shop, "field 'llList'")
        );
        // This uses the same slot order again. The fragment writes the cropped or downloaded image
        // into ivList.get(slot - 1).
        target.ivList = ButterKnife.Finder.listOf(
            finder.<ImageView>findRequiredView(source, R.id.iv_license, "field 'ivList'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_positive, "field 'ivList'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_inverse, "field 'ivList'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_hold, "field 'ivList'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_door, "field 'ivList'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_cashier, "field 'ivList'"),
            finder.<ImageView>findRequiredView(source, R.id.iv_shop, "field 'ivList'")
        );
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. Listeners attached in bind stay on the views and still
        // reference target.
        target.etCode = null;
        target.tvGetCode = null;
        target.llBottom = null;
        target.llCode = null;
        target.tvSendMobile = null;
        target.tv_submit = null;
        target.rlList = null;
        target.llList = null;
        target.ivList = null;
    }
}
