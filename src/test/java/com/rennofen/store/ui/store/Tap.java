package com.rennofen.store.ui.store;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** A user's tap in these tests. */
public final class Tap {

    private Tap() {
    }

    /**
     * Waits out the app's 1 s double-tap guards (ClickUtils, ClickUtils2: wall clock, static), taps,
     * and runs the main looper. ButterKnife's click debouncer is static and re-armed by a post to
     * the main looper, which a test that ended before that post ran leaves unarmed: arm it first.
     */
    public static void on(View view) throws Exception {
        Thread.sleep(1000);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
