package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for kongzue's dialog library (not served by any registry): a dialog showing the
 * caller's layout, which the caller binds in onBind. Only the members the app calls.
 */
public class CustomDialog {

    private final AlertDialog dialog;

    private CustomDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static CustomDialog show(Context context, int layoutResId, BindView bindView) {
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        if (bindView != null) {
            bindView.onBind(view);
        }
        dialog.show();
        return new CustomDialog(dialog);
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    public interface BindView {
        void onBind(View rootView);
    }
}
