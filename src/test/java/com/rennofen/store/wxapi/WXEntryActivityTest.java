/*
 * Tests the WeChat callback screen using the Intent the WeChat SDK itself builds. fromWeChat packs
 * a BaseResp into MMessageActV2 arguments and lets the SDK start the activity from the Robolectric
 * application. It then takes that Intent back and adds the token extra. login builds a
 * SendAuth.Resp with a fixed code and the given openId. The tests check four cases: a bound openId
 * signs in through storeboss/umeng/wechat and opens the web home, and an unbound one goes to
 * BindWXActivity and can sign in after binding. A code 500 answer shows its msg, and a cancelled
 * answer closes the screen without sending a request.
 */
package com.rennofen.store.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.BindWXActivity;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.PrefsHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** WeChat's answer as WeChat hands it to the app's screen: the SDK's own message Intent, with WeChat's token. */
    static Intent fromWeChat(Class<?> screen, BaseResp answer) {
        // The SDK's send builds the Intent from these arguments, so the screen parses exactly the
        // extras the SDK writes.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.rennofen.store";
        args.targetClassName = screen.getName();
        args.launchMode = 0;
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric records the start on the application instead of launching it, so the Intent
        // is read back from there and given the wx_token_key extra before the screen is built from
        // it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    private static WXEntryActivity login(int errCode) {
        // The default openId wx-open-1 is the one the first test expects the server to treat as
        // bound.
        return login(errCode, "wx-open-1");
    }

    private static WXEntryActivity login(int errCode, String openId) {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = errCode;
        // The auth code is sent as accessToken in the login request.
        answer.code = "auth-code-1";
        answer.openId = openId;
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, answer)).setup().get();
    }

    @Test
    public void aBoundOwnerIsSignedInAndOpensTheWebHome() throws Exception {
        StoreServer server = standIn.server();
        WXEntryActivity activity = login(BaseResp.ErrCode.ERR_OK);
        // The started Intent appears once the server answers; peek leaves it in place for the
        // asserts below.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String request = StandIn.request(server, "POST storeboss/umeng/wechat");
        assertTrue(request, request.contains("accessToken=auth-code-1") && request.contains("openId=wx-open-1"));
        // A successful sign-in stores the returned token and the account's mobile number in prefs.
        assertEquals("stand-in-token", PrefsHelper.getToken(activity));
        assertEquals("13800000000", PrefsHelper.getString2(activity, "USER", "mobile"));
        assertEquals(HTMLNoTitleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnboundAccountIsSentToBindItsOpenIdAndThenSignsIn() throws Exception {
        standIn.server();
        WXEntryActivity activity = login(BaseResp.ErrCode.ERR_OK, "wx-open-2");
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindWXActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-2", bind.getStringExtra("openId"));
        assertEquals("微信用户", bind.getStringExtra("nickName"));
        assertTrue(activity.isFinishing());

        // bound to a mobile on BindWXActivity, the account then signs in with WeChat
        BindWXActivity binding = Robolectric.buildActivity(BindWXActivity.class, bind).setup().get();
        ((EditText) binding.findViewById(R.id.et_mobile)).setText("13912345678");
        ((EditText) binding.findViewById(R.id.et_code)).setText("135790");
        Tap.on(binding.findViewById(R.id.tv_confirm));
        // Once the bind screen finishes, the same openId is expected to sign in directly on the
        // same server.
        StandIn.await(binding::isFinishing);
        WXEntryActivity again = login(BaseResp.ErrCode.ERR_OK, "wx-open-2");
        StandIn.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(HTMLNoTitleActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() throws Exception {
        Path data = Files.createTempDirectory("wechat");
        Files.createDirectories(data.resolve("storeboss/umeng"));
        Files.write(data.resolve("storeboss/umeng/wechat.json"),
                "{\"code\": 500, \"msg\": \"授权已过期\", \"datas\": null}".getBytes("UTF-8"));
        StoreServer refusing = StandIn.start(data);
        try {
            WXEntryActivity activity = login(BaseResp.ErrCode.ERR_OK);
            StandIn.await(() -> "授权已过期".equals(ShadowToast.getTextOfLatestToast()));
            // A refusal starts no other screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            refusing.stop();
        }
    }

    @Test
    public void aCancelledAnswerSendsNothingAndCloses() throws Exception {
        StoreServer server = standIn.server();
        WXEntryActivity activity = login(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled answer closes the screen already during setup, so there is nothing to wait
        // for, and the server records zero requests.
        assertTrue(activity.isFinishing());
        assertEquals(0, server.requests().size());
    }
}
