/*
 * Shows the shopping cart's goods in a list inside a dialog that slides up from below. It lets the
 * user clear the cart and closes itself once the cart's shopping count reaches zero. The ShopCart
 * passed in is shared with PopupGoodsAdapter, which reports long clicks back here, and both
 * clearCart and onItemLongClick check the count after a change. Closing goes through the
 * overridden dismiss, which starts a slide-down animation and notifies the single dismiss listener
 * and then every added listener. The platform dismiss is called only when that animation ends.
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

import com.rennofen.store.R;
import com.rennofen.store.adapter.PopupGoodsAdapter;
import com.rennofen.store.listener.OnItemActionListener;
import com.rennofen.store.mvp.model.ShopCart;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车弹窗
 */
public class CartDialog extends Dialog implements View.OnClickListener, OnItemActionListener {

    private RecyclerView recyclerView;
    private PopupGoodsAdapter adapter;
    private LinearLayout clearLayout;
    private ShopCart cart;
    private Context context;
    private LinearLayout contentLayout;
    /**
     * Single listener set through setDismissListener; it is notified before the ones in listeners.
     */
    private DismissListener dismissListener;
    /**
     * Extra listeners managed by addListener and removeListener; a null is never stored.
     */
    private List<DismissListener> listeners;

    public CartDialog(Context context, ShopCart cart, int themeResId) {
        super(context, themeResId);
        this.cart = cart;
        this.context = context;
        listeners = new ArrayList<>();
    }

    /**
     * 入场动画
     */
    private void animateIn(int duration) {
        AnimatorSet set = new AnimatorSet();

        // Moves the content from 1000 pixels below its resting place up to 0 over duration
        // milliseconds.
        ObjectAnimator animatory =
                ObjectAnimator.ofFloat(contentLayout, "translationY", 1000, 0).setDuration(duration);

        set.playTogether(animatory);
        set.start();
    }

    /**
     * 以退场动画关闭
     */
    @Override
    public void dismiss() {
        // Replaces immediate closing with the exit animation; the window is removed only in that
        // animation's end callback.
        animateOut(400);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_layout:
                clearCart();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cart_popupview);
        contentLayout = (LinearLayout) findViewById(R.id.linearlayout);
        clearLayout = (LinearLayout) findViewById(R.id.clear_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        clearLayout.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PopupGoodsAdapter(cart, context);
        recyclerView.setAdapter(adapter);
        // Routes the adapter's long clicks to onItemLongClick, which closes the dialog once the
        // cart is empty.
        adapter.setListener(this);
    }

    @Override
    public void show() {
        // On the first display, super.show runs onCreate, so contentLayout is assigned before
        // animateIn targets it.
        super.show();
        // 入场动画
        animateIn(400);
    }

    /**
     * 退场动画
     */
    private void animateOut(int duration) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator skinYAnim = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, 1000).setDuration(duration);
        set.playTogether(skinYAnim);
        set.start();

        // Listeners hear about the close right away, while the 400 ms slide is still running, not
        // after the window is gone.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // Looping over a copy lets a listener call addListener or removeListener from onDismiss
        // without disturbing this loop.
        for (DismissListener listener : new ArrayList<>(listeners)) {
            listener.onDismiss();
        }

        // Attaching the listener after start still catches the end, which arrives on a later
        // frame.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog.dismiss directly, because this.dismiss would start another exit
                // animation.
                CartDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 设置关闭该弹窗后的监听
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 该弹窗被关闭后的监听
     */
    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void onItemChildClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // A count of 0 means the last item is gone, so the empty cart closes with the usual
        // animation.
        if (cart.getShoppingAccount() == 0) {
            this.dismiss();
        }
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void removeListener(DismissListener dismissListener) {
        if (dismissListener != null) {
            listeners.remove(dismissListener);
        }
    }

    public void addListener(DismissListener dismissListener) {
        if (dismissListener != null) {
            listeners.add(dismissListener);
        }
    }

    public void clearCart() {
        // Clears the shared cart, then closes only if getShoppingAccount reports 0 afterwards.
        cart.clear();
        if (cart.getShoppingAccount() == 0) {
            CartDialog.this.dismiss();
        }
    }
}
