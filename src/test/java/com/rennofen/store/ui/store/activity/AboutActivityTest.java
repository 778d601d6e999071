/*
 * Opens AboutActivity with no extras and waits for the contact info from the server. It checks the
 * texts, follows the phone tap through its confirm dialog to a CALL intent, and follows the
 * privacy row to HTMLNoTitleActivity with a url extra.
 */
package com.rennofen.store.ui.store.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theContactsAreShownTheServiceCalledAndThePrivacyPageOpened() throws Exception {
        standIn.server();
        // Without CALL_PHONE granted, confirming would not start the call intent checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // As HTMLNoTitleActivity.handleJump opens it (type 19): no extras.
        final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        final TextView tel = (TextView) activity.findViewById(R.id.tv_mobile);
        // Polling on the phone text waits for the info answer; the other fields are then read
        // directly.
        StandIn.await(() -> "400-800-1234".equals(tel.getText().toString()));
        assertEquals("9:00-18:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("示例商城官网", ((TextView) activity.findViewById(R.id.tv_OfficialName)).getText().toString());
        assertEquals("https://www.store.example", ((TextView) activity.findViewById(R.id.tv_tv_OfficialUrl)).getText().toString());

        StandIn.tap(tel);
        shadowOf(Looper.getMainLooper()).idle();
        // The phone tap shows an AlertDialog, and its positive button confirms the call.
        StandIn.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.CALL", call.getAction());
        // The dialled number is the one shown, wrapped in a tel: URI.
        assertEquals("tel:400-800-1234", call.getDataString());

        StandIn.tap(activity.findViewById(R.id.rl_privacy));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife re-enable clicks for later tests
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HTMLNoTitleActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop-service.example/store/privacy", page.getStringExtra("url"));
    }
}
