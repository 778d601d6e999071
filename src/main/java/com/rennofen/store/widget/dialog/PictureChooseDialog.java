/*
 * Offers two picture sources and sends the choice as a string code to a listener: "0" for
 * ll_paizhao and "1" for ll_xiangce, while the cancel view just closes the dialog. onCreate sets
 * the layout and then calls initViews to wire the three click targets.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;

public class PictureChooseDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnPictureSourceListener pictureSourceListener;

    public PictureChooseDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must run after setContentView, or findViewById finds none of the views.
     */
    public void initViews() {
        findViewById(R.id.ll_paizhao).setOnClickListener(this);
        findViewById(R.id.ll_xiangce).setOnClickListener(this);
        findViewById(R.id.cancelLL).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_paizhao:
                // The fast-click guard makes each accepted tap give one callback and one dismiss.
                if (!ClickUtils.isFastClick()) {//防止多次点击
                    pictureSourceListener.onPictureSourceSelected("0");
                    dismiss();
                }
                break;
            case R.id.ll_xiangce:
                if (!ClickUtils.isFastClick()) {//防止多次点击
                    pictureSourceListener.onPictureSourceSelected("1");
                    dismiss();
                }
                break;
            case R.id.cancelLL:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_picture);
        initViews();
    }

    /**
     * Sets the theme and the listener that receives the source code.
     */
    public PictureChooseDialog(Context context, OnPictureSourceListener pictureSourceListener, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.pictureSourceListener = pictureSourceListener;
    }

    public interface OnPictureSourceListener {
        void onPictureSourceSelected(String sourceType);
    }
}
