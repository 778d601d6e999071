/*
 * Connects the gathering screen's layout to its fields and click handler. bind looks up each
 * required view in the given source by resource id, casts it to the field's declared type and
 * stores it on the target. It then attaches click listeners that all forward to target.onClick,
 * which tells the views apart by their id. unbind clears the stored view fields again. Both act on
 * one target instance, bind first, and each description string passed with a lookup names the
 * field or method that needed that view.
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.calculator.CalculatorView;

/**
 * The bound on T lets bind write the activity's package-level view fields directly and call its
 * onClick, so this class must sit in the same package and stops compiling if those fields are
 * renamed or made private.
 */
public class GatheringActivity$$ViewBinder<T extends GatheringActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the found view is not of the field's type; both put the description string in the
        // message. Every id listed here must therefore exist in the inflated layout with a
        // matching view class.
        view = finder.findRequiredView(source, R.id.fl_title, "field 'fl'");
        target.fl = finder.castView(view, R.id.fl_title, "field 'fl'");
        // tv_right is both stored in a field and wired for clicks, so its description names both
        // uses, and the same view object serves as the field and the click source.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_smallNum, "field 'tvSmallNum'");
        target.tvSmallNum = finder.castView(view, R.id.tv_smallNum, "field 'tvSmallNum'");
        view = finder.findRequiredView(source, R.id.tv_bigNum, "field 'tvBigNum'");
        target.tvBigNum = finder.castView(view, R.id.tv_bigNum, "field 'tvBigNum'");
        view = finder.findRequiredView(source, R.id.tv_realyNum, "field 'tvRealyNum'");
        target.tvRealyNum = finder.castView(view, R.id.tv_realyNum, "field 'tvRealyNum'");
        view = finder.findRequiredView(source, R.id.calculatorView, "field 'calculatorView'");
        target.calculatorView = finder.castView(view, R.id.calculatorView, "field 'calculatorView'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view = finder.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
        target.llDiscount = finder.castView(view, R.id.ll_discount, "field 'llDiscount'");
        view = finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
        target.rlUser = finder.castView(view, R.id.rl_user, "field 'rlUser'");
        view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_userMobile, "field 'tvUserMobile'");
        target.tvUserMobile = finder.castView(view, R.id.tv_userMobile, "field 'tvUserMobile'");
        view = finder.findRequiredView(source, R.id.fl_entire, "field 'flEntire'");
        target.flEntire = finder.castView(view, R.id.fl_entire, "field 'flEntire'");
        view = finder.findRequiredView(source, R.id.tv_entire, "field 'tvEntire'");
        target.tvEntire = finder.castView(view, R.id.tv_entire, "field 'tvEntire'");
        view = finder.findRequiredView(source, R.id.fl_member_reduce, "field 'flMemberReduce'");
        target.flMemberReduce = finder.castView(view, R.id.fl_member_reduce, "field 'flMemberReduce'");
        view = finder.findRequiredView(source, R.id.tv_member_reduce, "field 'tvMemberReduce'");
        target.tvMemberReduce = finder.castView(view, R.id.tv_member_reduce, "field 'tvMemberReduce'");
        view = finder.findRequiredView(source, R.id.fl_member_discount, "field 'flMemberDiscount'");
        target.flMemberDiscount = finder.castView(view, R.id.fl_member_discount, "field 'flMemberDiscount'");
        view = finder.findRequiredView(source, R.id.tv_member_discount, "field 'tvMemberDiscount'");
        target.tvMemberDiscount = finder.castView(view, R.id.tv_member_discount, "field 'tvMemberDiscount'");
        // From here on the views are only wired for clicks and never stored, so the activity has
        // no field for the back button or the four delete icons. Each listener passes the clicked
        // view, and its id picks the branch in onClick.
        view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_userDel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_entire_del, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_member_reduce_del, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_member_discount_del, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the eighteen fields that bind assigns. Views that are used only for
        // clicks have no field to clear, and after this call any activity code that reads these
        // fields gets null.
        target.fl = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.tvSmallNum = null;
        target.tvBigNum = null;
        target.tvRealyNum = null;
        target.calculatorView = null;
        target.tvDiscount = null;
        target.llDiscount = null;
        target.rlUser = null;
        target.tvUserName = null;
        target.tvUserMobile = null;
        target.flEntire = null;
        target.tvEntire = null;
        target.flMemberReduce = null;
        target.tvMemberReduce = null;
        target.flMemberDiscount = null;
        target.tvMemberDiscount = null;
    }
}
