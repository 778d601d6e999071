/*
 * Opens an orlistat member's details with memberId 21 and checks them against the StoreServer. It
 * checks the loaded name, mobile, gender and remark, a call made through the confirm dialog, a
 * remark edited through the remark screen's result, and the save posted by the title's right text.
 * Reopening with the same intent then shows the new remark loaded from the server.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrlistatVIPInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened from an orlistat member row: the member shown, a call offered, a new remark saved. */
    @Test
    public void showsTheMemberAndSavesANewRemark() throws Exception {
        StoreServer server = standIn.server();
        // The permission is granted before the screen opens, so the call path runs with CALL_PHONE
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrlistatVIPInfoActivity.class).putExtra("memberId", "21");
        final OrlistatVIPInfoActivity activity = Robolectric.buildActivity(OrlistatVIPInfoActivity.class, intent).setup().get();
        StandIn.await(() -> activity.memberNameTV.getText().length() > 0);

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET product/member/get/info/21"));
        assertEquals("13900000002", activity.memberMobileTV.getText().toString());
        // Gender loads as male and is later posted unchanged as memberGender=1.
        assertTrue(activity.maleRB.isChecked());
        assertEquals("常来", activity.remarkTV.getText().toString());

        StandIn.tap(activity, R.id.callBT);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        StandIn.tap(call.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the tap on through its handler
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The dial is an ACTION_CALL with the loaded mobile as its tel: data.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        StandIn.tap(activity, R.id.remarkLL);
        Intent remark = shadowOf(activity).getNextStartedActivity();
        // The remark screen receives the current remark as the hint inside a Remarks extra.
        assertEquals("常来", ((Remarks) remark.getSerializableExtra("Remarks")).getHint());
        // receiveResult hands back the message as if the remark screen had returned RESULT_OK, and
        // that message is what the save then sends.
        shadowOf(activity).receiveResult(remark, Activity.RESULT_OK, new Intent().putExtra("message", "周末来"));
        StandIn.tap(activity, R.id.rightTV);
        // Saving finishes the screen, so waiting on isFinishing places the request check after it.
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST product/member/update/info");
        assertNotNull(server.requests().toString(), request);
        // The remark goes out under the key remak, and the loaded provinceId is posted back with
        // it.
        assertTrue(request, request.contains("memberId=21") && request.contains("memberName=张三") && request.contains("memberGender=1")
                && request.contains("remak=周末来") && request.contains("provinceId=1"));

        // the member opened again shows the new remark
        final OrlistatVIPInfoActivity again = Robolectric.buildActivity(OrlistatVIPInfoActivity.class, intent).setup().get();
        StandIn.await(() -> again.memberNameTV.getText().length() > 0);
        // The server keeps the update, so the reopened screen loads the new remark.
        assertEquals("周末来", again.remarkTV.getText().toString());
    }

}
