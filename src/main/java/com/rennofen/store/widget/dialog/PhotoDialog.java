/*
 * Offers a bottom sheet with two picture-source options and a cancel row; it slides in from 1000
 * pixels below and slides out before closing. A click on ll_xiangce reports false and one on
 * ll_paizhao reports true to the PhotoChooseListener, both with mode 102, and then the dialog
 * closes. dismiss is overridden so every close from onClick runs animateOut, whose end callback
 * calls the platform dismiss.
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

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;

/**
 * 自定义选择图片弹窗
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {

    private LinearLayout contentLayout;

    /**
     * Set only by the three-argument constructor; both option clicks call it without a null check.
     */
    private PhotoChooseListener listener;

    public PhotoDialog(Context context) {
        super(context);
    }

    /**
     * 入场动画
     */
    private void animateIn(int duration) {
        AnimatorSet set = new AnimatorSet();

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
        animateOut(400);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xiangce:
                if (ClickUtils.isFastClick())
                    return;
                listener.onPhotoChoose(false, 102);
                this.dismiss();
                break;
            case R.id.ll_paizhao:
                if (ClickUtils.isFastClick())
                    return;
                listener.onPhotoChoose(true, 102);
                this.dismiss();
                break;
            // Unlike the two options, cancel is not filtered by ClickUtils.isFastClick.
            case R.id.cancelLL:
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_choose_picture);
        // initViews runs here, during the first super.show, so contentLayout is set before show
        // calls animateIn.
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // 入场动画
        animateIn(400);
    }

    public PhotoDialog(Context context, PhotoChooseListener listener, int themeResId) {
        super(context, themeResId);
        this.listener = listener;
    }

    public void initViews() {
        findViewById(R.id.ll_xiangce).setOnClickListener(this);
        findViewById(R.id.ll_paizhao).setOnClickListener(this);
        findViewById(R.id.cancelLL).setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);
    }

    /**
     * 退场动画
     */
    private void animateOut(int duration) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator skinYAnim = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, 1000).setDuration(duration);
        set.playTogether(skinYAnim);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog.dismiss directly, because this.dismiss would start the exit
                // animation again.
                PhotoDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public interface PhotoChooseListener {
        void onPhotoChoose(boolean is, int mode);
    }
}
