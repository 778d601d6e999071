/*
 * Shows a purchase list dialog whose content panel slides up from below when shown and slides back
 * down when dismissed. It lists the shipments in a RecyclerView under the store owner's name,
 * phone and address. The constructor stores the data, and onCreate binds it to the views, so
 * contentLayout exists only after onCreate. show calls super.show first, which runs onCreate on
 * the first show, and only then starts the animation. dismiss runs the hide animation, and the
 * real Dialog dismiss happens when that animation ends. The submit button forwards to the listener
 * set through setOnSubmitListener.
 */
package com.rennofen.store.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BoutiqueConfirmAdapter;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.mvp.model.StoreInfoModel;
import com.rennofen.store.util.Logger;

import java.util.ArrayList;

/**
 * 精品购货清单对话框
 */
public class BoutiqueDialog extends Dialog implements View.OnClickListener {
    private ArrayList<BoutiqueShipmentModel> shipments;
    private Context context;
    private StoreInfoModel.StoreInfo storeInfo;
    private LinearLayout contentLayout;
    private OnDismissListener dismissListener;
    private  OnSubmitListener submitListener;

    public BoutiqueDialog(Context context, ArrayList<BoutiqueShipmentModel> shipments, StoreInfoModel.StoreInfo storeInfo, int themeResId) {
        super(context, themeResId);
        this.shipments = shipments;
        this.context = context;
        this.storeInfo = storeInfo;
    }

    /**
     * Moves the panel from 1000 px below its place up to its place over the given number of
     * milliseconds; show passes 400.
     */
    private void animateShow(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", 1000, 0).setDuration(duration);
        animatorSet.playTogether(transAnimator);
        animatorSet.start();
        Logger.logInfo("------animationShow-----WTF---");
    }

    @Override
    public void dismiss() {
        animateHide(400);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBT:
                // A submit listener must be set before the button is tapped.
                submitListener.onSubmit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boutique_popupview);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);
        TextView bossNameTV = (TextView) findViewById(R.id.bossNameTV);
        TextView bossMobileTV = (TextView) findViewById(R.id.bossMobileTV);
        TextView addressTV = (TextView) findViewById(R.id.addressTV);
        findViewById(R.id.submitBT).setOnClickListener(this);
        // Store info is optional; when it is null, the three text views keep their layout text.
        if(storeInfo!=null){
            bossNameTV.setText(storeInfo.bossName);
            bossMobileTV.setText(storeInfo.bossMobile);
            // The two address parts are joined with one space.
            addressTV.setText(storeInfo.storeAddressDetails+" "+storeInfo.storeAddressTwoDetails);
        }
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        BoutiqueConfirmAdapter adapter = new BoutiqueConfirmAdapter(shipments);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        animateShow(400);
    }

    private void animateHide(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, 1000).setDuration(duration);
        animatorSet.playTogether(transAnimator);
        animatorSet.start();
        // The dismiss listener is told when hiding starts, before the window is removed.
        if (dismissListener != null)
            dismissListener.onDismiss();
        // Adding the listener after start still delivers the end event.
        // BoutiqueDialog.super.dismiss skips the override, so the animation does not start again.
        animatorSet.addListener(new Animator.AnimatorListener() {  //动画执行完成后关闭对话框
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                BoutiqueDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        Logger.logInfo("------animationHide-----WTF---");
    }

    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnSubmitListener {
        void onSubmit();
    }



    /**
     * Separate from Dialog's own dismiss listener; only animateHide calls it.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
