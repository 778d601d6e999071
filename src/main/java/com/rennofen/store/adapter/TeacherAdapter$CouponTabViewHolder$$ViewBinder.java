package com.rennofen.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennofen.store.R;

/**
 * Binds the tutor-name and activity-name text views, the selection check image and the clickable
 * row container into a TeacherAdapter.CouponTabViewHolder, and nulls all four fields on unbind.
 * Each lookup uses the required form, so a missing id fails at bind time.
 */
public class TeacherAdapter$CouponTabViewHolder$$ViewBinder<T extends TeacherAdapter.CouponTabViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tv_tutorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tutorName, "field 'tv_tutorName'"), R.id.tv_tutorName, "field 'tv_tutorName'");
        target.tv_activityName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activityName, "field 'tv_activityName'"), R.id.tv_activityName, "field 'tv_activityName'");
        // Despite its tv_ prefix, this view is cast to ImageView, so the layout must declare an
        // ImageView under that id or castView fails.
        target.tv_select = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'"), R.id.tv_select, "field 'tv_select'");
        target.ll_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
    }

    @Override
    public void unbind(T target) {
        target.tv_tutorName = null;
        target.tv_activityName = null;
        target.tv_select = null;
        target.ll_item = null;
    }
}
