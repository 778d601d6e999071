/*
 * Drives the add-goods form's scan button through CaptureGoodsActivity and back again. The test
 * grants the camera permission and taps the scan icon on the form that AddGoodsActivityTest.open()
 * returns. It builds the capture screen from the exact intent the form started for result, then
 * feeds that screen's scanCallback a decoded EAN-13 code instead of running a camera. The capture
 * screen must finish with RESULT_OK and a "goodsCode" extra. That intent is then handed back to
 * the form, which must post the code to the barcode lookup on the StoreServer and fill its name,
 * code and price from the reply.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureGoodsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aScannedBarcodeGoesBackToTheAddFormWhichLooksItUp() throws Exception {
        StoreServer server = standIn.server();
        // The permission is granted on the application before the tap, so both the form's scan
        // path and the capture screen run with camera access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddGoodsActivity form = AddGoodsActivityTest.open();
        StandIn.tap(form.findViewById(R.id.scanIV));
        // Taking the intent the form actually started keeps whatever extras the form put on it, so
        // the capture screen below starts exactly as the form would start it.
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CaptureGoodsActivity.class.getName(), scan.getComponent().getClassName());
        CaptureGoodsActivity activity = Robolectric.buildActivity(CaptureGoodsActivity.class, scan).setup().get();

        // The sound off (Robolectric cannot close the beep's asset), then the camera decodes a code.
        ReflectionHelpers.<BeepManager>getField(activity, "captureManager").setBeepEnabled(false);
        // The private field holds the callback that the scanner view calls on a decode; calling it
        // directly gives the screen what a real scan would, without a camera.
        BarcodeCallback camera = ReflectionHelpers.getField(activity, "scanCallback");
        camera.barcodeResult(new BarcodeResult(new Result("6901234567890", null, null, BarcodeFormat.EAN_13), null));

        // These checks read the capture screen's own shadow; the form has not seen the result yet.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("6901234567890", result.getStringExtra("goodsCode"));

        // The form takes the code and fills itself from the barcode lookup.
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, result);
        TextView name = form.findViewById(R.id.goodsNameTV);
        // The lookup runs asynchronously, so the test polls until the name field has text; only
        // then is the request sure to be in the server's log.
        StandIn.await(() -> name.getText().length() > 0);
        String request = StandIn.request(server, "POST api/barcode/getInfo");
        // The failure message is the server's whole request list, so a missing lookup shows what
        // was sent instead.
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("code=6901234567890"));
        assertEquals("苏打水", name.getText().toString());
        assertEquals("6901234567890", ((TextView) form.findViewById(R.id.goodsCodeTV)).getText().toString());
        assertEquals("3.5", ((TextView) form.findViewById(R.id.goodsPriceTV)).getText().toString());
    }
}
