/*
 * Follows password recovery in two steps. A valid mobile loads a check page in a BridgeWebView,
 * and its getNVCVal answer triggers POST storeboss/resetsmsAfs with the mobile and that value.
 * That step also starts RegisterCodeTimerService and disables the code button. The typed code is
 * then checked with POST storeboss/verification, and FindPwdActivity opens with the mobile. A
 * mobile that is too short is refused by a toast, loads no page and sends nothing.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {


    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theCheckedMobileGetsACodeAndTheVerifiedCodeOpensTheNewPassword() throws Exception {
        StoreServer server = standIn.server();
        // as LoginActivity opens it
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("忘记密码", activity.tvTitle.getText().toString());

        activity.etMobile.setText("13800000000");
        Thread.sleep(1000); // a tap within 1 s of the last is dropped (ClickUtils, wall clock, static)
        StandIn.tap(activity.tvGetCode);
        shadowOf(Looper.getMainLooper()).idle();
        // the check page, loaded out of sight, hands its verdict to the app
        BridgeWebView checkPage = BridgeWebView.lastLoaded();
        assertEquals("https://h5.shop.example/store/getCode", checkPage.getUrl());
        // Acts as the page calling the app's getNVCVal handler with its JSON; the nvcVal inside is
        // what the SMS request forwards.
        checkPage.callFromPage("getNVCVal", "{\"nvcVal\":\"nvc-7f3a\"}", null);
        // The code button is disabled once the SMS request succeeds and the countdown begins.
        StandIn.await(() -> !activity.tvGetCode.isEnabled());

        String sms = StandIn.request(server, "POST storeboss/resetsmsAfs");
        assertNotNull(server.requests().toString(), sms);
        // The mobile key is matched as it is sent, spelled moblie.
        assertTrue(sms, sms.contains("moblie=13800000000") && sms.contains("NVCVal=nvc-7f3a"));
        assertEquals("验证码已发送至您手机上，请留意查看", ShadowToast.getTextOfLatestToast());
        // The countdown runs in RegisterCodeTimerService, started alongside the disabled button.
        assertEquals(RegisterCodeTimerService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        activity.etCode.setText("246810");
        Thread.sleep(1000); // the answer is dropped within 1 s of the last tap
        StandIn.tap(activity.findViewById(R.id.tv_next));
        StandIn.await(activity::isFinishing);

        String verify = StandIn.request(server, "POST storeboss/verification");
        // Verification sends the same mobile with the typed code as sms.
        assertTrue(verify, verify.contains("mobile=13800000000") && verify.contains("sms=246810"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("mobile"));
    }

    @Test
    public void aWrongMobileGetsNoCheckPage() throws Exception {
        StoreServer server = standIn.server();
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // Recorded first so any page load caused by the tap would show as a change.
        BridgeWebView before = BridgeWebView.lastLoaded();

        // Seven digits is too short to pass the mobile check.
        activity.etMobile.setText("1380000");
        Thread.sleep(1000);
        StandIn.tap(activity.tvGetCode);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BridgeWebView.lastLoaded());
        // The check happens before both the page load and any request.
        assertFalse(server.requests().toString(), server.requests().size() > 0);
    }
}
