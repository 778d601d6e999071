/*
 * Shows short toasts through App.getContext(), so callers need no Context of their own; the other
 * methods only forward to show.
 */
package com.rennofen.store.util;

import android.widget.Toast;

import com.rennofen.store.app.App;

public class ToastUtils {

    public static void show(CharSequence msg) {
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(CharSequence msg) {
        show(msg);
    }

    public static void showShort(CharSequence msg) {
        show(msg);
    }

    public static void showShortToast(CharSequence msg) {
        show(msg);
    }

    public static void showMessage(CharSequence msg) {
        show(msg);
    }
}
