package com.rennofen.store.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.BindWXActivity;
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

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** WeChat's answer as WeChat hands it to the app's screen: the SDK's own message Intent, with WeChat's token. */
    static Intent fromWeChat(Class<?> screen, BaseResp answer) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.rennofen.store";
        args.targetClassName = screen.getName();
        args.launchMode = 0;
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    private static WXEntryActivity login(int errCode) {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = errCode;
        answer.code = "auth-code-1";
        answer.openId = "wx-open-1";
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, answer)).setup().get();
    }

    @Test
    public void aBoundOwnerIsSignedInAndOpensTheWebHome() throws Exception {
        StoreServer server = standIn.server();
        WXEntryActivity activity = login(BaseResp.ErrCode.ERR_OK);
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String request = StandIn.request(server, "POST storeboss/umeng/wechat");
        assertTrue(request, request.contains("accessToken=auth-code-1") && request.contains("openId=wx-open-1"));
        assertEquals("stand-in-token", PrefsHelper.getToken(activity));
        assertEquals("13800000000", PrefsHelper.getString2(activity, "USER", "mobile"));
        assertEquals(HTMLNoTitleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnboundAccountIsSentToBindItsOpenIdAndNickname() throws Exception {
        Path data = Files.createTempDirectory("wx");
        Files.createDirectories(data.resolve("storeboss/umeng"));
        Files.write(data.resolve("storeboss/umeng/wechat.json"),
                "{\"boss\": {\"bindingFlag\": false, \"openId\": \"wx-open-2\", \"nickname\": \"新老板\"}}".getBytes("UTF-8"));
        StoreServer server = StandIn.start(data);
        try {
            WXEntryActivity activity = login(BaseResp.ErrCode.ERR_OK);
            StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            Intent bind = shadowOf(activity).getNextStartedActivity();
            assertEquals(BindWXActivity.class.getName(), bind.getComponent().getClassName());
            assertEquals("wx-open-2", bind.getStringExtra("openId"));
            assertEquals("新老板", bind.getStringExtra("nickName"));
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCancelledAnswerSendsNothingAndCloses() throws Exception {
        StoreServer server = standIn.server();
        WXEntryActivity activity = login(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(activity.isFinishing());
        assertEquals(0, server.requests().size());
    }
}
