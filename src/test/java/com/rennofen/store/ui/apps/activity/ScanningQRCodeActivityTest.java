/*
 * Robolectric test of ScanningQRCodeActivity. Instead of using a camera frame, it takes the
 * activity's fields by reflection, turns the beep off, and hands the BarcodeCallback a QR_CODE
 * result. It then checks that the activity finishes with result code 3 and that the decoded text
 * comes back under the "result" extra.
 */
package com.rennofen.store.ui.apps.activity;

import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanningQRCodeActivityTest {

    @Test
    public void aScannedCodeGoesBackToTheWebPage() {
        // as HTMLNoTitleActivity opens it (startActivityForResult, 3)
        ScanningQRCodeActivity activity = Robolectric.buildActivity(ScanningQRCodeActivity.class).setup().get();
        assertEquals("扫一扫", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());

        // the sound off (Robolectric cannot close the beep's asset), then the camera decodes a code
        ReflectionHelpers.<BeepManager>getField(activity, "captureManager").setBeepEnabled(false);
        // The fields are looked up by string name. Renaming captureManager or barcodeCallback in
        // the activity breaks this test when it runs, not when it compiles.
        BarcodeCallback camera = ReflectionHelpers.getField(activity, "barcodeCallback");
        // The Result is given no raw bytes or points, and the BarcodeResult no source data. Only
        // the text and the format matter to the asserts.
        camera.barcodeResult(new BarcodeResult(new Result("DLV-20240105-0001", null, null, BarcodeFormat.QR_CODE), null));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // The result code is 3, not RESULT_OK.
        assertEquals(3, shadow.getResultCode());
        assertEquals("DLV-20240105-0001", shadow.getResultIntent().getStringExtra("result"));
    }
}
