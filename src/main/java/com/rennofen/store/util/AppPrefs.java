/*
 * Hands out the app-wide SharedPreferences file, opened by its fixed name in private mode through
 * the Context held by App, so any code can reach it without passing a Context in.
 */
package com.rennofen.store.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennofen.store.app.App;

/**
 * 应用统一使用的 SharedPreferences
 */

public class AppPrefs {

    private static final boolean RESERVED_FLAG_ALPHA = false;
    private static final boolean RESERVED_FLAG_BETA = false;
    private static final boolean RESERVED_FLAG_GAMMA = true;
    private static final boolean RESERVED_FLAG_DELTA = false;
    private static final boolean RESERVED_FLAG_EPSILON = false;
    private static final boolean RESERVED_FLAG_ZETA = false;
    private static final String PREFS_NAME = "amez_store_sp";

    public static SharedPreferences getSharedPreferences() {
        // Android keeps one SharedPreferences object per file name, so repeated calls return the
        // same instance.
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
