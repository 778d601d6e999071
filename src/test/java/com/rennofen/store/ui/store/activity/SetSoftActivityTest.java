/*
 * Checks that SetSoftActivity shows the size of the app's cache directory and empties it after the
 * clear dialog is confirmed. The test writes a known file into the cache before the screen opens,
 * reads the size label, then confirms the dialog and expects the file to be gone, the label reset
 * and a toast shown.
 */
package com.rennofen.store.ui.store.activity;

import android.os.Looper;
import android.content.DialogInterface;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.support.v7.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Opened by HTMLNoTitleActivity.handleJump (18) and StoreFragment, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class SetSoftActivityTest {

    @Test
    public void theCacheSizeIsShownAndClearedOnConfirm() throws Exception {
        // The file must exist before setup, because the size is read when the screen opens.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetSoftActivity activity = Robolectric.buildActivity(SetSoftActivity.class).setup().get();
        TextView size = (TextView) activity.findViewById(R.id.tv_cache);
        // 2048 bytes is shown in 1000-based units: 2048 / 1000 = 2.048, which rounds to 2.05 kB.
        assertEquals("2.05 kB", size.getText().toString());

        Thread.sleep(1000); // the button refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.tv_clean));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        // Taps the positive button of the confirmation dialog that the clean button opened.
        StandIn.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler

        assertFalse(cached.exists());
        // The label is recomputed after clearing, so it reads zero.
        assertEquals("0 B", size.getText().toString());
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
    }
}
