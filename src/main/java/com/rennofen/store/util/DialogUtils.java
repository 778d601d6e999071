/*
 * Builds full-width dialogs and popups around a caller's view; the callers show them. The three
 * dialog factories all return the same bottom-anchored dialog, and the popup pair splits building
 * from showing below an anchor.
 */
package com.rennofen.store.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DialogUtils {

    /**
     * A full-width dialog pinned to the screen bottom, showing view with the given style.
     */
    public static Dialog createBottomDialog(Context context, View view, int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // getWindow can return null, and then the dialog keeps its default placement and size.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public static Dialog createDialog(Context context, View view, int style) {
        return createBottomDialog(context, view, style);
    }

    public static Dialog createActionSheetDialog(Context context, View view, int style) {
        return createBottomDialog(context, view, style);
    }

    /**
     * A full-width popup around view; a tap outside or back closes it. animationStyle is the
     * style of its show and hide animations.
     */
    public static PopupWindow createPopupWindow(Activity activity, View view, int animationStyle) {
        // The focusable flag lets the popup take the back key, which closes it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background, here fully transparent, is what lets outside touches and back dismiss the
        // popup on older platforms.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(animationStyle);
        return popupWindow;
    }

    /**
     * Shows popupWindow just below anchor.
     */
    public static void showPopupWindow(Activity activity, PopupWindow popupWindow, View anchor) {
        // Placed below anchor, aligned to its left edge; the popup must already be built with
        // createPopupWindow or an equivalent.
        popupWindow.showAsDropDown(anchor);
    }
}
