/*
 * Checks both ways the cashier screens save a coupon's QR code to storage: from the coupon details
 * page and from a row of the coupon list. Each path shows the code in a dialog, waits until the
 * code bitmap is drawn, then taps the dialog's save button. With the write-storage permission,
 * exactly one non-empty .jpg lands in the amez folder of external storage. Without the permission,
 * nothing is written there.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.ListView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QR save chains as the coupon screens run them: ui/cashier/activity's (QrCodeSubscriber, SaveClickListener,
 * PermissionSubscriber) from a coupon's details, ui/cashier/fragment's (QrCodeSubscriber, SaveQrClickListener,
 * WritePermissionSubscriber) from a row of the coupon list.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeSaveTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The folder both save paths write into. Each saving test expects exactly one file in it after
     * a single save.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "amez");

    /** Opens a coupon as its list row does, shows its QR code and taps save. */
    private CouponDetailsActivity showAndSave() throws Exception {
        // Only starting the server matters here; the helper checks no request, so the return value
        // is not kept.
        standIn.server();
        // The store id has to be set before the activity starts and loads the coupon.
        StandIn.storeId(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailsActivity.class)
                .putExtra("id", "3").putExtra("disable", "1").putExtra("url", "http://127.0.0.1/coupon/3");
        final CouponDetailsActivity activity = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
        // The name field filling is the sign that the coupon details reply has been applied to the
        // page.
        StandIn.await(() -> activity.tvName.getText().length() > 0);
        Thread.sleep(1000); // ClickUtils refuses a tap within 1 s of the last one (wall clock, static)
        StandIn.tap(activity.findViewById(R.id.rl_createQRCode));
        // The QR dialog is the latest dialog. Its image is polled until it holds a BitmapDrawable,
        // because the code is rendered after the dialog opens.
        final ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.RQCodeIV);
        StandIn.await(() -> qr.getDrawable() instanceof BitmapDrawable);
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.saveRQCodeBT));
        // Saving dismisses the dialog whether or not a file gets written, which is why the
        // no-permission test can reuse this helper.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void theShownCodeIsSavedToStorageWhenWritingIsAllowed() throws Exception {
        // Granted before the save tap, so the save goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CouponDetailsActivity activity = showAndSave();

        File[] files = saved.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().endsWith(".jpg") && files[0].length() > 0);
        // The last broadcast the activity sent must be a media-scanner request, which is the step
        // that follows writing the file.
        Intent scan = shadowOf(activity).getBroadcastIntents().get(shadowOf(activity).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void aCouponListRowsCodeIsSavedToStorage() throws Exception {
        standIn.server();
        StandIn.storeId(7);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The list fragment loads its rows from the server. list() returns null until a visible
        // fragment has a view, so both checks are needed.
        StandIn.await(() -> list(activity) != null && list(activity).getCount() > 0);
        ListView list = list(activity);
        Thread.sleep(1000); // ClickUtils refuses a tap within 1 s of the last one (wall clock, static)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        // Taps the QR control of the first laid-out row. getChildAt(0) only returns a row after
        // the layout pass above has run.
        StandIn.tap(list.getChildAt(0).findViewById(R.id.tv_qrcode));
        final ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.RQCodeIV);
        StandIn.await(() -> qr.getDrawable() instanceof BitmapDrawable);
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.saveRQCodeBT));

        File[] files = saved.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().endsWith(".jpg") && files[0].length() > 0);
    }

    /**
     * Returns the list of the fragment on show: the first fragment that has a view and a true
     * user-visible hint. Returns null when no fragment qualifies, for example before the fragments
     * are created.
     */
    private static ListView list(CouponActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        return null;
    }

    @Test
    public void nothingIsSavedWithoutTheStoragePermission() throws Exception {
        showAndSave();
        // Without the grant the folder may be missing or may exist but be empty; either case
        // counts as nothing saved.
        assertTrue(!saved.exists() || saved.listFiles().length == 0);
    }
}
