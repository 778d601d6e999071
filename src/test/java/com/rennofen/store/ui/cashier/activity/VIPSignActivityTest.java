/*
 * Drives the member sign-in scanner under Robolectric. With store 3 selected and camera permission
 * granted, the activity is built with no extras and its beep is turned off. A member-code JSON is
 * then pushed straight into its private barcode callback. The test checks that POST
 * integralrule/givingValuesNew carries storeId, memberId, times and memberUuid from that JSON. It
 * also checks that SignSuccessActivity opens with the GivingValuesModel built from the reply, and
 * that the scanner finishes itself.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.GivingValuesModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPSignActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aScannedSignInCodeGivesTheMemberPoints() throws Exception {
        StoreServer server = standIn.server();
        // Set before the activity is built so the storeId=3 checked in the request below is the
        // one the screen reads.
        StandIn.storeId(3);
        // Granted before setup so the scanner's camera path sees the permission already held when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As HTMLNoTitleActivity.handleJump opens it (type 20): no extras.
        VIPSignActivity activity = Robolectric.buildActivity(VIPSignActivity.class).setup().get();

        // The sound off (Robolectric cannot close the beep's asset), then the camera decodes a
        // member's sign-in code.
        ReflectionHelpers.<BeepManager>getField(activity, "captureManager").setBeepEnabled(false);
        // Reading the private callback lets the test play the decoder's part: no camera frames are
        // needed.
        BarcodeCallback camera = ReflectionHelpers.getField(activity, "barcodeCallback");
        // Each field comes back in the request under another name: value as memberId=42, times
        // unchanged, uuid as memberUuid=u-42.
        String code = "{\"codeFlag\":\"integralInfo\",\"value\":\"42\",\"times\":\"1718000000000\",\"uuid\":\"u-42\"}";
        camera.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        // The server reply is handled asynchronously, so the request log and the started intent
        // are read only after the next activity has been started.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String request = StandIn.request(server, "POST integralrule/givingValuesNew");
        assertTrue(server.requests().toString(), request != null && request.contains("storeId=3") && request.contains("memberId=42")
                && request.contains("times=1718000000000") && request.contains("memberUuid=u-42"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The member name exists only in the server's reply, not in the scanned code, so this
        // shows the reply was parsed and handed to the next screen.
        assertEquals("李会员", ((GivingValuesModel) next.getSerializableExtra("GivingValuesModel")).memberName);
        assertTrue(activity.isFinishing());
    }
}
