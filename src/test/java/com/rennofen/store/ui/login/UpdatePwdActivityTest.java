/*
 * Tests UpdatePwdActivity for an owner whose mobile is stored in the USER prefs. The screen shows
 * that number masked and locked. The get-code tap loads a check page, and that page's getNVCVal
 * verdict sends the SMS request. Confirm then posts the code with the new password. open() also
 * sets the server field, so every test must call it before reading requests.
 */
package com.rennofen.store.ui.login;

import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {


    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;

    /** As SetUserActivity opens it for the owner logged in with 13800000000. */
    private UpdatePwdActivity open() throws Exception {
        server = standIn.server();
        PrefsHelper.putstr(RuntimeEnvironment.getApplication(), "USER", "mobile", "13800000000");
        return Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
    }

    @Test
    public void theCodeSentToTheOwnersMobileSetsTheNewPassword() throws Exception {
        UpdatePwdActivity activity = open();
        // The masked form keeps the first three and last four digits: 13800000000 becomes
        // 138****0000.
        assertEquals("138****0000", activity.et_mobile.getText().toString());
        assertFalse(activity.et_mobile.isEnabled());

        Thread.sleep(1000); // a tap within 1 s of the last is dropped (ClickUtils, wall clock, static)
        StandIn.tap(activity.tvGetCode);
        // Idling runs the click handler, which loads the check page that lastLoaded then returns.
        shadowOf(Looper.getMainLooper()).idle();
        // the check page, loaded out of sight, hands its verdict to the app
        BridgeWebView checkPage = BridgeWebView.lastLoaded();
        assertEquals("https://nvc.shop.example/store/getCode", checkPage.getUrl());
        checkPage.callFromPage("getNVCVal", "{\"nvcVal\":\"nvc-91bd\"}", null);
        // The get-code view turns disabled once the code request has gone out.
        StandIn.await(() -> !activity.tvGetCode.isEnabled());
        String sms = StandIn.request(server, "POST storeboss/resetsmsAfs");
        assertNotNull(server.requests().toString(), sms);
        // The SMS request carries the full stored number, not the masked text.
        assertTrue(sms, sms.contains("moblie=13800000000") && sms.contains("NVCVal=nvc-91bd"));

        activity.et_code.setText("135790");
        activity.etPwd.setText("newPass1");
        activity.etPwd_two.setText("newPass1");
        StandIn.tap(activity.findViewById(R.id.tv_confirm));
        // A successful reset finishes the screen; the toast is checked after that.
        StandIn.await(activity::isFinishing);

        String reset = StandIn.request(server, "POST storeboss/resetBossPwd");
        assertTrue(reset, reset.contains("mobile=13800000000") && reset.contains("vCode=135790") && reset.contains("passWord=newPass1"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoDifferentPasswordsAreRefused() throws Exception {
        UpdatePwdActivity activity = open();

        activity.et_code.setText("135790");
        activity.etPwd.setText("newPass1");
        activity.etPwd_two.setText("newPass2");
        StandIn.tap(activity.findViewById(R.id.tv_confirm));
        // Idling lets the refusal toast be posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught before any call, so the server sees nothing.
        assertTrue(server.requests().isEmpty());
    }
}
