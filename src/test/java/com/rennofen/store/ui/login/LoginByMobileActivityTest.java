/*
 * Checks the joining variant of the code login screen. Sending a code posts getsmsAfs with the
 * mobile and disables the code button. Confirming with the typed code posts bossVcodeLogin, stores
 * the token, mobile and storeId, and opens HTMLNoTitleActivity. Confirming without a code is
 * refused before any request.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
public class LoginByMobileActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As ChooseLoginOrJoinActivitty opens it for joining. */
    private LoginByMobileActivity open() {
        // The JOIN_LOGIN extra selects the joining variant, which the first test recognises by its
        // title and by the hidden password-login link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginByMobileActivity.class)
                .putExtra("loginType", "JOIN_LOGIN");
        return Robolectric.buildActivity(LoginByMobileActivity.class, intent).setup().get();
    }

    @Test
    public void aCodeIsSentAndTheTypedCodeSignsInToTheWebHome() throws Exception {
        StoreServer server = standIn.server();
        LoginByMobileActivity activity = open();
        assertEquals("立刻入驻", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_login_by_pwd).getVisibility());

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13912345678");
        Tap.on(activity.findViewById(R.id.tv_getCode));
        // The code request is awaited through its confirmation toast. Its body carries the mobile
        // under the key moblie, matched here exactly as spelled.
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        String sms = StandIn.request(server, "POST storeboss/getsmsAfs");
        assertTrue(server.requests().toString(), sms != null && sms.contains("moblie=13912345678"));
        // Once the code has been sent, the code button is disabled.
        assertTrue(!activity.findViewById(R.id.tv_getCode).isEnabled());

        ((EditText) activity.findViewById(R.id.et_code)).setText("246810");
        Tap.on(activity.findViewById(R.id.tv_confirm));
        // A successful sign-in finishes the screen, so isFinishing marks the end of the round
        // trip.
        StandIn.await(activity::isFinishing);

        String login = StandIn.request(server, "POST storeboss/bossVcodeLogin");
        assertNotNull(server.requests().toString(), login);
        assertTrue(login, login.contains("mobile=13912345678") && login.contains("vCode=246810"));
        // Besides the token, the login writes the mobile under USER and storeId 1 under store. The
        // 0 default tells a missing write apart from the expected value.
        assertEquals("stand-in-token", PrefsHelper.getToken(activity));
        assertEquals("13912345678", PrefsHelper.getString2(activity, "USER", "mobile"));
        assertEquals(1, PrefsHelper.getInt2(activity, "store", "storeId", 0));
        assertEquals(HTMLNoTitleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyCodeIsRefusedAndNothingIsSent() throws Exception {
        StoreServer server = standIn.server();
        LoginByMobileActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13912345678");

        // The refusal is synchronous: the toast is read without idling or waiting, and no
        // bossVcodeLogin request is recorded.
        Tap.on(activity.findViewById(R.id.tv_confirm));

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storeboss/bossVcodeLogin"));
    }
}
