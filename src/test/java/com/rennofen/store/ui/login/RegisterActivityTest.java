/*
 * Follows a new owner through RegisterActivity. The code tap loads a bridge page whose getNVCVal
 * answer is sent with getsmsAfs. A mismatched repeat password is refused without a request. A
 * matching one posts bossRegister with the mobile, code and password, saves the returned token,
 * and opens RegisterForStoreActivity.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Sets the text of the EditText with the given id; a different view type there would fail the
     * cast.
     */
    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewOwnerRegistersWithTheSmsCodeAndGoesOnToOpenAStore() throws Exception {
        StoreServer server = standIn.server();
        // As the login's register link opens it: no extras.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_mobile, "13912345678");
        Thread.sleep(1000); // the code button refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.tv_getCode));
        shadowOf(Looper.getMainLooper()).idle();
        // Plays the bridge page answering getNVCVal. The nvc-2 given here must reach the getsmsAfs
        // request as NVCVal.
        BridgeWebView.lastLoaded().callFromPage("getNVCVal", "{\"nvcVal\":\"nvc-2\"}", null);
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        // If no getsmsAfs request was recorded, request returns null and this line fails with a
        // NullPointerException rather than an assertion message.
        assertTrue(StandIn.request(server, "POST storeboss/getsmsAfs").contains("NVCVal=nvc-2"));

        type(activity, R.id.et_code, "135790");
        type(activity, R.id.etPwd, "secret1");
        // The repeat password differs from the first, so the next confirm is stopped by the
        // mismatch check before any bossRegister request.
        type(activity, R.id.etPwd_two, "secret2");
        StandIn.tap(activity.findViewById(R.id.tv_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storeboss/bossRegister"));

        // Making the repeat match lets the same confirm button go through on the next tap.
        type(activity, R.id.etPwd_two, "secret1");
        StandIn.tap(activity.findViewById(R.id.tv_confirm));
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String request = StandIn.request(server, "POST storeboss/bossRegister");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("mobile=13912345678"));
        assertTrue(request, request.contains("vCode=135790"));
        assertTrue(request, request.contains("passWord=secret1"));
        // The expected token differs from the one the login tests expect, so this assert tells a
        // stored register reply apart from a login one.
        assertEquals("new-owner-token", PrefsHelper.getToken(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterForStoreActivity.class.getName(), next.getComponent().getClassName());
    }
}
