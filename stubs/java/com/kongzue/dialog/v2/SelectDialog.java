package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for kongzue's two-button dialog: a title, a message, and an ok and a cancel button
 * that call the caller's listeners.
 */
public class SelectDialog {

    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String content,
                                    String okButton, DialogInterface.OnClickListener onOkClick,
                                    String cancelButton, DialogInterface.OnClickListener onCancelClick) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(okButton, onOkClick).setNegativeButton(cancelButton, onCancelClick).show();
        return new SelectDialog(dialog);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
