/*
 * Drives UpdateMobileToSMSActivity under Robolectric against the StoreServer that the StandIn rule
 * hands out, and checks the request bodies that server recorded. In the first test, the bridge
 * page's getNVCVal call sends the code request, and merely setting text in input_psd, with no tap,
 * submits the mobile change. The second test pauses and stops the screen, sends the END_RUNNING
 * broadcast while it is away, and then expects the get-code view to be usable again. Both tests
 * start the activity with the "mobile" extra, because both requests carry that number.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateMobileToSMSActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theNewMobileGetsACodeAndTheTypedCodeChangesIt() throws Exception {
        StoreServer server = standIn.server();
        // As UpdateMobileActivity opens it with the new mobile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateMobileToSMSActivity.class)
                .putExtra("mobile", "13700000001");
        final UpdateMobileToSMSActivity activity = Robolectric.buildActivity(UpdateMobileToSMSActivity.class, intent).setup().get();

        // The bridge page's check hands back its value; the code is then sent.
        BridgeWebView.lastLoaded().callFromPage("getNVCVal", "{\"nvcVal\":\"nvc-3\"}", null);
        // The code request answers asynchronously, so the test polls for the sent toast before
        // reading the request.
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // request returns the recorded body of the named call, or null when none was made, as the
        // later assertNotNull relies on.
        String send = StandIn.request(server, "POST api/sms/beforLogin/getVerifyCode");
        assertTrue(send, send.contains("channel=307"));
        assertTrue(send, send.contains("moblie=13700000001"));
        assertTrue(send, send.contains("NVCVal=nvc-3"));

        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        ((EditText) activity.findViewById(R.id.input_psd)).setText("864213");
        // Finishing is the sign that the change request was answered.
        StandIn.await(activity::isFinishing);

        String update = StandIn.request(server, "POST storeboss/updateBossMobile");
        // On failure, the message lists every recorded request, which shows what was sent instead.
        assertNotNull(server.requests().toString(), update);
        assertTrue(update, update.contains("vCode=864213"));
        assertTrue(update, update.contains("newMobile=13700000001"));
        // The result screen has already been started by the time the activity finishes.
        assertEquals(UpdateMobileResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The countdown ends while the owner is in another app: back on the screen, a new code can be asked for. */
    @Test
    public void theCountdownEndingInTheBackgroundLetsTheCodeBeAskedAgain() throws Exception {
        standIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateMobileToSMSActivity.class)
                .putExtra("mobile", "13700000001");
        ActivityController<UpdateMobileToSMSActivity> controller = Robolectric.buildActivity(UpdateMobileToSMSActivity.class, intent).setup();
        BridgeWebView.lastLoaded().callFromPage("getNVCVal", "{\"nvcVal\":\"nvc-3\"}", null);
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and then stopping is the lifecycle of leaving for another app.
        controller.pause().stop();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.rennofen.store.END_RUNNING"));
        // Idling delivers the broadcast on the main looper while the screen is still stopped.
        shadowOf(Looper.getMainLooper()).idle();
        controller.start().resume();

        TextView getCode = controller.get().findViewById(R.id.tv_getCode);
        // Both checks pass only if the countdown state was reset while the screen was away.
        assertTrue(getCode.getText().toString(), getCode.isEnabled());
        assertEquals("重新获取验证码", getCode.getText().toString());
    }
}
