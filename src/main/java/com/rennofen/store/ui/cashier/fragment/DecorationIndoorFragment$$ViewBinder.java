/*
 * Connects the fragment's nine image slot views to its fields and sends clicks on them, and on the
 * submit button, to the fragment's single onClick, which tells them apart by view ID. The fragment
 * must not use the fields before bind has run. After unbind the fields are null again, but the
 * click listeners stay attached to the views.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

/**
 * Generic over T, so the same binder also serves any subclass of the fragment that is bound
 * through ButterKnife.
 */
public class DecorationIndoorFragment$$ViewBinder<T extends DecorationIndoorFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each slot takes three steps in a fixed order: find the required view, cast it into the
     * target field, then attach a listener. findRequiredView fails if the layout lacks the ID. Its
     * description string names the field and the method, so that failure message says what was
     * expected. Every listener calls the same target.onClick with the clicked view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image1IV, "field 'image1IV' and method 'onClick'");
        target.image1IV = finder.castView(view, R.id.image1IV, "field 'image1IV'");
        // DebouncingOnClickListener filters repeated clicks that come close together, so one fast
        // double tap cannot open the photo dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image2IV, "field 'image2IV' and method 'onClick'");
        target.image2IV = finder.castView(view, R.id.image2IV, "field 'image2IV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image3IV, "field 'image3IV' and method 'onClick'");
        target.image3IV = finder.castView(view, R.id.image3IV, "field 'image3IV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image4IV, "field 'image4IV' and method 'onClick'");
        target.image4IV = finder.castView(view, R.id.image4IV, "field 'image4IV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image5IV, "field 'image5IV' and method 'onClick'");
        target.image5IV = finder.castView(view, R.id.image5IV, "field 'image5IV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image6IV, "field 'image6IV' and method 'onClick'");
        target.image6IV = finder.castView(view, R.id.image6IV, "field 'image6IV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image7IV, "field 'image7IV' and method 'onClick'");
        target.image7IV = finder.castView(view, R.id.image7IV, "field 'image7IV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image8IV, "field 'image8IV' and method 'onClick'");
        target.image8IV = finder.castView(view, R.id.image8IV, "field 'image8IV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.image9IV, "field 'image9IV' and method 'onClick'");
        target.image9IV = finder.castView(view, R.id.image9IV, "field 'image9IV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The submit button gets a click listener but no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.submitBT, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears only the nine fields. The views keep their listeners, which still refer to the
     * target.
     */
    @Override public void unbind(T target) {
        target.image1IV = null;
        target.image2IV = null;
        target.image3IV = null;
        target.image4IV = null;
        target.image5IV = null;
        target.image6IV = null;
        target.image7IV = null;
        target.image8IV = null;
        target.image9IV = null;
    }
}
