/*
 * Window and device helpers: the screen brightness of one activity's window, the ANDROID_ID, and
 * the app's own version name and code read from PackageManager.
 */
package com.rennofen.store.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * Sets the window's screen brightness (despite the name): 1.0f is full brightness, for showing
     * a QR code; -1.0f gives control back to the system setting.
     */
    public static void setWindowAlpha(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The brightness holds only while this window is shown and leaves the system setting
        // unchanged.
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName(Context context) {
        try {
            // Looking up the app's own package normally succeeds; the fallbacks "" here and 0
            // below cover the checked exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
