/*
 * Walks the WeChat binding screen. It opens with the openId and nickname from the WeChat login,
 * then requests an SMS code with GET storeboss/getsms/<mobile>. On confirm it posts
 * storeboss/wechat/register with mobile, smsAuthCode, weixinKey (the openId) and bossName (the
 * nickname). The token, boss name and mobile from the reply are saved to preferences, the web home
 * opens and this screen finishes. A confirm with no code is refused by a toast and sends nothing.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindWXActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** WeChat's answer to the login request (its openId and nickname), handed in as the screen reads it. */
    private BindWXActivity open() {
        // The extra keys "openId" and "nickName" must match the ones the activity reads, since the
        // register request is built from them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWXActivity.class)
                .putExtra("openId", "wx-open-1").putExtra("nickName", "微信老板");
        return Robolectric.buildActivity(BindWXActivity.class, intent).setup().get();
    }

    @Test
    public void theWeChatAccountIsBoundToTheMobileAndOpensTheWebHome() throws Exception {
        StoreServer server = standIn.server();
        BindWXActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13912345678");
        Tap.on(activity.findViewById(R.id.tv_getCode));
        // The toast marks the code request as answered before the code is typed.
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET storeboss/getsms/13912345678"));

        ((EditText) activity.findViewById(R.id.et_code)).setText("135790");
        Tap.on(activity.findViewById(R.id.tv_confirm));
        // The register reply is handled asynchronously; the next activity starting marks it done.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String bind = StandIn.request(server, "POST storeboss/wechat/register");
        assertNotNull(server.requests().toString(), bind);
        assertTrue(bind, bind.contains("mobile=13912345678") && bind.contains("smsAuthCode=135790")
                && bind.contains("weixinKey=wx-open-1") && bind.contains("bossName=微信老板"));
        // The token and the "USER" values come from the register reply; bossName there differs
        // from the nickname sent, so these assertions show the reply was stored.
        assertEquals("stand-in-token", PrefsHelper.getToken(activity));
        assertEquals("Test Boss", PrefsHelper.getString2(activity, "USER", "bossName"));
        assertEquals("13912345678", PrefsHelper.getString2(activity, "USER", "mobile"));
        assertEquals(HTMLNoTitleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyCodeIsRefusedAndNothingIsSent() throws Exception {
        StoreServer server = standIn.server();
        BindWXActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13912345678");

        // No code was requested or typed, so the code field is empty on confirm.
        Tap.on(activity.findViewById(R.id.tv_confirm));

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Only the register call is checked: no code request was made in this test either.
        assertNull(StandIn.request(server, "POST storeboss/wechat/register"));
    }
}
