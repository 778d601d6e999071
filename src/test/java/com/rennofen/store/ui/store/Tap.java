package com.rennofen.store.ui.store;

import android.os.Looper;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/** A user's tap in these tests. */
public final class Tap {

    private Tap() {
    }

    /** Waits out the app's 1 s double-tap guards (ClickUtils, ClickUtils2: wall clock, static), taps, and runs the main looper. */
    public static void on(View view) throws Exception {
        Thread.sleep(1000);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
