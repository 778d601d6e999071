/*
 * Shows an order summary sheet that slides up from below and passes the order body to a
 * SubmitListener when submit is tapped. onCreate fills in quantity, name, mobile and address from
 * the OrlistatOrdersRequestBody given to the constructor, and show then plays the entry slide.
 * dismiss is overridden to slide the panel 1000 pixels down first. It calls the platform dismiss
 * only when that animation ends.
 */
package com.rennofen.store.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.OrlistatOrdersRequestBody;

/**
 * 提交订单弹窗
 */

public class OrderDialog extends Dialog implements View.OnClickListener {

    private LinearLayout contentLayout;
    private OrlistatOrdersRequestBody orderBody;
    /**
     * Set through setSubmitListener; it must be set before submit is tapped, because onClick calls
     * it without a null check.
     */
    private SubmitListener listener;

    public OrderDialog(Context context, OrlistatOrdersRequestBody orderBody, int themeResId) {
        super(context, themeResId);
        this.orderBody = orderBody;
    }

    private void animateIn(int duration) {
        AnimatorSet set = new AnimatorSet();
        // Runs after super.show, so onCreate has already assigned contentLayout.
        set.playTogether(ObjectAnimator.ofFloat(contentLayout, "translationY", 1000, 0).setDuration(duration));
        set.start();
    }

    @Override
    public void dismiss() {
        // The window stays until the exit animation's end callback fires.
        animateOut(400);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBT:
                // Only notifies the listener; onClick does not close the dialog.
                listener.onSubmit(orderBody);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.orlistat_boutique_popupview);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);
        TextView productAmountTV = (TextView) findViewById(R.id.productAmountTV);
        TextView addresseeNameTV = (TextView) findViewById(R.id.addresseeNameTV);
        TextView addresseeMobileTV = (TextView) findViewById(R.id.addresseeMobileTV);
        TextView addressTV = (TextView) findViewById(R.id.addressTV);
        findViewById(R.id.submitBT).setOnClickListener(this);
        // With a null body, the text views keep whatever the layout gives them.
        if (null != orderBody) {
            // An amount of 3 shows as "3份".
            productAmountTV.setText(String.format("%s份", orderBody.productAmount));
            addresseeNameTV.setText(orderBody.addresseeName);
            addresseeMobileTV.setText(orderBody.addresseeMobile);
            // Puts address before details with a space between; the 1 and 2 in %1s and %2s are
            // minimum widths, not argument positions.
            addressTV.setText(String.format("%1s %2s", orderBody.address, orderBody.addressDetails));
        }
    }

    @Override
    public void show() {
        super.show();
        animateIn(400);
    }

    private void animateOut(int duration) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatory = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, 1000).setDuration(duration);
        set.playTogether(animatory);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog.dismiss directly, since this.dismiss would loop back into
                // animateOut.
                OrderDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.listener = submitListener;
    }

    /**
     * 提交数据监听
     */
    public interface SubmitListener {
        void onSubmit(OrlistatOrdersRequestBody orderBody);
    }
}
