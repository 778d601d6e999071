/*
 * Shows a loading dialog with no title, a translucent panel and a message, through static helpers
 * that keep the latest dialog in instance so that dismissLoading can close it. Each showLoading
 * builds a new dialog and sets the message before show, so onCreate can read it. It then applies
 * that call's cancel rules.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;

/**
 * 自定义加载弹框
 */
public class LoadingDialog extends Dialog {

    /**
     * Holds only the most recently shown dialog; an earlier one can no longer be reached by
     * dismissLoading.
     */
    private static LoadingDialog instance;
    private String message = "加载中...";

    public LoadingDialog(Context ctx) {
        super(ctx);
    }

    public static void showLoading(Context ctx) {
        instance = new LoadingDialog(ctx);
        instance.setCanceledOnTouchOutside(false);
        instance.show();
    }

    public static void showLoading(Context ctx, String msg) {
        instance = new LoadingDialog(ctx);
        // The message must be set before show, because onCreate copies message into the TextView
        // only once.
        instance.setMessage(msg);
        instance.setCanceledOnTouchOutside(false);
        instance.show();
    }

    public static void showLoading(Context ctx, String msg, int type) {
        instance = new LoadingDialog(ctx);
        instance.setMessage(msg);
        //1点击外部不可取消但返回键可以取消  2点击外部和返回键都不可取消  其他值可以取消
        if (type == 1) {
            instance.setCanceledOnTouchOutside(false);//不可点击取消
        } else if (type == 2) {
            // Neither back nor an outside touch can close it.
            instance.setCancelable(false);    //监听返回键处理
        } else {
            instance.setCancelable(true);    //监听返回键处理
        }
        instance.show();
    }

    public static void dismissLoading() {
        if (instance != null) {
            instance.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; a feature requested after content is added fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_load);
        TextView mTV = (TextView) findViewById(R.id.tv);
        mTV.setText(message);
        LinearLayout llt = (LinearLayout) findViewById(R.id.LinearLayout);
        // 210 out of 255 leaves the panel about 82% opaque.
        llt.getBackground().setAlpha(210);//0~255透明度值
    }

    /**
     * Takes effect only before the dialog is first created; later changes do not reach the
     * TextView.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void show() {
        super.show();
    }


}
