/*
 * Exercises the scan screen by feeding decoded codes straight into its private scanCallback. A
 * member code carrying codeFlag memberInfo makes the activity fetch that member for the current
 * store, start VIPInfoActivity with the id and the member, and finish. A code the server does not
 * know shows an error dialog, and once it is closed the next code is handled normally. Both tests
 * first turn the beep off through the private captureManager.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aScannedMemberCodeOpensTheMembersPage() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // The camera permission is granted before the activity is built, so setup runs with access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As HTMLNoTitleActivity.handleJump opens it (type 24): no extras.
        final CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();

        // The sound off (Robolectric cannot close the beep's asset), then the camera decodes a
        // member's code.
        ReflectionHelpers.<BeepManager>getField(activity, "captureManager").setBeepEnabled(false);
        BarcodeCallback camera = ReflectionHelpers.getField(activity, "scanCallback");
        // The text is the JSON a member code carries. Its value 42 becomes the path in GET
        // storemember/getMemberDetails/42 and the memberId extra.
        camera.barcodeResult(new BarcodeResult(new Result("{\"codeFlag\":\"memberInfo\",\"value\":\"42\"}", null, null, BarcodeFormat.QR_CODE), null));
        // Awaited because the next screen starts only after the member lookup answers.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String request = StandIn.request(server, "GET storemember/getMemberDetails/42");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("storeId=3"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("memberId"));
        StoreMemberModel member = (StoreMemberModel) next.getSerializableExtra("StoreMemberModel");
        assertEquals("13900000042", member.getMemberMobile());
        // After handing the member on, the scan screen closes itself.
        assertTrue(activity.isFinishing());
    }

    /** A member code the store does not know fails; the next member's code still opens that member. */
    @Test
    public void anUnknownMemberCodeDoesNotStopTheNextScan() throws Exception {
        // The server is started for its answers, though this test reads no requests from it.
        standIn.server();
        StandIn.storeId(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ReflectionHelpers.<BeepManager>getField(activity, "captureManager").setBeepEnabled(false);
        BarcodeCallback camera = ReflectionHelpers.getField(activity, "scanCallback");

        camera.barcodeResult(new BarcodeResult(new Result("{\"codeFlag\":\"memberInfo\",\"value\":\"999\"}", null, null, BarcodeFormat.QR_CODE), null));
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the server's error for the unknown member 999.
        assertEquals("记录不存在", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        StandIn.tap(error.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waiting 2100 ms clears the two-second window with 100 ms to spare, so the second code is
        // not dropped as coming too soon after the first.
        Thread.sleep(2100); // the camera takes one code in 2 s
        camera.barcodeResult(new BarcodeResult(new Result("{\"codeFlag\":\"memberInfo\",\"value\":\"42\"}", null, null, BarcodeFormat.QR_CODE), null));
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("memberId"));
    }
}
