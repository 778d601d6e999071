/*
 * Shows a Snackbar message anchored to the given view, either briefly or for the longer standard
 * duration, with no action button.
 */
package com.rennofen.store.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar
 */

public class SnackbarUtils {

    /**
     * 显示短时显示的 Snackbar
     */
    public static void showShort(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 显示长时显示的 Snackbar
     */
    public static void showLong(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
